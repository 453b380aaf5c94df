/*
 * Requests a Pro trial extension and reports the outcome as a ProTrialResult.
 * fetchProTrialExtension gets an authenticated client, makes the call on the shared IO dispatcher
 * taken from ServiceLocator, and returns Success with the server's validUntil text when a body
 * arrives. Error responses go through KeyResponseMapper and the private map extension. That
 * extension puts a server message into Failed where the error type carries one, maps
 * ForbiddenError to NotAllowed, and otherwise falls back to UnknownError.
 */
package app.team.sync

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import app.di.ServiceLocator
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import app.team.sync.ProTrialExtensionRepository.ProTrialResult.Error
import app.team.sync.ProTrialExtensionRepository.ProTrialResult.Failed
import app.team.sync.ProTrialExtensionRepository.ProTrialResult.NetworkError
import app.team.sync.ProTrialExtensionRepository.ProTrialResult.NotAllowed
import app.team.sync.ProTrialExtensionRepository.ProTrialResult.Success
import app.team.sync.ProTrialExtensionRepository.ProTrialResult.UnknownError

/**
 * Requests a Pro trial extension for the authenticated account.
 */
class ProTrialExtensionRepository(
    private val apiClientFactory: SyncRestApiClientFactory,
) {

    sealed class ProTrialResult {
        /**
         * validUntil is passed on exactly as the response body holds it, without parsing.
         */
        data class Success(val validUntil: String) : ProTrialResult()
        data class Failed(val message: String) : ProTrialResult()
        data class Error(val exception: Exception) : ProTrialResult()
        data object NotAllowed : ProTrialResult()
        data object NetworkError : ProTrialResult()
        data object UnknownError : ProTrialResult()
    }

    suspend fun fetchProTrialExtension(): ProTrialResult {
        val api = apiClientFactory.createAuthenticatedRestApiClient() ?: return UnknownError
        return try {
            val response = withContext(ServiceLocator.instance.ioDispatcher) {
                api.requestProTrialExtension()
            }
            val body = response.body()
            // A successful status with a null body is not treated as Success; it goes to the error
            // mapping instead.
            if (response.isSuccessful && body != null) {
                Success(body.validUntil)
            } else {
                KeyResponseMapper.toApiError(response).map()
            }
        } catch (cause: IOException) {
            NetworkError
        } catch (unexpectedException: Exception) {
            // The generic handler also catches cancellation, so it is rethrown here; the coroutine
            // then still stops rather than yielding Error.
            if (unexpectedException is CancellationException) throw unexpectedException
            Error(unexpectedException)
        }
    }

    /**
     * BadRequestError and ClientErrorResponse read their message through their own accessors,
     * while CertificateKeyModel has its raw error body decoded as CommonApiErrorResponse. In each
     * case a missing message becomes UnknownError.
     */
    private fun ApiError.map(): ProTrialResult = when (this) {
        is BadRequestError -> commonResponse()?.errorMessage?.let { Failed(it) } ?: UnknownError
        is ClientErrorResponse -> errorMessage()?.let { Failed(it) } ?: UnknownError
        is CertificateKeyModel -> {
            // A body that cannot be parsed falls back to UnknownError; read failures still propagate.
            val message = try {
                ServiceLocator.instance.jsonSerializer.decodeFromString<CommonApiErrorResponse>(
                    errorBody()?.string().orEmpty(),
                )
            } catch (ignored: IllegalArgumentException) {
                null
            }?.errorMessage
            message?.let { Failed(it) } ?: UnknownError
        }
        is ForbiddenError -> NotAllowed
        is NotFoundError,
        is HttpErrorResponse,
        -> UnknownError
    }
}
