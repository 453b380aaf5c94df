/*
 * Deletes session logs for vaults whose logging setting is turned off, and only while sync is
 * enabled and not suspended. Each disabled setting is matched to its local vault, and that vault's
 * key id is passed to the sync use case.
 */
package app.sessionlogs

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import storage.VaultRepository

class DeleteVaultSessionLogsUseCase(
    private val termiusStorage: TermiusStorage,
    private val vaultsRepository: VaultRepository,
    private val vaultLogsSettingsDaoRepository: SessionLogsDomain,
    private val deleteSessionLogsFromVaultUseCase: SessionLogSync,
) {

    suspend fun deleteVaultSessionLogs(context: Context) {
        if (termiusStorage.isSyncEnabled.not()) {
            return
        }

        if (termiusStorage.isSyncSuspended()) {
            return
        }
        for (setting in vaultLogsSettingsDaoRepository.getAllSettings()) {
            if (!setting.isEnabled) {
                // A setting whose vault is not found locally is skipped without error.
                val vault = vaultsRepository.findVaultById(setting.vaultRemoteId)
                    ?: continue
                deleteSessionLogsFromVaultUseCase.syncSessionLogs(context, vault.vaultKeyId)
            }
        }
    }
}
