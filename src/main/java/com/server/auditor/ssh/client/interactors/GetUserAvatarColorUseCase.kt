package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.R

/** The placeholder colour of a user's avatar, the same for the same user id and username. */
class GetUserAvatarColorUseCase {

    /** A colour resource (also usable as a drawable) picked from the avatar palette. */
    fun getColorResId(userId: Long, username: String): Int {
        val index = Math.floorMod(31 * userId.hashCode() + username.hashCode(), PALETTE.size)
        return PALETTE[index]
    }

    fun getColor(userId: Int, username: String): Int = getColorResId(userId.toLong(), username)

    private companion object {
        val PALETTE = intArrayOf(
            R.color.avatar_placeholder_1,
            R.color.avatar_placeholder_2,
            R.color.avatar_placeholder_3,
            R.color.avatar_placeholder_4,
            R.color.avatar_placeholder_5,
            R.color.avatar_placeholder_6,
        )
    }
}
