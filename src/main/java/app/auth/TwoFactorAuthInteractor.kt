package app.auth

import app.twofactor.TwoFactorRegistrar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication

/**
 * Registers the phone number that Authy sends two-factor codes to, and tells its listener how it
 * went: the token to go on with, a message to show, or that the session is gone and the setup
 * closes.
 */
class TwoFactorAuthInteractor(
    private val registrar: TwoFactorRegistrar,
    private val listener: TwoFactorAuthListener,
) {

    interface TwoFactorAuthListener {
        fun onTokenReceived(token: String)
        fun onMessageReceived(message: String)
        fun onSuccess()
        fun onCloseRequested()
    }

    suspend fun sendCode(phoneNumber: String, token: String) {
        val context = TermiusApplication.getAppContext()
        when (val result = registrar.register(phoneNumber, token)) {
            is TwoFactorRegistrar.RegisterResult.Success -> listener.onTokenReceived(result.secureToken)
            is TwoFactorRegistrar.RegisterResult.BadRequestError -> listener.onMessageReceived(result.error)
            is TwoFactorRegistrar.RegisterResult.UnauthenticatedError -> listener.onCloseRequested()
            TwoFactorRegistrar.RegisterResult.NetworkError ->
                listener.onMessageReceived(context.getString(R.string.two_factor_no_network))
            TwoFactorRegistrar.RegisterResult.UnexpectedError ->
                listener.onMessageReceived(context.getString(R.string.login_registration_unexpected_error))
        }
    }
}
