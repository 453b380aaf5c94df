/*
 * Builds an authenticated client, sends the change-email request on the IO dispatcher and maps the
 * HTTP answer to one result. A 2xx answer is Success, 429 is Throttled, 400, 401 and 403 are read
 * for field errors or a message, any 5xx is ServerError, and every other code is UnexpectedError.
 */
package app.sync.username

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.CommonBadRequestResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.ChangeEmailRequest
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.ChangeEmailErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Changes the signed-in account's username (its email) on the cloud service, given a security
 * token and, when two-factor auth is on, its code. Every outcome comes back as a [ChangeUsernameResult].
 */
class ChangeUsernameApiRepository(
    private val syncRestApiClientFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher,
) {
    sealed class ChangeUsernameResult {
        data object Success : ChangeUsernameResult()
        data object NetworkError : ChangeUsernameResult()
        /** The service refused the values: what is wrong with the email (title) and with the password (message). */
        data class ValidationError(val title: String?, val message: String?) : ChangeUsernameResult()
        data object UnexpectedError : ChangeUsernameResult()
        data class Throttled(val seconds: Int) : ChangeUsernameResult()
        data object ServerError : ChangeUsernameResult()
        data class Failed(val message: String) : ChangeUsernameResult()
    }

    suspend fun changeUsername(username: String, securityToken: String, otpToken: String?): ChangeUsernameResult {
        // A null client gives UnexpectedError, and no request is sent.
        val client = syncRestApiClientFactory.createAuthenticatedRestApiClient() ?: return ChangeUsernameResult.UnexpectedError
        val response = try {
            // Only an IOException from the call becomes NetworkError; any other exception reaches
            // the caller.
            withContext(ioDispatcher) { client.changeEmail(ChangeEmailRequest(username, securityToken, otpToken)) }
        } catch (e: IOException) {
            return ChangeUsernameResult.NetworkError
        }
        if (response.isSuccessful) return ChangeUsernameResult.Success
        // The error body is read once and both parsers below use the same text; a missing body
        // becomes an empty string.
        val errorText = response.errorBody()?.string().orEmpty()
        val code = response.code()
        return when {
            // Retry-After is taken as whole seconds: "30" gives Throttled(30), and a missing or
            // non-numeric header gives Throttled(0).
            code == 429 -> ChangeUsernameResult.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            code == 400 || code == 401 || code == 403 -> {
                val json = ServiceLocator.jsonSerializer
                // kotlinx serialization's decoding errors are IllegalArgumentException subtypes,
                // so a body of another shape gives null here instead of throwing.
                val fields = try {
                    json.decodeFromString(ChangeEmailErrorModel.serializer(), errorText)
                } catch (e: IllegalArgumentException) {
                    null
                }
                val message = try {
                    json.decodeFromString(CommonBadRequestResponse.serializer(), errorText).errorMessage
                } catch (e: IllegalArgumentException) {
                    null
                }
                when {
                    // Field errors win over a general message. Each list is joined with spaces, so
                    // ["taken", "invalid"] becomes "taken invalid", and a null list stays null.
                    fields?.emailErrors != null || fields?.passwordErrors != null ->
                        ChangeUsernameResult.ValidationError(fields.emailErrors?.joinToString(" "), fields.passwordErrors?.joinToString(" "))
                    // A message that decodes but is empty counts as none and falls through to
                    // UnexpectedError.
                    !message.isNullOrEmpty() -> ChangeUsernameResult.Failed(message)
                    else -> ChangeUsernameResult.UnexpectedError
                }
            }
            // Checked after 429 and 400/401/403, so for example a 404 reaches the else branch and
            // gives UnexpectedError.
            code >= 500 -> ChangeUsernameResult.ServerError
            else -> ChangeUsernameResult.UnexpectedError
        }
    }
}
