/*
 * Runs one reset request through the auth repository and turns its result into exactly one
 * callback call. Known failures are split by kind, so the caller can show a message, a wait time
 * or a connection problem.
 */
package passwordreset

import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import java.io.IOException

/** Asks the cloud service to mail an account's password reset instructions and tells the callback how it went. */
class PasswordResetSender(
    private val authRepository: AuthRepository,
    private val callback: Callback,
) {
    interface Callback {
        /** The instructions are on their way. */
        fun showResetPasswordForm()
        fun showError(error: String)
        fun onThrottled(retryAfter: Int)
        fun onConnectionError(e: Exception)
        fun onFailure(e: Exception)
        fun onGenericFailure()
    }

    /**
     * No dispatcher is switched here, so the callback methods run in whatever context the calling
     * coroutine resumes in.
     */
    suspend fun send(email: String) {
        when (val result = authRepository.resetPassword(email)) {
            AuthRepository.Result.ResetInstructionsSent -> callback.showResetPasswordForm()
            is AuthRepository.Result.InvalidCredentials -> callback.showError(result.message)
            is AuthRepository.Result.Throttled -> callback.onThrottled(result.seconds)
            // NetworkError carries no exception, so a new IOException with a fixed message is
            // built for it. UnexpectedError puts its code into the message: code 500 gives
            // "Unexpected answer 500.".
            AuthRepository.Result.NetworkError -> callback.onConnectionError(IOException("The cloud service cannot be reached."))
            is AuthRepository.Result.UnexpectedError -> callback.onFailure(IOException("Unexpected answer ${result.code}."))
            else -> callback.onGenericFailure()
        }
    }
}
