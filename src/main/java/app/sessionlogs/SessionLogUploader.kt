/*
 * Completes a session log file upload by sending the list of chunks for an upload id to the
 * authenticated REST API, and turns the outcome into an UploadResult. The request is built and
 * sent on the injected network dispatcher. A successful response with a body becomes Success.
 * Other responses are mapped by KeyResponseMapper into an ApiError subtype and then into a result
 * case. IOException, CancellationException and other Exceptions are caught as NetworkError,
 * Cancelled or Failed, and no state is kept between calls.
 */
package app.sessionlogs

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadDataRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadRequest
import com.server.auditor.ssh.client.ui.sessionlogs.data.CompleteSessionLogFileUploadResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException

class SessionLogUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    companion object;

    sealed class UploadResult {

        data class Success(val response: CompleteSessionLogFileUploadResponse) : UploadResult()

        data class Failed(val errorMessage: String) : UploadResult()

        data object BadRequest : UploadResult()

        data object NotPermitted : UploadResult()

        data object NotFound : UploadResult()

        data object NetworkError : UploadResult()

        data object Cancelled : UploadResult()
    }

    suspend fun completeUpload(uploadId: Long, chunks: List<CompleteSessionLogFileUploadDataRequest>): UploadResult {
        // If no authenticated client can be created, this returns Failed before any request is
        // made, outside the try block.
        val client = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return UploadResult.Failed("Cannot create Rest API client.")
        return try {
            val response = withContext(networkDispatcher) {
                val body = CompleteSessionLogFileUploadRequest(
                    chunks = chunks)
                client.completeSessionLogFileUpload(uploadId, body)
            }
            val content = response.body()
            // A success code with a null body is not treated as Success; it goes to the error
            // mapper instead.
            if (response.isSuccessful && content != null) {
                UploadResult.Success(content)
            } else {
                KeyResponseMapper.fromResponse(response).toUploadResult()
            }
        } catch (exception: IOException) {
            UploadResult.NetworkError
        } catch (exception: CancellationException) {
            UploadResult.Cancelled
        } catch (exception: Exception) {
            UploadResult.Failed(exception.message ?: "")
        }
    }

    /**
     * The when covers the listed ApiError subtypes; those without a dedicated result report their
     * code, so code 500 gives "Response code: 500".
     */
    private fun ApiError.toUploadResult(): UploadResult = when (this) {
        is BadRequestError -> UploadResult.BadRequest
        is ForbiddenError -> UploadResult.NotPermitted
        is NotFoundError -> UploadResult.NotFound
        is ClientErrorResponse,
        is HttpErrorResponse,
        is CertificateKeyModel,
        -> UploadResult.Failed("Response code: ${code}")
    }

}
