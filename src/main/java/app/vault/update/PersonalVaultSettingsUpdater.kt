/*
 * Turns the outcome of a personal vault update into one of two results: success carrying the
 * session logs setting, or failure. Results that carry an exception are logged before they become
 * Failed. Network, throttling and plain failures become Failed without logging, so callers cannot
 * tell these cases apart.
 */
package app.vault.update

import logging.Logger
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import kotlinx.coroutines.coroutineScope

class PersonalVaultSettingsUpdater(
    private val updatePersonalVaultApiRepository: UpdatePersonalVaultRepository = UpdatePersonalVaultRepository(),
) {
    sealed interface UpdateResult {
        /**
         * The setting may be null and is passed through from the repository result unchanged.
         */
        data class Success(val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?) : UpdateResult
        data object Failed : UpdateResult
    }

    /**
     * The when has no else branch, so every repository result variant needs a case here, and the
     * function returns UpdateResult.
     */
    suspend fun updatePersonalVault(request: UpdatePersonalVaultApiRequest) = coroutineScope {
        when (val result = updatePersonalVaultApiRepository.updatePersonalVault(request)) {
            is UpdatePersonalVaultRepository.UpdatePersonalVaultResult.Success -> {
                UpdateResult.Success(result.sessionLogsSetting)
            }

            is UpdatePersonalVaultRepository.UpdatePersonalVaultResult.Error -> {
                Logger.logError(result.exception)
                UpdateResult.Failed
            }

            // Throttling time and message are dropped at this point.
            UpdatePersonalVaultRepository.UpdatePersonalVaultResult.NetworkError,
            UpdatePersonalVaultRepository.UpdatePersonalVaultResult.Failed,
            is UpdatePersonalVaultRepository.UpdatePersonalVaultResult.ThrottlingError -> UpdateResult.Failed
        }
    }
}
