/*
 * Sends a public key to the server through an authenticated REST client and turns the outcome into
 * an UploadResult value instead of throwing. The request runs on the network dispatcher. A
 * successful response maps to Success. A failed response goes through KeyResponseMapper to an
 * ApiError and then to a result case. Exceptions map to NetworkError or UnexpectedError. A
 * blocking wrapper serves callers outside coroutines.
 */
package app.assist

import app.di.ServiceLocator
import com.server.auditor.ssh.client.models.ApiError
import com.server.auditor.ssh.client.models.BadRequestError
import com.server.auditor.ssh.client.models.CertificateKeyModel
import com.server.auditor.ssh.client.models.ClientErrorResponse
import com.server.auditor.ssh.client.models.ForbiddenError
import com.server.auditor.ssh.client.models.HttpErrorResponse
import com.server.auditor.ssh.client.models.KeyResponseMapper
import com.server.auditor.ssh.client.models.NotFoundError
import com.server.auditor.ssh.client.synchronization.api.models.TeamPublicKeyBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.StorePublicKeyRequestBody
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.io.IOException

class PublicKeyUploader(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher
) {
    /**
     * Only BadRequestError carries data: the first server message for each field, and each of
     * these may be null.
     */
    sealed class UploadResult {
        data class BadRequestError(
            val publicKey: String?,
            val team: String?,
            val device: String?
        ) : UploadResult()

        data object Unauthorized : UploadResult()
        data object NoPermissions : UploadResult()
        data object NetworkError : UploadResult()
        data object UnexpectedError : UploadResult()
        data object Success : UploadResult()
    }

    private fun ApiError.toUploadResult() = when(this) {
        is ForbiddenError -> UploadResult.NoPermissions
        is BadRequestError -> {
            val response = try {
                // A decode failure becomes a null response, so a malformed body still yields
                // BadRequestError with all three fields null.
                ServiceLocator.json.decodeFromString<TeamPublicKeyBadRequestResponse>(this.errorBody()?.string() ?: "")
            } catch (ignored: IllegalArgumentException) {
                null
            }
            UploadResult.BadRequestError(
                publicKey = response?.publicKey?.firstOrNull(),
                team = response?.team?.firstOrNull(),
                device = response?.device?.firstOrNull()
            )
        }

        is CertificateKeyModel -> UploadResult.Unauthorized
        is ClientErrorResponse, is NotFoundError, is HttpErrorResponse -> UploadResult.UnexpectedError
    }

    suspend fun uploadPublicKey(publicKey: String): UploadResult {
        // Without an authenticated client no request is made, and the result is UnexpectedError.
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return UploadResult.UnexpectedError
        return try {
            val response = withContext(networkDispatcher) {
                client.storePublicKey(StorePublicKeyRequestBody(publicKey))
            }
            if (response.isSuccessful) UploadResult.Success else KeyResponseMapper.toApiError(response).toUploadResult()
        } catch (e: JSONException) {
            UploadResult.UnexpectedError
        } catch (e: IOException) {
            UploadResult.NetworkError
        } catch (e: Exception) {
            UploadResult.UnexpectedError
        }
    }

    /**
     * Blocks the calling thread until the upload finishes.
     */
    fun uploadPublicKeyBlocking(publicKey: String) : UploadResult = runBlocking {
        uploadPublicKey(publicKey)
    }

}
