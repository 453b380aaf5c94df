/*
 * Reduces the personal vault repository's result to Success or Failed for callers. A repository
 * Success passes its session log setting through, even when that setting is null. Network,
 * throttling and plain failures all collapse to Failed, which discards any throttling time or
 * message. A caught exception is logged before it, too, becomes Failed.
 */
package app.vault.update

import logging.Logger
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.coroutines.coroutineScope

class PersonalVaultLogsSettingUseCase(
    requestPersonalVaultApiRepository: PersonalVaultLogsSettingRepository = PersonalVaultLogsSettingRepository()
) {

    sealed interface PersonalVaultLogsSettingResult {
        data class Success(val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?) : PersonalVaultLogsSettingResult
        data object Failed : PersonalVaultLogsSettingResult
    }

    private val repository = requestPersonalVaultApiRepository

    suspend fun fetchSessionLogsSetting(): PersonalVaultLogsSettingResult = coroutineScope {
        when (val result = repository.requestPersonalVault()) {
            is PersonalVaultLogsSettingRepository.PersonalVaultLogsSettingResult.Success -> {
                PersonalVaultLogsSettingResult.Success(result.sessionLogsSetting)
            }

            is PersonalVaultLogsSettingRepository.PersonalVaultLogsSettingResult.NetworkError,
            is PersonalVaultLogsSettingRepository.PersonalVaultLogsSettingResult.ThrottlingError,
            is PersonalVaultLogsSettingRepository.PersonalVaultLogsSettingResult.Failed -> {
                // Throttling details from the repository are dropped here, so callers cannot wait
                // out a rate limit based on this result.
                PersonalVaultLogsSettingResult.Failed
            }

            is PersonalVaultLogsSettingRepository.PersonalVaultLogsSettingResult.Error -> {
                // This is the only branch that logs, because it is the only one carrying an
                // exception.
                Logger.i(result.exception)
                PersonalVaultLogsSettingResult.Failed
            }
        }
    }

}
