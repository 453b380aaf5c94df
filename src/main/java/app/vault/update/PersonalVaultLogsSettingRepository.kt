/*
 * Fetches the personal vault's session log setting through an authenticated REST client and sorts
 * the reply into one of the nested results. requestPersonalVault builds the client and runs the
 * request on the injected network dispatcher. It hands any unsuccessful or bodyless response to
 * mapResponseError, which turns the API error into Failed or a ThrottlingError. Thrown exceptions
 * become NetworkError for I/O failures and Error for the rest.
 */
package app.vault.update

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.PersonalVaultLogsSettingApiPayload
import kotlinx.coroutines.CoroutineDispatcher
import java.io.IOException
import kotlinx.coroutines.withContext

class PersonalVaultLogsSettingRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.getSyncApiClientFactory(),
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.getIoDispatcher()
) {

    sealed interface PersonalVaultLogsSettingResult {
        /**
         * The setting is nullable, so a successful reply can still carry no setting.
         */
        data class Success(val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?) : PersonalVaultLogsSettingResult
        data object NetworkError : PersonalVaultLogsSettingResult
        data object Failed : PersonalVaultLogsSettingResult
        /**
         * mapResponseError fills at most one of these two fields and leaves the other at its
         * default.
         */
        data class ThrottlingError(val throttlingTime: Int = Int.MIN_VALUE, val errorMessage: String = ""): PersonalVaultLogsSettingResult
        data class Error(val exception: Exception) : PersonalVaultLogsSettingResult
    }

    /**
     * Bad request, not found, forbidden, generic HTTP and certificate errors all end as Failed.
     * Only ClientErrorResponse can yield a ThrottlingError.
     */
    private fun mapResponseError(apiError: ApiError): PersonalVaultLogsSettingResult {
        return when (apiError) {
            is BadRequestError, is NotFoundError, is ForbiddenError, is HttpErrorResponse,
            is CertificateKeyModel -> PersonalVaultLogsSettingResult.Failed
            is ClientErrorResponse -> {
                // A throttling time takes precedence over a message. A response with a time of 30
                // and a message yields ThrottlingError(throttlingTime = 30), and the message is
                // dropped.
                apiError.getThrottlingTime()?.let {
                    PersonalVaultLogsSettingResult.ThrottlingError(throttlingTime = it)
                } ?: run {
                    // A blank message counts as absent. With neither a time nor a usable message,
                    // the result is a ThrottlingError with both defaults.
                    apiError.getErrorMessage()?.takeIf { it.isNotBlank() }?.let {
                        PersonalVaultLogsSettingResult.ThrottlingError(errorMessage = it)
                    } ?: PersonalVaultLogsSettingResult.ThrottlingError()
                }
            }
        }
    }

    suspend fun requestPersonalVault(): PersonalVaultLogsSettingResult {
        // With no authenticated client, no request is made. This step sits outside the try, so an
        // exception thrown while creating the client is not caught here.
        val authenticatedRestApiClient = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return PersonalVaultLogsSettingResult.Failed

        return try {
            // Only the network call runs on the network dispatcher; reading the body and mapping
            // errors happen back on the caller's context.
            val response = withContext(networkDispatcher) {
                authenticatedRestApiClient.requestPersonalVault()
            }

            val responseModel = response.body()

            // A successful status with a null body is not treated as success; it goes through
            // error mapping.
            if (response.isSuccessful && responseModel != null) {
                PersonalVaultLogsSettingResult.Success(responseModel.sessionLogsSetting)
            } else {
                mapResponseError(KeyResponseMapper.toApiError(response))
            }
        } catch (e: IOException) {
            PersonalVaultLogsSettingResult.NetworkError
        } catch (e: Exception) {
            PersonalVaultLogsSettingResult.Error(e)
        }
    }
}
