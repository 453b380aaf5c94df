/*
 * Reconciles stored vault log settings with API payloads: each payload becomes a setting model, a
 * payload without a vault id gets DEFAULT_VAULT_ID, and reconcileSettings passes removeStale the
 * remote list together with the local ids that the remote list lacks.
 */
package app.sessionlogs

import com.server.auditor.ssh.client.ui.sessionlogs.data.VaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import app.vault.settings.VaultLogsSettingDbModel

class VaultLogsSettingsSync(
    private val vaultLogsSettingsDaoRepository: SessionLogsDomain
) {

    private suspend fun reconcileSettings(remoteSettings: List<VaultLogsSettingDbModel>) {
        val localSettings = vaultLogsSettingsDaoRepository.getAllSettings()

        val localIds: Set<Long> = localSettings.map { it.vaultRemoteId }.toSet()
        val remoteIds: Set<Long> = remoteSettings.map { it.vaultRemoteId }.toSet()
        // For local ids {1, 2, 3} and remote ids {2, 4}, this gives {1, 3}.
        val idsToRemove: Set<Long> = localIds - remoteIds

        vaultLogsSettingsDaoRepository.removeStale(idsToRemove.toList(), remoteSettings)
    }

    suspend fun updateFromPayloads(payloads: List<VaultLogsSettingApiPayload>) {
        val payloadSettings = payloads.map {
            VaultLogsSettingDbModel(
                it.vaultRemoteId ?: DEFAULT_VAULT_ID,
                it.isEnabled
            )
        }
        reconcileSettings(payloadSettings)
    }

    private companion object {

        const val DEFAULT_VAULT_ID = -1024L
    }
}
