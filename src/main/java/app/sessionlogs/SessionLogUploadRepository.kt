/*
 * Asks the server, through an authenticated REST client, to start a session log file upload and
 * turns the outcome into one UploadResult case. The network call runs on the injected dispatcher.
 * A successful response with a body becomes Success, an error response is sorted by the type
 * KeyResponseMapper returns, and a thrown exception becomes NetworkError, Cancelled or Failed. No
 * state is kept between calls.
 */
package app.sessionlogs

import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

class SessionLogUploadRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    /**
     * Each case names one outcome, so callers can branch on it without reading HTTP codes.
     */
    sealed class UploadResult {
        data class Success(val response: SessionLogItemApiModel) : UploadResult()
        data object Cancelled : UploadResult()
        data object BadRequest : UploadResult()
        data object ConflictOccurred : UploadResult()
        data object NotPermitted : UploadResult()
        data class Failed(val errorMessage: String) : UploadResult()
        data object NetworkError : UploadResult()
    }

    suspend fun uploadSessionLog(request: InitiateSessionLogFileUploadRequest): UploadResult {
        // When no authenticated client can be built, the method returns at once and makes no
        // request.
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return UploadResult.Failed("Cannot create Rest API client.")

        return try {
            val response = withContext(networkDispatcher) { client.initiateSessionLogFileUpload(request) }
            val body = response.body()

            when {
                // A successful status with a null body is not a Success; it falls through to the
                // error mapping below.
                response.isSuccessful && body != null -> {
                    UploadResult.Success(body)
                }
                else -> {
                    // Only an HttpErrorResponse with code 409 gives ConflictOccurred; the same
                    // type with code 500 gives Failed("Response code: 500").
                    when (val error = KeyResponseMapper.fromResponse(response)) {
                        is BadRequestError -> UploadResult.BadRequest
                        is NotFoundError, is ClientErrorResponse, is CertificateKeyModel -> {
                            val message = "Response code: ${error.code}"
                            UploadResult.Failed(message)
                        }
                        is ForbiddenError -> UploadResult.NotPermitted
                        is HttpErrorResponse -> {
                            // HTTP 409 Conflict
                            if (error.code == 409) UploadResult.ConflictOccurred
                            else UploadResult.Failed("Response code: ${error.code}")
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // The catch clauses stay ordered from specific to general, since the final Exception
            // clause would otherwise catch I/O and cancellation exceptions first.
            UploadResult.NetworkError
        } catch (e: CancellationException) {
            UploadResult.Cancelled
        } catch (e: Exception) {
            UploadResult.Failed(e.message ?: "")
        }
    }

    companion object
}
