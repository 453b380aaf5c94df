/*
 * Reduces the vaults repository's answer to a plain success or failure. A repository Success
 * passes its vaults, participants and session log settings through unchanged. Every other result
 * becomes Failed, and only the Error case logs its exception first.
 */
package app.vault.update

import logging.Logger
import kotlinx.coroutines.coroutineScope

class LoadVaultsDataUseCase(
    requestVaultsApiRepository: VaultsRepository = VaultsRepository()
) {

    sealed interface VaultsDataResult {
        data class Success(val vaults: List<Any>, val participants: List<Any>, val sessionLogsSettings: List<Any>): VaultsDataResult
        data object Failed : VaultsDataResult
    }

    private val repository = requestVaultsApiRepository

    suspend fun fetchVaultsData(): VaultsDataResult = coroutineScope {
        when (val result = repository.fetchVaults()) {
            is VaultsRepository.VaultsResult.Success -> {
                VaultsDataResult.Success(result.vaults, result.participants, result.sessionLogsSettings)
            }

            is VaultsRepository.VaultsResult.NetworkError,
            is VaultsRepository.VaultsResult.ThrottlingError,
            is VaultsRepository.VaultsResult.Failed -> {
                // These three outcomes are not logged, so a caller sees them exactly as it sees a
                // logged error.
                VaultsDataResult.Failed
            }

            is VaultsRepository.VaultsResult.Error -> {
                Logger.i(result.exception)
                VaultsDataResult.Failed
            }
        }
    }

}
