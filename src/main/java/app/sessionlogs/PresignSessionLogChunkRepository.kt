/*
 * Asks the sync API to presign upload URLs for chunks of a session log file and turns every
 * outcome into a Result. fetchPresignedChunk builds an authenticated client, runs the request on
 * the injected network dispatcher, and returns Success with the presigned entries. HTTP errors go
 * through mapResponseError, and thrown exceptions become NetworkError, Cancelled or Failed.
 */
package app.sessionlogs

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.models.toApiError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignSessionLogFileChunkRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.PresignedSessionLogFileChunkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

class PresignSessionLogChunkRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {
    /**
     * Cancelled and NetworkError come from exceptions, and BadRequest, NotPermitted and NotFound
     * from specific HTTP error types. Failed covers a client that cannot be created, any other
     * HTTP error and any other exception.
     */
    sealed class Result {
        data object Cancelled : Result()
        data class Success(val response: List<PresignedDataResponse>) : Result()
        data class Failed(val errorMessage: String) : Result()
        data object NetworkError : Result()
        data object BadRequest : Result()
        data object NotPermitted : Result()
        data object NotFound : Result()
    }

    companion object

    private fun mapResponseError(e: ApiError): Result {
        // Any other ApiError kind becomes Failed carrying its code, for example "Response code:
        // 500".
        return when (e) {
            is BadRequestError -> Result.BadRequest
            is NotFoundError -> Result.NotFound
            is ForbiddenError -> Result.NotPermitted

            is ClientErrorResponse,
            is CertificateKeyModel,
            is HttpErrorResponse -> Result.Failed("Response code: %s".format(e.code))
        }
    }

    suspend fun fetchPresignedChunk(
        sessionId: Long,
        request: List<MultipartWriteUrlPart>
    ): Result {
        // If no authenticated client can be created, no request is sent.
        val restClient: SyncRestInterface = restApiClientFactory.createAuthenticatedRestApiClient() ?: return Result.Failed("Cannot create Rest API client.")
        try {
            val response = withContext(networkDispatcher) {
                restClient.presignSessionLogFileChunk(sessionId,
                    request = PresignSessionLogFileChunkRequest(request)
                ) }
            val body: PresignedSessionLogFileChunkResponse? = response.body()
            // A successful status with no body is not treated as success; it goes through the
            // error mapping as well.
            return if (response.isSuccessful && body != null) {
                Result.Success(body.presignedDataResponse)
            } else {
                mapResponseError(response.toApiError())
            }
        } catch (e: IOException) {
            return Result.NetworkError
        } catch (e: CancellationException) {
            return Result.Cancelled
        } catch (e: Exception) {
            // An exception without a message yields Failed with an empty string.
            return Result.Failed(e.message ?: "")
        }
    }
}
