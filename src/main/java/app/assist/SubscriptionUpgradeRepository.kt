/*
 * Sends a subscription upgrade request through an authenticated sync API client on the given
 * dispatcher and reports the outcome as an UpgradeResult. Network and other exceptions are caught
 * both at the call and while mapping the response.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

class SubscriptionUpgradeRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class UpgradeResult {
        data object Success : UpgradeResult()

        data object RestrictedError : UpgradeResult()

        data object NetworkError : UpgradeResult()

        data object UnknownError : UpgradeResult()

        data class Error(val exception: Exception) : UpgradeResult()
    }

    suspend fun requestSubscriptionUpgrade(): UpgradeResult {
        // No authenticated client means UnknownError, and no request is made.
        val api = restApiClientFactory.createAuthenticatedRestApiClient()
            ?: return UpgradeResult.UnknownError

        val response = try {
            withContext(networkDispatcher) {
                api.requestSubscriptionUpgrade()
            }
        } catch (e: IOException) {
            return UpgradeResult.NetworkError
        } catch (e: Exception) {
            return UpgradeResult.Error(e)
        }

        return try {
            // Any successful code is Success; the response body is never read.
            if (response.isSuccessful) {
                UpgradeResult.Success
            } else {
                response.toUpgradeResult()
            }
        } catch (e: IOException) {
            UpgradeResult.NetworkError
        } catch (e: Exception) {
            UpgradeResult.Error(e)
        }
    }

    private fun Response<*>.toUpgradeResult(): UpgradeResult {
        // Only 403 gets its own result; 401 and every other failing code both map to UnknownError.
        return when (code()) {
            401 -> UpgradeResult.UnknownError
            403 -> UpgradeResult.RestrictedError
            else -> UpgradeResult.UnknownError
        }
    }
}
