/*
 * Decides whether session logging is on for a vault from the logs setting stored under its remote
 * id. A null vault or a missing setting counts as enabled.
 */
package app.sessionlogs

import app.vault.settings.VaultLogsSettingDbModel
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import db.models.VaultDbModel

class VaultLogsSettingsChecker(
    private val vaultLogsSettingsDaoRepository: SessionLogsDomain
) {

    suspend fun checkLoggingEnabled(vault: VaultDbModel?): Boolean {
        if (vault == null) {
            return true
        }
        // The setting is looked up by the vault's remoteId, not by a local id.
        val vaultLogsSettings = vaultLogsSettingsDaoRepository.getVaultLogsSetting(vault.remoteId)

        return isLoggingEnabled(vaultLogsSettings)
    }

    // Logging is on by default when no settings are stored
    fun isLoggingEnabled(vaultLogsSettings: VaultLogsSettingDbModel?): Boolean {
        return vaultLogsSettings?.isEnabled ?: true
    }

    companion object
}
