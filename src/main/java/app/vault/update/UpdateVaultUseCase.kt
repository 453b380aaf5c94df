/*
 * Calls UpdateVaultApiRepository.updateVault and reduces its results to Success or Failed. Success
 * copies the updated vault, vault list, participants and session logs settings from the repository
 * result. Every other outcome becomes Failed, and only the Error case logs its exception first.
 */
package app.vault.update

import logging.Logger
import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import com.server.auditor.ssh.client.ui.vaults.data.UpdateVaultApiRequest
import kotlinx.coroutines.coroutineScope

class UpdateVaultUseCase(
    private val updateVaultApiRepository: UpdateVaultApiRepository = UpdateVaultApiRepository(),
) {

    sealed interface UpdateVaultResult {
        /**
         * Only sessionLogsSettings is public, so callers outside the class cannot read the other
         * three fields.
         */
        data class Success(
            private val updatedVault: VaultApiModel,
            private val vaults: List<*>,
            private val participants: List<*>,
            val sessionLogsSettings: List<*>,
        ) : UpdateVaultResult

        data object Failed : UpdateVaultResult
    }

    suspend fun updateVault(
        localId: Long,
        request: UpdateVaultApiRequest
    ): UpdateVaultResult = coroutineScope {
        // The when covers all the repository result cases without an else branch, so any new case
        // added to that sealed type will stop this from compiling.
        when (val result = updateVaultApiRepository.updateVault(localId, request)) {
            is UpdateVaultApiRepository.UpdateVaultApiResult.Success -> {
                UpdateVaultResult.Success(
                    updatedVault = result.updatedVault,
                    vaults = result.vaults,
                    participants = result.participants,
                    sessionLogsSettings = result.sessionLogsSettings
                )
            }

            is UpdateVaultApiRepository.UpdateVaultApiResult.Throttled,
            UpdateVaultApiRepository.UpdateVaultApiResult.NetworkError,
            UpdateVaultApiRepository.UpdateVaultApiResult.Forbidden,
            UpdateVaultApiRepository.UpdateVaultApiResult.Failed -> {
                // Throttling, network, forbidden and plain failures all map to Failed without
                // being logged, so callers cannot tell them apart.
                UpdateVaultResult.Failed
            }

            is UpdateVaultApiRepository.UpdateVaultApiResult.Error -> {
                // The exception is logged here because Failed carries no cause, and it would
                // otherwise be lost.
                Logger.logException(
                    result.exception
                )
                UpdateVaultResult.Failed
            }
        }
    }

}
