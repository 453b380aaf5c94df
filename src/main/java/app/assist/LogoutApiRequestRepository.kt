/*
 * Sends a logout request with the signed-in client on the network dispatcher and sorts the outcome
 * into a sealed result, so callers branch on four cases instead of handling responses or
 * exceptions.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/** Tells the cloud service that this device's session ends, so its token stops working. */
class LogoutApiRequestRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class LogoutResult {
        data object Success : LogoutResult()
        /** No signed-in session to end. */
        data object NoSession : LogoutResult()
        data object NetworkError : LogoutResult()
        data class Failed(val code: Int) : LogoutResult()
    }

    suspend fun logout(): LogoutResult {
        // A null client means no signed-in account: NoSession, and no request is sent.
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return LogoutResult.NoSession
        return try {
            val response = withContext(networkDispatcher) { api.logout() }
            // Any non-2xx answer becomes Failed with its status, e.g. a 401 gives Failed(401);
            // only IOException is caught, other exceptions reach the caller.
            if (response.isSuccessful) LogoutResult.Success else LogoutResult.Failed(response.code())
        } catch (e: IOException) {
            LogoutResult.NetworkError
        }
    }
}
