/*
 * Fetches pending team invitations through the sync REST API and reports the outcome as a
 * FetchResult value instead of throwing. fetchPendingInvites first gets an authenticated client,
 * then runs the request on the network dispatcher. A successful non-null body becomes Success. Any
 * other response goes through KeyResponseMapper to mapErrorMessage, which pulls out a message
 * according to the error type. I/O failures become NetworkError and other exceptions become Error.
 */
package app.sync.keys

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.teams.ListPendingInvitesResponse
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

class PendingInvitesRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Failed and Error keep their payload private, so callers can branch on the subtype but cannot
     * read the message or exception. The payload still counts in data-class equality and toString.
     */
    sealed class FetchResult {
        data class Success(val inviteResponse: ListPendingInvitesResponse) : FetchResult()
        data class Failed(private val error: String) : FetchResult()
        data class Error(private val exception: Exception) : FetchResult()
        data object NetworkError : FetchResult()
    }

    suspend fun fetchPendingInvites(): FetchResult {
        // Without an authenticated client no request is sent, and the result is Failed with an
        // empty message.
        val sri = restApiClientFactory.createAuthenticatedRestApiClient() ?: return FetchResult.Failed("")

        val response = try {
            withContext(networkDispatcher) {
                sri.listPendingTeamInvitations(100, 0)
            }
        } catch (e: IOException) {
            // IOException is caught before the general Exception, so transport failures map to
            // NetworkError instead of Error.
            return FetchResult.NetworkError
        } catch (e: Exception) {
            return FetchResult.Error(e)
        }

        // Reading the body and building the error can also throw, so this second try maps those
        // failures the same way, including an IOException raised while mapErrorMessage reads the
        // error body.
        return try {
            val body = response.body()
            // A success status with a null body is handled as an error response, not as Success.
            if (response.isSuccessful && body != null) {
                FetchResult.Success(body)
            } else {
                mapErrorMessage(KeyResponseMapper.toApiError(response))
            }
        } catch (e: IOException) {
            FetchResult.NetworkError
        } catch (e: Exception) {
            FetchResult.Error(e)
        }
    }

    /**
     * A missing body or message at any step ends up as an empty string inside Failed.
     */
    private fun mapErrorMessage(e: ApiError): FetchResult {
        return when (e) {
            is BadRequestError ->
                FetchResult.Failed(e.badRequestResponse()?.errorMessage.orEmpty())

            is CertificateKeyModel, is ForbiddenError -> {
                // These two error types carry a JSON body that is decoded as
                // CommonApiErrorResponse. A body that fails to decode throws
                // IllegalArgumentException, which is turned into null and so gives Failed with an
                // empty message.
                val errorResponse = try {
                    ServiceLocator.instance.jsonSerializer.run {
                        decodeFromString<CommonApiErrorResponse>(e.responseBody()?.string().orEmpty())
                    }
                } catch (ignored: IllegalArgumentException) {
                    null
                }
                FetchResult.Failed(errorResponse?.errorMessage.orEmpty())
            }

            is ClientErrorResponse, is HttpErrorResponse, is NotFoundError ->
                FetchResult.Failed(e.responseBody()?.string().orEmpty())
        }
    }

    companion object
}
