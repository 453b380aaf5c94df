package app.twofactor

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TwoFactorAuthRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * Turns the account's two-factor auth on and off with the cloud service, given the current code
 * and the account's password, and tells how it went: done, a code wanted, the password refused,
 * a wait (throttled), the service's message, no network, or no signed-in session.
 */
class TwoFactorAuthRepository(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
) {

    sealed class Result {
        data object Success : Result()
        /** What the service said about the request (400). */
        data class Message(val text: String) : Result()
        /** The service refused the request for this account (403). */
        data class Alert(val text: String) : Result()
        /** Any other failure the service answered with. */
        data class Warning(val text: String) : Result()
        /** Too many tries: another may follow after [seconds]. */
        data class Retry(val seconds: Long) : Result()
        data object CodeRequired : Result()
        /** The password (or the code) was not the account's (401). */
        data object Rejected : Result()
        data object Offline : Result()
        /** No signed-in session to ask with. */
        data object Closed : Result()
    }

    suspend fun enable(code: String, password: String): Result =
        send(code) { it.enableTwoFactorAuth(TwoFactorAuthRequest(code, password)) }

    suspend fun disable(code: String, password: String): Result =
        send(code) { it.disableTwoFactorAuth(TwoFactorAuthRequest(code, password)) }

    private suspend fun send(
        code: String,
        call: suspend (com.server.auditor.ssh.client.synchronization.retrofit.SyncRestInterface) -> Response<Unit>,
    ): Result {
        if (code.isBlank()) return Result.CodeRequired
        val api = restApiClientFactory.createAuthenticatedRestApiClient() ?: return Result.Closed
        val response = try {
            withContext(networkDispatcher) { call(api) }
        } catch (e: IOException) {
            return Result.Offline
        }
        if (response.isSuccessful) return Result.Success
        val message = try {
            ServiceLocator.jsonSerializer.decodeFromString(
                CommonApiErrorResponse.serializer(), response.errorBody()?.string().orEmpty()
            ).errorMessage
        } catch (e: IllegalArgumentException) {
            null
        } ?: response.message()
        return when (response.code()) {
            400 -> Result.Message(message)
            401 -> Result.Rejected
            403 -> Result.Alert(message)
            429 -> Result.Retry(response.headers()["Retry-After"]?.toLongOrNull() ?: 60L)
            else -> Result.Warning(message)
        }
    }
}
