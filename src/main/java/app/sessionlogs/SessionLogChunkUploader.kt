/*
 * Uploads one byte chunk of a session log to a given URL and reports the outcome as an
 * UploadResult instead of throwing. A REST client is built fresh on each call, and only the
 * network request runs on the injected dispatcher. A chunk counts as uploaded only when the
 * response is successful and carries a non-blank etag header. IO errors, cancellation and any
 * other exception each map to their own result case.
 */
package app.sessionlogs

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.CancellationException

class SessionLogChunkUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {

    sealed class UploadResult {
        data class Success(
            val entityTag: String,
            val responseChecksum: String
        ) : UploadResult()

        data object NetworkError : UploadResult()
        data object Cancelled : UploadResult()
        data class Failed(val errorMessage: String) : UploadResult()
    }

    suspend fun uploadChunk(
        chunkUrl: String,
        chunkBytes: ByteArray,
        contentMd5: String,
    ): UploadResult {
        val service = restApiClientFactory.createRegularRestApiClient()
        try {
            val requestBody = chunkBytes.toRequestBody()
            val response = withContext(networkDispatcher) {
                service.uploadSessionLogFileChunkContent(
                    contentMd5,
                    chunkUrl,
                    requestBody
                )
            }

            // Missing headers become empty strings, so a successful response with no etag still
            // ends as Failed, while an empty checksum can still appear inside Success.
            val responseEtag = response.headers()["etag"] ?: ""
            val responseChecksum = response.headers()["x-amz-checksum-sha256"] ?: ""

            return when {
                // For example, a 200 response with etag "abc" gives Success("abc", checksum), but
                // a 200 response with no etag gives Failed("Response code: 200").
                response.isSuccessful && responseEtag.isNotBlank() -> {
                    UploadResult.Success(responseEtag, responseChecksum)
                }

                else -> UploadResult.Failed("Response code: ${response.code()}")
            }
        } catch (e: IOException) {
            return UploadResult.NetworkError
        } catch (e: CancellationException) {
            return UploadResult.Cancelled
        } catch (e: Exception) {
            return UploadResult.Failed(e.message ?: "")
        }
    }

    companion object
}
