/*
 * Keeps the typed password as a byte array that is zeroed on every edit, on success and on
 * destroy, and hands it to a LoginInteractor built by newLoginInteractor with this presenter as
 * callback. Continue checks connectivity first, then starts processing and signs in. Each callback
 * shows its result in presenterScope: it ends processing with showEmptyState and picks one
 * outcome, such as finishing, moving to the two-factor or email step, an inline error, a dialog or
 * going back. Errors that later steps hand back go through handleLoginError into the same
 * callbacks, so they look like errors from this step's own sign-in.
 */
package com.server.auditor.ssh.client.presenters.account

import android.text.Editable
import apikey.ApiKeyStore
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.helpers.checkConnectivity
import app.subscription.TeamPendingActionStore
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.sync.StartupAnalyticsReporter
import app.sync.crypto.CryptoUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.interactors.PasswordInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.repositories.auth.LoginStateController
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.Analytics
import keygen.LoginKeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginInteractor
import moxy.MvpPresenter
import moxy.presenterScope
import team.sync.TeamSyncManager
import java.util.Arrays

/**
 * The sign-in flow's password step (SignInEnterPasswordScreen): signs the account in with the
 * password typed (LoginInteractor), then ends the flow with result 1; an account asking for its
 * two-factor code goes on to the code step, one waiting for approval by email to that step.
 * AuthenticationView's methods are named apart from what the screen does with them: showLoading
 * shows the email, showKeyboard goes back, showSuccess/showEmptyState start and end the
 * processing, showHelpTopic is the password's error, showHelpDialog the throttling notice,
 * hideLoading the no-internet message and navigateBack the unexpected-error one.
 */
