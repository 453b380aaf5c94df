package com.server.auditor.ssh.client.ui.vaults.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The vault an entity belongs to, by the local id of the key it is encrypted with. The personal
 * vault is -1024 and the team vault -2048, apart from every stored key id. It travels in bundles
 * (fragment arguments) as a Parcelable.
 */
@Serializable
@Parcelize
data class VaultKeyId(val id: Long) : Parcelable {

    companion object {
        private const val PERSONAL_ID = -1024L
        private const val TEAM_ID = -2048L

        @JvmStatic
        fun personal(): VaultKeyId = VaultKeyId(PERSONAL_ID)

        @JvmStatic
        fun team(): VaultKeyId = VaultKeyId(TEAM_ID)

        /** The vault new entities go to when none is chosen: the personal vault. */
        @JvmStatic
        fun defaultKeyId(): VaultKeyId = personal()

        @JvmStatic
        fun createDefault(): VaultKeyId = personal()

        /** No particular vault key: the personal vault, where entities go when none is named. */
        @JvmStatic
        fun empty(): VaultKeyId = personal()

        /** The default vault (personal), as Java callers read it: VaultKeyId.Companion.getDefault(). */
        @JvmStatic
        val default: VaultKeyId get() = personal()
    }
}
