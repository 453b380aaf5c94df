/*
 * Fetches vaults, participants and session log settings through an authenticated REST client and
 * reports every outcome as a VaultsResult. fetchVaults builds the client, runs the request on the
 * network dispatcher, and returns Success for a successful response with a body. Any other
 * response is mapped to an ApiError, and mapError turns that into Failed or a throttling variant.
 * I/O exceptions become NetworkError, cancellation is rethrown, and any other exception is wrapped
 * in Error.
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
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VaultsRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.instance.getSyncApiClientFactory(),
    private val networkDispatcher: CoroutineDispatcher = ServiceLocator.instance.getIoDispatcher()
) {
    sealed interface VaultsResult {
        data class Success(
            val vaults: List<Any>,
            val participants: List<Any>,
            val sessionLogsSettings: List<Any>
        ) : VaultsResult
        data object Failed : VaultsResult
        data object NetworkError : VaultsResult
        /**
         * The defaults mark a field that was not filled, and mapError sets at most one of the two
         * fields.
         */
        data class ThrottlingError(
            val throttlingTime: Int = Int.MIN_VALUE,
            val errorMessage: String = ""
        ) : VaultsResult

        data class Error(val exception: Exception) : VaultsResult
    }

    private fun mapError(
        error: ApiError
    ): VaultsResult {
        return when (error) {
            is ClientErrorResponse -> {
                // The error code takes precedence over the message. Code 30 gives
                // ThrottlingError(30, ""), and no code with message "wait" gives
                // ThrottlingError(Int.MIN_VALUE, "wait"). No code and a blank or null message
                // keeps both defaults.
                error.errorCode()?.let { time ->
                    VaultsResult.ThrottlingError(throttlingTime = time)
                } ?: error.message()?.takeIf { it.isNotBlank() }?.let { message ->
                    VaultsResult.ThrottlingError(errorMessage = message)
                } ?: VaultsResult.ThrottlingError()
            }

            is BadRequestError,
            is CertificateKeyModel,
            is ForbiddenError,
            is HttpErrorResponse,
            is NotFoundError -> VaultsResult.Failed
        }
    }

    suspend fun fetchVaults(): VaultsResult {
        val buildResult =
            restApiClientFactory.createAuthenticatedRestApiClient() ?: return VaultsResult.Failed

        return try {
            val response = withContext(networkDispatcher) {
                buildResult.requestVaults()
            }

            val body = response.body()
            // A successful status with a null body still goes to error mapping.
            if (response.isSuccessful && body != null) {
                VaultsResult.Success(
                    vaults = body.vaults,
                    participants = body.participants,
                    sessionLogsSettings = body.sessionLogsSettings
                )
            } else {
                val error = KeyResponseMapper.map(response)
                mapError(error)
            }
        } catch (exception: IOException) {
            VaultsResult.NetworkError
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            VaultsResult.Error(exception)
        }
    }
}
