/*
 * Sends sync REST calls for encrypted personal key sets, team encryption keys and the bulk account
 * profile, using the API key held in apiKey. apiKey is lateinit and must be assigned before any
 * call, or the property access throws. The Call-based methods run synchronously and map each
 * response to ApiSuccess or ApiError. requestBulkAccount is a suspend call that throws on failure
 * instead.
 */
package app.sync.crypto

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.NewEncryptedEncryptionKey
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface
import retrofit2.Call
import retrofit2.Response

open class EncryptedKeySyncApi {

    companion object {}

    lateinit var apiKey: ApiKey

    /**
     * A new client is built for every request, so reassigning apiKey takes effect on the next
     * call.
     */
    private fun apiClient(): SyncRestInterface {
        return ServiceLocator.getApiClientFactory().createCustomApiKeyApiClient(apiKey)
    }

    private fun <T> Call<T>.toApiResult(): ApiResult<T> {
        // execute() runs on the calling thread, and network exceptions propagate to the caller
        // instead of becoming an ApiError.
        val response = execute()
        val statusCode = response.code()
        // A successful response may carry a null body. A failed one keeps only its status code, so
        // a 404 becomes ApiError(404).
        return if (response.isSuccessful) ApiSuccess(statusCode, response.body()) else ApiError(statusCode)
    }

    open fun postPersonalKeySet(personalKeySet: EncryptedPersonalKeySet): ApiResult<EncryptedPersonalKeySet> =
        apiClient().postMyEncryptedKeySet(personalKeySet).toApiResult()

    open fun postTeamEncryptionKey(teamEncryptionKey: NewEncryptedEncryptionKey): ApiResult<EncryptedEncryptionKey> =
        apiClient().postNewEncryptedEncryptionKey(teamEncryptionKey).toApiResult()

    open fun requestPersonalKeySet(): ApiResult<EncryptedPersonalKeySet> = apiClient().requestMyEncryptedKeySet().toApiResult()

    open fun requestEncryptedEncryptionKey(): ApiResult<EncryptedEncryptionKey> = apiClient().requestMyEncryptedEncryptionKey().toApiResult()

    open suspend fun requestBulkAccount(): BulkAccountResponse {
        val response =  apiClient().requestBulkAccount()
        return if (response.isSuccessful) {
            // A successful response with no body yields an empty BulkAccountResponse with null
            // fields and an empty list, not an error.
            response.body() ?: BulkAccountResponse(null, null, null, null, null, null, emptyList())
        } else {
            // A 401 becomes UnauthorizedException; any other failing code, such as 500, becomes an
            // IllegalStateException that carries that code.
            if (response.code() == 401) {
                throw UnauthorizedException("The user profile endpoint returned unauthorized error response.")
            } else {
                throw IllegalStateException("The user profile endpoint returned with the code ${response.code()}")
            }
        }
    }
}
