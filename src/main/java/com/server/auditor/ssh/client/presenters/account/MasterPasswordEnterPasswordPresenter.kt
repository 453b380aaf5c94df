/*
 * Drives a screen where the user types the master password for a known account and signs in with
 * it. Each text change is turned into a byte array in `password`, and the auth action is enabled
 * only when the validator accepts it. A sign-in request first checks connectivity, then hands the
 * model and bytes to `loginInteractor`. Its results come back through the
 * `LoginInteractor.Callback` overrides, and error containers are first sorted onto those same
 * callbacks by `handleLoginError`. The password bytes are zeroed in place on reset, on successful
 * sign-in and on destroy.
 */
package com.server.auditor.ssh.client.presenters.account

import android.text.Editable
import apikey.ApiKeyStore
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.AuthenticationView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.interactors.PasswordInteractor
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.LoginStateController
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.sync.CurrentApiKeyRepository
import app.sync.StartupAnalyticsReporter
import app.sync.SrpSessionRepository
import app.sync.crypto.CryptoUtils
import app.helpers.checkConnectivity
import extensions.exhaustive
import keygen.LoginKeyGenerator
import login.LoginInteractor
import app.subscription.TeamPendingActionStore
import team.sync.TeamSyncManager
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.Arrays

class MasterPasswordEnterPasswordPresenter(private val authenticationModel: AuthenticationModel) : MvpPresenter<AuthenticationView>(), LoginInteractor.Callback {

