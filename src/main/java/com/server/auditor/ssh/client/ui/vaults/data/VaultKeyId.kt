package com.server.auditor.ssh.client.ui.vaults.data

/**
 * The vault an entity belongs to, by the local id of the key it is encrypted with. The personal
 * vault is -1024 and the team vault -2048, apart from every stored key id.
 */
data class VaultKeyId(val id: Long) {

    companion object {
        private const val PERSONAL_ID = -1024L
        private const val TEAM_ID = -2048L

        @JvmStatic
        fun personal(): VaultKeyId = VaultKeyId(PERSONAL_ID)

        @JvmStatic
        fun team(): VaultKeyId = VaultKeyId(TEAM_ID)
    }
}
