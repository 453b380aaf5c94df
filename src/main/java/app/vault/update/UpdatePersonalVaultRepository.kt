/*
 * Sends a personal vault update through an authenticated REST client and turns every outcome into
 * an UpdatePersonalVaultResult. updatePersonalVault gets a client from the factory and runs the
 * call on the network dispatcher. A successful response returns Success with the body's session
 * logs setting. Other responses are parsed into an ApiError and passed through mapError, while
 * exceptions thrown inside the try become NetworkError or Error.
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
import com.server.auditor.ssh.client.ui.vaults.data.UpdatePersonalVaultApiRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class UpdatePersonalVaultRepository(
    private val restApiClientFactory: SyncRestApiClientFactory =
        ServiceLocator.instance.syncApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher =
        ServiceLocator.instance.ioDispatcher
) {

    /**
     * Covers every result the caller has to handle: a success, a thrown exception, an IO failure,
     * a plain failure, or a client error shaped by mapError.
     */
    sealed interface UpdatePersonalVaultResult {
        data class Success(
            val sessionLogsSetting: PersonalVaultLogsSettingApiPayload?
        ) : UpdatePersonalVaultResult

        data class Error(val exception: Exception) : UpdatePersonalVaultResult

        data object NetworkError : UpdatePersonalVaultResult

        data object Failed : UpdatePersonalVaultResult

        /**
         * Either field can stay at its default, because mapError fills at most one of them.
         */
        data class ThrottlingError(
            val throttlingTime: Int = Int.MIN_VALUE,
            val errorMessage: String = ""
        ) : UpdatePersonalVaultResult
    }

    // Client errors carry throttling details; every other API error is a plain failure.
    private fun mapError(apiError: ApiError) = when (apiError) {
        is ClientErrorResponse -> apiError.getThrottlingTime()?.let {
            // A throttling time takes priority, so the message is not read even when the response
            // also carries one.
            UpdatePersonalVaultResult.ThrottlingError(it)
        } ?: apiError.errorMessage?.takeIf { it.isNotBlank() }?.let {
            // A blank message counts as absent, so the result falls through to a ThrottlingError
            // with both defaults.
            UpdatePersonalVaultResult.ThrottlingError(errorMessage = it)
        } ?: UpdatePersonalVaultResult.ThrottlingError()
        is ForbiddenError,
        is BadRequestError,
        is NotFoundError,
        is CertificateKeyModel,
        is HttpErrorResponse -> UpdatePersonalVaultResult.Failed
    }

    suspend fun updatePersonalVault(
        request: UpdatePersonalVaultApiRequest
    ): UpdatePersonalVaultResult {
        // A null client returns Failed at once, before any request or dispatcher switch.
        val restApiClient =
            restApiClientFactory.createAuthenticatedRestApiClient() ?: return run {
                UpdatePersonalVaultResult.Failed
            }

        try {
            // Only the request runs on the network dispatcher; the response is inspected back in
            // the caller's context.
            val response = withContext(networkDispatcher) {
                restApiClient.updatePersonalVault(request)
            }

            val body = response.body()
            // A successful status with a null body is not treated as success; it goes to error
            // parsing like any failed response.
            if (response.isSuccessful && body != null) {
                return UpdatePersonalVaultResult.Success(
                    sessionLogsSetting = body.sessionLogsSetting
                )
            }

            return mapError(
                KeyResponseMapper.parseError(response)
            )
        }
        catch (e: IOException) {
            // This catch must stay ahead of the general one, because IOException is an Exception
            // and would otherwise be reported as Error.
            return UpdatePersonalVaultResult.NetworkError
        }
        catch (exception: Exception) {
            return UpdatePersonalVaultResult.Error(exception = exception)
        }
    }

}