    private val passwordInteractor = PasswordInteractor()
    private val appStorage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()
    /**
     * The interactor gets this presenter as its callback and `presenterScope` as its scope, so
     * every result lands in the overrides below. Each override relaunches on `presenterScope`
     * before touching `viewState`.
     */
    private val loginInteractor = LoginInteractor(
        LoginKeyGenerator(),
        AuthRepository(
            syncRestApiClientFactory = ServiceLocator.backupSyncApiClientFactory,
            ioDispatcher = ServiceLocator.ioDispatcher,
            jsonSerializer = ServiceLocator.jsonSerializer,
        ),
        SrpSessionRepository(),
        CurrentApiKeyRepository(ApiKeyStore.ApiKeyHolder()),
        ServiceLocator.cryptoProvider,
        ServiceLocator.appPreferences,
        StartupAnalyticsReporter(analytics, Dispatchers.Main),
        RepositoryProvider.getInstance().syncServiceHelper,
        appStorage,
        TeamSyncManager(
            storage = appStorage,
            pendingActionStore = TeamPendingActionStore(ServiceLocator.profileStore),
            userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                jsonSerializer = ServiceLocator.jsonSerializer,
                insensitiveKeyValueRepository = appStorage.insensitiveKeyValueRepository,
            ),
        ),
        analytics,
        presenterScope,
        this,
    )
    /**
     * Used only by `onTeamSsoRequired`, which clears it before sending the user to sign-up.
     */
    private val tokenRepository = LoginStateController(appStorage)

    /**
     * Starts empty and is replaced, not edited, on each text change. `wipePassword` zeroes
     * whatever array is current, and the array stays in the field at the same length.
     */
    private var password: ByteArray = ByteArray(0)

    /**
     * The `when` has no `else` branch, so the compiler requires a branch for every subtype of
     * `AuthenticationModel`. A new subtype will not build until it is added here.
     */
    private fun extractEmail(authentication: AuthenticationModel): String = when (authentication) {
        is EmailAuthentication -> authentication.email
        is EnterpriseSingleSignOnAuthentication -> authentication.email
        is FirebaseSingleSignOnAuthentication -> authentication.email
    }

    /**
     * Maps each typed error onto the matching callback. The types that carry a message
     * (`AppIsOutDated`, `KeyGenerationFail`, `LoginError`, `SignInInvalidCredentials`,
     * `UserScheduledToDelete`) fall back to `onUnexpectedError` when that message is blank. For
     * example, `KeyGenerationFail` with "" clears the fields instead of showing an empty error.
     */
    private fun handleLoginError(errorModel: LoginErrorContainer) {
        presenterScope.launch {
            when (val error = errorModel.typedError) {
                is LoginErrorType.AppIsOutDated -> {
                    when {
                        error.message.isNotBlank() -> onAppOutdated(error.message)
                        else -> onUnexpectedError()
                    }
                }
                is LoginErrorType.CannotInitializeClientSession -> {
                    onSessionInitFailed()
                }
                is LoginErrorType.ClientNotAgreeServerPublicData -> {
                    onClientNotAgreeServerData()
                }
                is LoginErrorType.KeyGenerationFail -> {
                    when {
                        error.message.isNotBlank() -> onKeyGenerationFailed(error.message)
                        else -> onUnexpectedError()
                    }
                }
                is LoginErrorType.LoginError -> {
                    when {
                        // Passes a `String`, so this resolves to the `onLoginError(details:
                        // String)` override, not to the public `LoginErrorContainer` overload.
                        error.message.isNotBlank() -> onLoginError(error.message)
                        else -> onUnexpectedError()
                    }
                }
                is LoginErrorType.LoginFailed -> {
                    onLoginFailed()
                }
                is LoginErrorType.LoginMinimalVersionError -> {
                    onMinimalVersionError(error.error)
                }
                is LoginErrorType.NetworkError -> {
                    onNetworkError()
                }
                is LoginErrorType.SignInInvalidCredentials -> {
                    when {
                        error.message.isNotBlank() -> onInvalidCredentials(error.message)
                        else -> onUnexpectedError()
                    }
                }
                is LoginErrorType.SignInUnexpectedError -> {
                    onUnexpectedError()
                }
                is LoginErrorType.TeamSSORequired -> {
                    onTeamSsoRequired()
                }
                is LoginErrorType.UserScheduledToDelete -> {
                    when {
                        error.message.isNotBlank() -> onUserScheduledToDelete(error.message)
                        else -> onUnexpectedError()
                    }
                }
                is LoginErrorType.AuthIsBlocked -> onAuthBlocked(error.seconds)
            }.exhaustive
        }
    }

    // True when every check of the entered password passes.
    private val isNotUsedByKeys: Boolean
        get() = listOf(passwordInteractor.validate(password)).all { it.isValid }

    /**
     * Reads a stored flag that defaults to false when the key was never written.
     */
    private val isDialogNeededToBeShown: Boolean
        get() {
            return appStorage.insensitiveKeyValueRepository.getBoolean(
                "relogin_must_send_enable_sharing_screen_shown",
                false,
            )
        }

    /**
     * Marks that the main flow should open once auth succeeds. It is called only from
     * `onSyncPreferenceChanged`, the success path.
     */
    private fun saveShouldOpenMainFlowAfterSuccessAuth() {
        val r = TermiusStorage.getInstance().insensitiveKeyValueRepository
        val editor = r.edit()
        editor.putBoolean(WelcomeScreenPresenter.SHOULD_OPEN_MAIN_FLOW_AFTER_AUTH, true)
        editor.apply()
    }

    private fun showSharingScreenIfNeeded() {
        // Only sends an analytics event. Nothing is shown from here.
        if (isDialogNeededToBeShown) analytics.sendSharingScreen()
    }

    /**
     * Swaps the auth-specific loading indicator for the general one before signing in. The
     * interactor reads the current `password` array, so `onPasswordChanged` must have run first.
     */
    private fun login() {
        viewState.hideLoadingIndicatorAuth()
        viewState.showLoadingIndicator()
        presenterScope.launch {
            loginInteractor.signIn(authenticationModel, password)
        }
    }

    // Converts the entered text to bytes, wiping every intermediate buffer.
    private fun encodePassword(password: Editable?): ByteArray {
        // Null, empty and whitespace-only input all give an empty array, which is what `validate`
        // then sees.
        if (password == null || password.isBlank()) {
            return ByteArray(0)
        }
        val chars = CharArray(password.length)
        password.getChars(0, password.length, chars, 0)

        // The result comes from a chars-to-bytes, bytes-to-chars, chars-to-bytes round trip. Each
        // intermediate array is zeroed right after it is consumed, and only the last byte array
        // survives, stored unwiped in `password`.
        val encryptedChars = CryptoUtils.charsToBytes(chars)
        Arrays.fill(chars, '\u0000')
        val decryptedChars = CryptoUtils.bytesToChars(encryptedChars)
        Arrays.fill(encryptedChars, 0.toByte())
        val encryptedPassword = CryptoUtils.charsToBytes(decryptedChars)
        Arrays.fill(decryptedChars, '\u0000')

        return encryptedPassword
    }

    /**
     * Clears the view, zeroes the bytes, then hides the authentication UI. `setAuthEnabled` is not
     * re-evaluated here.
     */
    fun resetPasswordState() {
        presenterScope.launch {
            viewState.clearFields()
            wipePassword()
            viewState.hideAuthentication()
        }
    }

    fun showUserEmail() {
        presenterScope.launch {
            viewState.showUsername(extractEmail(authenticationModel))
        }
    }

    fun onLoginError(errorModel: LoginErrorContainer) {
        handleLoginError(errorModel)
    }

    fun onLoginErrorRetry(errorModel: LoginErrorContainer) {
        handleLoginError(errorModel)
    }

    /**
     * Clears any login prompt, re-encodes the text and recomputes whether auth is enabled. This is
     * also the only place that turns auth back on after a plain `onLoginError`.
     */
    fun onPasswordChanged(password: Editable?) {
        presenterScope.launch {
            viewState.showLogin(null)
            this@MasterPasswordEnterPasswordPresenter.password = encodePassword(password)
            viewState.setAuthEnabled(isNotUsedByKeys)
        }
    }

    fun checkSyncRequired() {
        presenterScope.launch {
            // Biometric stays disabled while the connectivity check runs, so a second attempt
            // cannot start. It is turned back on only when offline or when a result callback
            // arrives.
            viewState.setBiometricEnabled(false)
            checkConnectivity { isAvailable ->
                when (isAvailable) {
                    true -> {
                        login()
                    }
                    false -> {
                        viewState.setBiometricEnabled(true)
                        viewState.hideKeyboardAuth()
                    }
                }
            }
        }
    }

    /**
     * Success path. It stores the main-flow flag, writes the sync setting from
     * `isBiometricAllowed`, clears the initial and pending sync state, starts profile and bulk
     * sync, and only then wipes the password.
     */
    override fun onSyncPreferenceChanged(isBiometricAllowed: Boolean) {
        presenterScope.launch {
            saveShouldOpenMainFlowAfterSuccessAuth()
            viewState.showAuthSuccess()
            viewState.hideLoadingIndicatorAuth()
            appStorage.setSyncEnabled(isBiometricAllowed)
            appStorage.setInitialSyncPending(false)
            appStorage.setPendingSyncState(null)
            RepositoryProvider.getInstance().syncServiceHelper.startProfileAndBulkSync()
            viewState.clearFields()
            wipePassword()
            viewState.showBiometric()
        }
    }

    /**
     * Only email accounts get the email-auth step, and the password bytes are turned back into a
     * `String` for it. Other account types just have their fields cleared.
     */
    override fun onAuthyTokenError(error: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            if (authenticationModel is EmailAuthentication) {
                viewState.showEmailAuthentication(authenticationModel, String(password))
            } else {
                viewState.clearFields()
            }
        }
    }

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.hideKeyboardAuth()
        }
    }

    /**
     * Shows the error model's `toString()` as the password error.
     */
    override fun onMinimalVersionError(error: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showPasswordError(error.toString())
        }
    }

    override fun onLoginFailed() {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.clearFields()
        }
    }

    /**
     * Hands the password, as a `String`, to the authentication view and reports the details to
     * analytics.
     */
    override fun onLoginDetailsReceived(details: String) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showAuthentication(authenticationModel, String(password))
            analytics.reportLoginError(details)
        }
    }

    override fun onKeyGenerationFailed(message: String) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showPasswordError(message)
        }
    }

    /**
     * Clears the stored login state first, so the sign-up screen starts without it.
     */
    override fun onTeamSsoRequired() {
        presenterScope.launch {
            tokenRepository.clear()
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showSignUp()
        }
    }

    override fun onClientNotAgreeServerData() {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.clearFields()
        }
    }

    /**
     * Zeroes the password bytes when the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewState.clearFields()
        wipePassword()
    }

    /**
     * Runs once per presenter, showing the account email, raising the keyboard and sending the
     * sharing event if the flag is set.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToken(extractEmail(authenticationModel))
        viewState.showKeyboardAuth()
        showSharingScreenIfNeeded()
    }

    override fun onUnexpectedError() {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.clearFields()
        }
    }

    /**
     * The details text picks the branch. "Too many failed login attempts ..." opens the help flow
     * with that message. Anything else becomes a password error and disables auth until the next
     * text change, because `onPasswordChanged` recomputes it.
     */
    override fun onLoginError(details: String) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            when {
                details.contains("Too many failed login attempts") -> {
                    viewState.showAuthorizationFlow(HelpTopic.Message(details))
                }
                else -> {
                    viewState.showPasswordError(details)
                    viewState.setAuthEnabled(false)
                }
            }
            analytics.reportLoginError(details)
        }
    }

    override fun onUserScheduledToDelete(message: String) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showAuthMessage(message)
        }
    }

    /**
     * The error is shown before the UI is restored. Analytics gets a fixed text rather than the
     * server message.
     */
    override fun onInvalidCredentials(message: String) {
        presenterScope.launch {
            viewState.showPasswordError(message)
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            analytics.reportLoginError("Invalid username/password")
        }
    }

    override fun onSessionInitFailed() {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.clearFields()
        }
    }

    override fun onAppOutdated(message: String) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showPasswordError(message)
        }
    }

    /**
     * Always shows the same throttled help topic. The argument is not used.
     */
    override fun onAuthBlocked(integer: Int?) {
        presenterScope.launch {
            viewState.showAuthSuccess()
            viewState.setBiometricEnabled(true)
            viewState.showAuthorizationFlow(HelpTopic.ThrottledLater(R.string.new_crypto_migration_security_token_throttled_later))
        }
    }

    private fun wipePassword() {
        // Zeroes the current array in place, so anything still holding this array also sees zeros.
        Arrays.fill(password, 0)
    }
}
