/*
 * Fetches the bulk account payload through an authenticated REST client and reports the outcome as
 * a SyncResult value. fetchBulkAccount runs the request on the network dispatcher. A successful
 * response with a body becomes Success. Any other response goes through KeyResponseMapper, then
 * toResult and mapHttpError. Only status 490 is decoded further with the JSON converter, into an
 * app-outdated message; other failures become Unauthorized, UnexpectedError, NetworkError or
 * Error.
 */
package app.sync

import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import java.io.IOException

class BulkAccountFetcher(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val jsonConverter: Json,
) {

    sealed class SyncResult {
        data class Success(val bulkAccountResponse: BulkAccountResponse) : SyncResult()
        data class AppOutdatedError(val message: String) : SyncResult()
        data object Unauthorized : SyncResult()
        data object NetworkError : SyncResult()
        data class Error(val exception: Exception) : SyncResult()
        data object UnexpectedError : SyncResult()
    }

    companion object

    /**
     * CertificateKeyModel becomes Unauthorized; every other error kind is judged by its status
     * code alone, with its body passed along.
     */
    private fun toResult(error: ApiError): SyncResult {
        return when (error) {
            is CertificateKeyModel -> SyncResult.Unauthorized
            is BadRequestError,
            is NotFoundError,
            is ForbiddenError,
            is ClientErrorResponse,
            is HttpErrorResponse -> mapHttpError(error.code, error.body)
        }
    }

    /**
     * A body that is missing, empty or not a valid MinimalVersionErrorModel falls back to the
     * fixed message; otherwise the first entry of its error list is used, so an error list ["x",
     * "y"] gives the message "x".
     */
    private fun parseAppOutdatedError(body: ResponseBody?): SyncResult {
        val modelParsed = try {
            jsonConverter.decodeFromString<MinimalVersionErrorModel>(
                body?.string().orEmpty(),
            )
        } catch (e: IllegalArgumentException) {
            null
        }

        val message = modelParsed?.error?.firstOrNull()
        return if (message != null) {
            SyncResult.AppOutdatedError(message)
        } else {
            SyncResult.AppOutdatedError("Application is outdated.")
        }
    }

    private fun mapHttpError(code: Int, body: ResponseBody?): SyncResult {
        return when (code) {
            // Status 490 carries a minimal-version error body.
            490 -> parseAppOutdatedError(body)
            else -> SyncResult.UnexpectedError
        }
    }

    suspend fun fetchBulkAccount(): SyncResult {
        // When no authenticated client is available, the request is never attempted.
        val api = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return SyncResult.UnexpectedError

        return try {
            val response = withContext(networkDispatcher) {
                api.requestBulkAccount()
            }
            val body = response.body()
            // A successful status with a null body is still sent down the error-mapping path.
            if (response.isSuccessful && body != null) {
                SyncResult.Success(body)
            } else {
                toResult(KeyResponseMapper.mapResponse(response))
            }
        } catch (e: IOException) {
            SyncResult.NetworkError
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels rather than being
            // reported as an Error; transport failures above become NetworkError.
            throw e
        } catch (e: Exception) {
            SyncResult.Error(e)
        }
    }

}