class SignInEnterPasswordPresenter(
    private val featureType: Int,
    private val authenticationModel: AuthenticationModel,
    private val needSyncKeysAndPasswords: Boolean,
    private val needCreateTrialAccount: Boolean,
) : MvpPresenter<AuthenticationView>(), LoginInteractor.Callback {

    private val storage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()
    private val passwordInteractor = PasswordInteractor()
    /**
     * Empty until the first edit; onPasswordChanged zeroes the previous array before replacing it.
     */
    private var password: ByteArray = ByteArray(0)

    /**
     * Gets presenterScope and this presenter as callback, so the LoginInteractor.Callback
     * overrides below answer this instance's sign-in.
     */
    private val loginInteractor = newLoginInteractor(presenterScope, this)

    /**
     * The when is used as a value with no else branch, so it compiles only while these three types
     * cover AuthenticationModel; a new subtype needs a branch here.
     */
    private val email: String
        get() = when (val model = authenticationModel) {
            is EmailAuthentication -> model.email
            is EnterpriseSingleSignOnAuthentication -> model.email
            is FirebaseSingleSignOnAuthentication -> model.email
        }

    /**
     * Submit starts disabled and is enabled only by a password that passes validation in
     * onPasswordChanged.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.clearFields()
        viewState.showLoading(email)
        viewState.setProgressVisible(true)
        viewState.setPasswordVisible(false)
        viewState.setSubmitEnabled(false)
        viewState.showConfirmation()
    }

    fun onBackPressed() {
        viewState.showKeyboard()
    }

    /** The logout button stays hidden on this step (no account is signed in yet); it leaves the step. */
    fun onLogoutButtonClicked() {
        viewState.showKeyboard()
    }

    /** The biometric button stays hidden: this step keeps no password for a biometric unlock. */
    fun onBiometricButtonClicked() = Unit

    /**
     * Each edit clears the shown password error and re-runs the validity check, which also
     * re-enables submit after an error has disabled it.
     */
    fun onPasswordChanged(editable: Editable?) {
        wipePassword()
        password = encodePassword(editable)
        viewState.showHelpTopic(null)
        viewState.setSubmitEnabled(passwordInteractor.validate(password).isValid)
    }

    fun onContinueButtonClicked() {
        // showValidationErrors runs before the connectivity check. Offline, only the no-internet
        // message appears and no sign-in starts.
        viewState.showValidationErrors()
        checkConnectivity { isConnected ->
            presenterScope.launch {
                if (isConnected) {
                    viewState.showSuccess()
                    // The current password array goes in as it is; it is zeroed only on success,
                    // on destroy or by the next edit.
                    loginInteractor.signIn(authenticationModel, password)
                } else {
                    viewState.hideLoading()
                }
            }
        }
    }

    /** An error the two-factor step left for this step when it went back. */
    fun onTwoFactorCodeError(errorContainer: LoginErrorContainer) = handleLoginError(errorContainer)

    /** An error the verify-by-email step left for this step when it went back. */
    fun onEmailVerificationError(errorContainer: LoginErrorContainer) = handleLoginError(errorContainer)

    /**
     * Routes each error type to the callback with the same meaning, carrying its message or model
     * along, so a later step's failure is shown the way this step would show its own.
     */
    private fun handleLoginError(errorContainer: LoginErrorContainer) {
        when (val error = errorContainer.typedError) {
            is LoginErrorType.AppIsOutDated -> onAppOutdated(error.message)
            is LoginErrorType.CannotInitializeClientSession -> onSessionInitFailed()
            is LoginErrorType.ClientNotAgreeServerPublicData -> onClientNotAgreeServerData()
            is LoginErrorType.KeyGenerationFail -> onKeyGenerationFailed(error.message)
            is LoginErrorType.LoginError -> onLoginError(error.message)
            is LoginErrorType.LoginFailed -> onLoginFailed()
            is LoginErrorType.LoginMinimalVersionError -> onMinimalVersionError(error.error)
            is LoginErrorType.NetworkError -> onNetworkError()
            is LoginErrorType.SignInInvalidCredentials -> onInvalidCredentials(error.message)
            is LoginErrorType.SignInUnexpectedError -> onUnexpectedError()
            is LoginErrorType.TeamSSORequired -> onTeamSsoRequired()
            is LoginErrorType.UserScheduledToDelete -> onUserScheduledToDelete(error.message)
            is LoginErrorType.AuthIsBlocked -> onAuthBlocked(error.seconds)
        }
    }

    override fun onSyncPreferenceChanged(isSyncEnabled: Boolean) {
        // On success, the welcome screen is marked shown and the sync choice is stored. A pending
        // initial sync starts once, with its flag cleared first so it won't start again. The
        // password is zeroed before the flow finishes with its result.
        presenterScope.launch {
            storage.insensitiveKeyValueRepository.edit()
                .putBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_SHOWN_KEY, true)
                .apply()
            storage.setSyncEnabled(isSyncEnabled)
            if (storage.isInitialSyncPending()) {
                storage.setInitialSyncPending(false)
                storage.setPendingSyncState(null)
                RepositoryProvider.getInstance().syncServiceHelper.startProfileAndBulkSync()
            }
            wipePassword()
            viewState.showEmptyState()
            viewState.finishWithResult()
        }
    }

    override fun onAuthyTokenError(errorModel: AuthyTokenErrorModel) {
        // Only an email account moves on to the two-factor step, carrying the password as a
        // String; any other model goes back as an unexpected error.
        presenterScope.launch {
            viewState.showEmptyState()
            val model = authenticationModel
            if (model is EmailAuthentication) {
                viewState.showEmailAuthentication(model, String(password))
            } else {
                viewState.navigateBack()
            }
        }
    }

    override fun onLoginDetailsReceived(loginDetails: String) {
        // Approval by email is pending, so the model and password go on to the verify-by-email
        // step.
        presenterScope.launch {
            viewState.showEmptyState()
            viewState.showAuthenticationDetails(authenticationModel, String(password))
        }
    }

    override fun onInvalidCredentials(email: String) {
        // A non-blank email is shown as the password error and a blank one clears it. Submit stays
        // off until the next edit, and analytics gets a fixed text.
        presenterScope.launch {
            viewState.showEmptyState()
            viewState.showHelpTopic(if (email.isNotBlank()) HelpTopic.Text(email) else null)
            viewState.setSubmitEnabled(false)
            analytics.reportLoginError("Invalid username/password")
        }
    }

    override fun onLoginError(loginErrorDetails: String) {
        // Text containing the throttling phrase, e.g. "Too many failed login attempts, try later",
        // shows the throttling dialog and leaves submit as it is. Other non-blank text becomes the
        // password error and disables submit. Blank text goes back as an unexpected error.
        // Analytics gets the raw text in all three cases.
        presenterScope.launch {
            viewState.showEmptyState()
            if (loginErrorDetails.contains("Too many failed login attempts")) {
                viewState.showHelpDialog(HelpTopic.Text(loginErrorDetails))
            } else if (loginErrorDetails.isNotBlank()) {
                viewState.showHelpTopic(HelpTopic.Text(loginErrorDetails))
                viewState.setSubmitEnabled(false)
            } else {
                viewState.navigateBack()
            }
            analytics.reportLoginError(loginErrorDetails)
        }
    }

    override fun onAuthBlocked(minutes: Int?) {
        // Always shows the same throttled-later notice, whatever minutes holds.
        presenterScope.launch {
            viewState.showEmptyState()
            viewState.showHelpDialog(HelpTopic.ThrottledLater(R.string.new_crypto_migration_security_token_throttled_later))
        }
    }

    override fun onNetworkError() {
        // Sign-in could not reach the network, so the no-internet message is shown and the submit
        // state is left unchanged.
        presenterScope.launch {
            viewState.showEmptyState()
            viewState.hideLoading()
        }
    }

    override fun onKeyGenerationFailed(error: String) = showError(error)

    override fun onAppOutdated(errorMessage: String) = showError(errorMessage)

    override fun onUserScheduledToDelete(message: String) = showError(message)

    /**
     * The model's toString becomes the message text.
     */
    override fun onMinimalVersionError(errorModel: MinimalVersionErrorModel) = showError(errorModel.toString())

    override fun onTeamSsoRequired() {
        // The stored login state is cleared right away, before the coroutine shows the
        // SSO-required message.
        LoginStateController(storage).clear()
        presenterScope.launch {
            viewState.showEmptyState()
            viewState.showHelpTopic(HelpTopic.StringResource(R.string.welcome_init_vault_login_team_sso_required))
        }
    }

    override fun onSessionInitFailed() = showUnexpectedError()

    override fun onClientNotAgreeServerData() = showUnexpectedError()

    override fun onUnexpectedError() = showUnexpectedError()

    override fun onLoginFailed() = showUnexpectedError()

    override fun onDestroy() {
        // Zeroes the password when the presenter is destroyed before finishing.
        super.onDestroy()
        wipePassword()
    }

    private fun showError(message: String) {
        presenterScope.launch {
            viewState.showEmptyState()
            // A blank message falls back to the unexpected-error path.
            if (message.isNotBlank()) viewState.showLoginError(message) else viewState.navigateBack()
        }
    }

    private fun showUnexpectedError() {
        presenterScope.launch {
            viewState.showEmptyState()
            viewState.navigateBack()
        }
    }

    // The typed text as bytes; every intermediate copy is zeroed.
    private fun encodePassword(editable: Editable?): ByteArray {
        // Null or whitespace-only text, e.g. three spaces, gives an empty array without copying
        // any chars.
        if (editable == null || editable.isBlank()) return ByteArray(0)
        val chars = CharArray(editable.length)
        editable.getChars(0, editable.length, chars, 0)
        val bytes = CryptoUtils.charsToBytes(chars)
        // The char copy is zeroed once converted, so the returned bytes are the only copy this
        // method leaves.
        Arrays.fill(chars, '\u0000')
        return bytes
    }

    private fun wipePassword() {
        // Zeroes in place and keeps the same array, so password holds zeros of the old length
        // until the next edit replaces it.
        Arrays.fill(password, 0)
    }
}
