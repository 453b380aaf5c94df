/*
 * Sends the requested service-watch flag with the signed-in client on the network dispatcher and
 * maps the outcome to a sealed result. No client gives NoSession, a 2xx answer Success, another
 * status Failed with that code, and an IOException NetworkError.
 */
package app.assist

import com.server.auditor.ssh.client.synchronization.retrofit.LogoutServiceWatchRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/** Turns the account's service watch (the cloud service ending this device's session remotely) on or off. */
class LogoutServiceWatchRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class UpdateResult {
        data object Success : UpdateResult()
        data object NoSession : UpdateResult()
        data object NetworkError : UpdateResult()
        data class Failed(val code: Int) : UpdateResult()
    }

    /**
     * The requested state is sent as given and nothing is stored here, so a result other than
     * Success leaves no local trace of the attempt.
     */
    suspend fun updateServiceWatchState(enabled: Boolean): UpdateResult {
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return UpdateResult.NoSession
        return try {
            val response = withContext(networkDispatcher) { api.updateServiceWatch(LogoutServiceWatchRequest(enabled)) }
            if (response.isSuccessful) UpdateResult.Success else UpdateResult.Failed(response.code())
        } catch (e: IOException) {
            // Only IOException is turned into a result; any other exception reaches the caller.
            UpdateResult.NetworkError
        }
    }
}
