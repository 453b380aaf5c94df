/*
 * Returns a user's avatar Uri from the cache, or else fetches it when the attempt gate allows and
 * caches the bytes, returning the saved copy's Uri; any other fetch result gives null.
 */
package com.server.auditor.ssh.client.interactors

import android.content.Context
import android.net.Uri
import app.assist.AvatarsCacheRepository
import app.team.AvatarRepository
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository

/** A user's avatar: the cached one, else downloaded and cached (at most one try per interval). */
class GetOrDownloadUserAvatarUseCase(
    private val avatarsCacheRepository: AvatarsCacheRepository,
    private val avatarRepository: AvatarRepository,
    private val userAvatarDownloadAttemptTimestampRepository: UserAvatarDownloadAttemptTimestampRepository,
) {
    suspend fun getOrDownload(context: Context, userId: Long): Uri? {
        avatarsCacheRepository.loadAvatar(context, userId)?.let { return it }
        if (!userAvatarDownloadAttemptTimestampRepository.canAttempt(userId)) return null
        // Marked before fetching, so a failed or empty fetch also counts as an attempt and the
        // next call is held back.
        userAvatarDownloadAttemptTimestampRepository.markAttempt(userId)
        return when (val result = avatarRepository.fetchAvatar(userId.toInt())) {
            is AvatarRepository.AvatarResult.Success ->
                avatarsCacheRepository.saveAvatar(context, userId, result.avatarByteArray)
            else -> null
        }
    }
}
