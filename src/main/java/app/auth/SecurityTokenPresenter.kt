/*
 * Changes the account username, which first requires a security token, and reports every outcome
 * through a view callback. updateUsername chooses how the token is obtained. When logged out,
 * submitSecurityToken asks the token repository using the encoded psk. When logged in,
 * obtainSecurityToken passes the psk and the stored api key token to the interactor. Both paths
 * send a successful token to changeUsername, which calls the username API and, on success, saves
 * the new username into the stored api key. loadUsername separately reads the saved username for
 * display.
 */
package app.auth

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository.SecurityTokenResult
import app.helpers.DurationFormatterKt.formatSeconds
import app.helpers.identity
import storage.KeyValueStorage
import app.sync.auth.ObtainSecurityTokenInteractor
import app.sync.auth.ObtainSecurityTokenInteractor.ObtainSecurityTokenResult
import app.sync.crypto.CryptoUtils
import app.sync.keys.ApiKeyStorage
import app.sync.username.ChangeUsernameApiRepository
import app.sync.username.ChangeUsernameApiRepository.ChangeUsernameResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own. Each public suspend method ends by calling the callback on
 * the caller's coroutine context.
 */
class SecurityTokenPresenter(
    private val securityTokenApiRepository: SecurityTokenApiRepository,
    private val obtainSecurityTokenInteractor: ObtainSecurityTokenInteractor,
    private val changeUsernameApiRepo: ChangeUsernameApiRepository,
    private val termiusStorage: TermiusStorage,
    private val keyValueStorage: KeyValueStorage,
    private val callback: SecurityTokenView
) {

    /**
     * The psk is encoded and asserted non-null, so a null encoding throws before any result branch
     * runs.
     */
    private suspend fun submitSecurityToken(username: String, psk: ByteArray, authToken: String?) {
        val result = securityTokenApiRepository.fetchSecurityToken(CryptoUtils.encodeBytes(psk)!!)
        // Because this when is the receiver of identity(), it is an expression, and the compiler
        // requires every SecurityTokenResult case to be handled.
        when (result) {
            is SecurityTokenResult.Success -> changeUsername(username, authToken, result.token)
            // A network error puts its text in the title slot with an empty message. Most other
            // failures here put the text in the message slot.
            SecurityTokenResult.NetworkError -> callback.showMessage(TermiusApplication.getAppContext().getString(R.string.login_registration_network_error), "")
            SecurityTokenResult.EmptyResponse -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            is SecurityTokenResult.UnexpectedError -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            is SecurityTokenResult.Throttled ->
                callback.showMessage(
                    "",
                    TermiusApplication.getAppContext().getString(
                        R.string.new_crypto_migration_security_token_throttled_mm_ss,
                        formatSeconds(result.seconds)
                    )
                )
            SecurityTokenResult.BadRequest -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            is SecurityTokenResult.ServerError -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            is SecurityTokenResult.Failure -> callback.showMessage(result.title, result.message)
            SecurityTokenResult.InvalidResponse -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
        }.identity()
    }

    /**
     * A missing api key or token becomes an empty string, so the interactor is still called rather
     * than this method stopping early.
     */
    private suspend fun obtainSecurityToken(username: String, psk: ByteArray, authToken: String?) {
        val apiKey = termiusStorage.apiKey
        val token = apiKey?.token ?: ""
        val result = obtainSecurityTokenInteractor.obtainSecurityToken(psk, token)
        when (result) {
            is ObtainSecurityTokenResult.Success -> changeUsername(username, authToken, result.token)
            ObtainSecurityTokenResult.BadRequest -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            ObtainSecurityTokenResult.EmptyResponse -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            is ObtainSecurityTokenResult.UnexpectedError -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            ObtainSecurityTokenResult.ServerError -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            ObtainSecurityTokenResult.RequestFailed -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            // ThrottledLater carries no wait time, so a generic "later" text is shown instead of
            // the formatted countdown used elsewhere.
            ObtainSecurityTokenResult.ThrottledLater -> callback.showMessage(
                "",
                TermiusApplication.getAppContext().getString(R.string.new_crypto_migration_security_token_throttled_later)
            )
            is ObtainSecurityTokenResult.Failed -> callback.showMessage("", result.message)
            ObtainSecurityTokenResult.InvalidResponse -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error))
            // OutdatedApp gets its own message so the user is told to update rather than shown the
            // generic error.
            ObtainSecurityTokenResult.OutdatedApp -> callback.showMessage("", TermiusApplication.getAppContext().getString(R.string.outdated_app_error_message))
            ObtainSecurityTokenResult.NetworkError -> callback.showMessage(TermiusApplication.getAppContext().getString(R.string.login_registration_network_error), "")
        }
    }

    /**
     * authToken is forwarded untouched from updateUsername and is null when the caller omits it.
     */
    private suspend fun changeUsername(username: String, authToken: String?, token: String) {
        when (val changeUsernameResult = changeUsernameApiRepo.changeUsername(username, token, authToken)) {
            ChangeUsernameResult.Success -> {
                // The key is read from the TermiusStorage singleton at this moment, not from the
                // injected termiusStorage field.
                val apiKey = TermiusStorage.getInstance().apiKey
                // With no stored api key the assignment is skipped, yet save still runs with null
                // and onSuccess still fires.
                apiKey?.username = username
                ApiKeyStorage.save(keyValueStorage, apiKey)
                callback.onSuccess()
            }
            ChangeUsernameResult.NetworkError -> callback.showMessage(TermiusApplication.getAppContext().getString(R.string.login_registration_network_error), "")
            is ChangeUsernameResult.ValidationError ->
                callback.showMessage(
                    changeUsernameResult.title ?: "",
                    changeUsernameResult.message ?: ""
                )
            // Unexpected and server errors in this step put their text in the title slot with an
            // empty message.
            ChangeUsernameResult.UnexpectedError -> callback.showMessage(TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error), "")
            is ChangeUsernameResult.Throttled ->
                callback.showMessage(
                    "",
                    TermiusApplication.getAppContext().getString(
                        R.string.new_crypto_migration_security_token_throttled_mm_ss,
                        formatSeconds(changeUsernameResult.seconds)
                    )
                )
            ChangeUsernameResult.ServerError -> callback.showMessage(TermiusApplication.getAppContext().getString(R.string.login_registration_unexpected_error), "")
            is ChangeUsernameResult.Failed -> callback.showError(changeUsernameResult.message)
        }.identity()
    }

    /**
     * Login state alone picks the route. A logged-out user gets a token from the psk only, while a
     * logged-in user also sends the stored api key token.
     */
    suspend fun updateUsername(username: String, psk: ByteArray, authToken: String? = null) {
        if (!termiusStorage.isLoggedIn()) {
            submitSecurityToken(username, psk, authToken)
        } else {
            obtainSecurityToken(username, psk, authToken)
        }
    }

    /**
     * A missing entry yields an empty byte array and therefore an empty username string. The
     * storage read runs on the IO dispatcher, and the callback runs after withContext returns.
     */
    suspend fun loadUsername() {
        val username = withContext(Dispatchers.IO) {
            String(keyValueStorage.getBytes("6170695F757365726E616D65", ByteArray(0)), Charsets.UTF_8)
        }
        callback.onUsernameLoaded(username)
    }

    /**
     * Either argument to showMessage may be an empty string, depending on which failure produced
     * it.
     */
    interface SecurityTokenView {
        fun onUsernameLoaded(username: String)
        fun showMessage(title: String, message: String)
        fun showError(text: String)
        fun onSuccess()
    }

    companion object
}
