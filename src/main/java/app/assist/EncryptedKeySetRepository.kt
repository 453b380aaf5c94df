/*
 * Fetches the encrypted personal key set from the sync REST API and returns it as a
 * FetchKeySetResult, so callers branch on success, network failure or other failure instead of
 * catching exceptions.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EncryptedKeySetRepository(
    private val apiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class FetchKeySetResult {

        data class SuccessResult(val keySet: EncryptedPersonalKeySet) : FetchKeySetResult() {
            override fun toString() = "Success(keySet=$keySet)"
        }

        object NetworkExceptionResult : FetchKeySetResult() {
            override fun toString() = "NetworkException"

            override fun hashCode(): Int = 614598050
        }

        object FailedResult : FetchKeySetResult() {
            override fun toString() = "Failed"

            override fun hashCode(): Int = -1259952802
        }
    }

    suspend fun fetchEncryptedKeySet(): FetchKeySetResult {
        // Without an authenticated client no request is made and the result is FailedResult.
        val syncRestApi = apiClientFactory.createAuthenticatedRestApiClient()
            ?: return FetchKeySetResult.FailedResult

        return try {
            val result = withContext(networkDispatcher) {
                syncRestApi.fetchMyEncryptedKeySet()
            }
            val keySet = result.body()
            when {
                // A successful status with a null body still counts as failure, so SuccessResult
                // never holds a null key set.
                result.isSuccessful && keySet != null -> {
                    FetchKeySetResult.SuccessResult(keySet)
                }
                else -> FetchKeySetResult.FailedResult
            }
        } catch (e: IOException) {
            // This branch comes before the general Exception one; in the other order, I/O failures
            // would be reported as FailedResult.
            FetchKeySetResult.NetworkExceptionResult
        } catch (e: Exception) {
            FetchKeySetResult.FailedResult
        }
    }
}
