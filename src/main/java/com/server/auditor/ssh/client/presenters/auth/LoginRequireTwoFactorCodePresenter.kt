/*
 * Drives the second step of an email login when the server asks for a two-factor code. The
 * presenter keeps the typed code and enables the continue button while the code has non-whitespace
 * text. On submit it checks connectivity, then re-sends the stored email authentication with the
 * code attached through a LoginInteractor built at construction. The interactor reports back
 * through the Callback overrides here. They hide progress and then do one of four things: show an
 * error and go back, show a code error and stay, open the login-details screen, or on success save
 * the sync choice, maybe start the first sync, zero the password bytes and finish login.
 */
package com.server.auditor.ssh.client.presenters.auth

import app.helpers.checkConnectivity
import app.subscription.TeamPendingActionStore
import app.sync.SrpSessionRepository
import app.sync.StartupAnalyticsReporter
import app.sync.CurrentApiKeyRepository
import app.di.RepositoryProvider
import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.auth.TwoFactorCodeContract
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.Analytics
import apikey.ApiKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginInteractor
import moxy.MvpPresenter
import moxy.presenterScope
import keygen.LoginKeyGenerator
import team.sync.TeamSyncManager

/**
 * encodedPassword is the caller's array, not a copy, so zeroing it after a successful login also
 * clears the caller's bytes.
 */
class LoginRequireTwoFactorCodePresenter(
    private val emailAuthentication: EmailAuthentication,
    private val encodedPassword: ByteArray,
) :
    MvpPresenter<TwoFactorCodeContract>(), LoginInteractor.Callback {

    private val storage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()
    /**
     * Holds the latest text from onCodeChanged. It starts empty, so submitting before any typing
     * shows the empty-code error.
     */
    private var code = ""

    /**
     * Built eagerly when the presenter is created. It receives presenterScope and this presenter
     * as callback, so every sign-in result comes back through the override methods below rather
     * than as a return value.
     */
    private val loginInteractor: LoginInteractor = run {
        val serviceLocator = ServiceLocator
        LoginInteractor(
            constraintSet = LoginKeyGenerator(),
            authRepository = AuthRepository(
                syncRestApiClientFactory = serviceLocator.backupSyncApiClientFactory,
                ioDispatcher = serviceLocator.ioDispatcher,
                jsonSerializer = serviceLocator.jsonSerializer,
            ),
            srpSessionRepository = SrpSessionRepository(),
            sessionKeyRepository = CurrentApiKeyRepository(ApiKeyStore.ApiKeyHolder()),
            deviceInfoProvider = serviceLocator.cryptoProvider,
            appPreferences = serviceLocator.appPreferences,
            startupAnalyticsReporter = StartupAnalyticsReporter(analytics, Dispatchers.Main),
            syncServiceHelper = RepositoryProvider.getInstance().getSyncServiceHelper(),
            storage = storage,
            teamSyncManager = TeamSyncManager(
                storage,
                pendingActionStore = TeamPendingActionStore(serviceLocator.profileStore),
                userAvatarDownloadAttemptTimestampRepository = UserAvatarDownloadAttemptTimestampRepository(
                    serviceLocator.jsonSerializer,
                    storage.getInsensitiveKeyValueRepository()
                ),
            ),
            analyticsAdapter = analytics,
            coroutineScope = presenterScope,
            callback = this,
        )
    }

    /**
     * Writes true under the welcome screen key in the insensitive key-value store, so logging in
     * here also counts as having seen the welcome screen.
     */
    private fun markWelcomeScreenShown() {
        val sharedPreferences = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()

        with(sharedPreferences.edit()) {
            putBoolean(WelcomeScreenPresenter.WELCOME_SCREEN_SHOWN_KEY, true)
            apply()
        }
    }

    private fun submitTwoFactorCode() {
        viewState.showProgress()
        // copy replaces only the code and keeps every other field. emailAuthentication itself
        // stays unchanged, so each retry starts from the same base with the newest code.
        val authenticationWithTwoFactorCode = emailAuthentication.copy(code = code)
        presenterScope.launch {
            loginInteractor.signIn(authenticationWithTwoFactorCode, encodedPassword)
        }
    }

    /**
     * Overwrites every byte with 0. Only onSyncPreferenceChanged calls it, after login has
     * succeeded. The error callbacks leave the bytes intact, and onLoginDetailsReceived still
     * reads them.
     */
    private fun zeroEncodedPassword() {
        encodedPassword.fill(0)
    }

    /**
     * For example, "   " gives false and " 12 " gives true, so whitespace-only input keeps the
     * continue button disabled.
     */
    private fun isCodeNotBlank(): Boolean = code.isNotEmpty() && !code.isBlank()

    /**
     * Only an empty code is rejected here. Whitespace-only text still goes on to the connectivity
     * check and can be submitted.
     */
    fun verifyCodeAndSubmit() {
        presenterScope.launch {
            if (code.isEmpty()) {
                viewState.showEmptyCodeError()
            } else {
                checkConnectivity { isConnected ->
                    if (!isConnected) {
                        // When offline, no request is made and progress was never shown, so both
                        // the unavailable state and a NetworkError are shown and the user stays on
                        // this screen.
                        viewState.onNetworkUnavailable()
                        viewState.showLoginError(LoginErrorContainer(LoginErrorType.NetworkError))
                    } else {
                        submitTwoFactorCode()
                    }
                }
            }
        }
    }

    /**
     * Each edit clears any earlier code error, whether it came from Authy or from the empty check,
     * before the button state is recomputed.
     */
    fun onCodeChanged(code: String) {
        presenterScope.launch {
            this@LoginRequireTwoFactorCodePresenter.code = code
            viewState.showCodeError(null)
            viewState.setContinueButtonEnabled(isEnabled = isCodeNotBlank())
        }
    }

    /**
     * This is the success path. The order matters. The pending flag and the pending sync state are
     * cleared before the profile and bulk sync starts, so a later login does not start that first
     * sync again. The password is zeroed only after that, and the screen closes last.
     */
    override fun onSyncPreferenceChanged(isSyncEnabled: Boolean) {
        presenterScope.launch {
            markWelcomeScreenShown()

            storage.setSyncEnabled(isSyncEnabled)

            if (storage.isInitialSyncPending()) {
                storage.setInitialSyncPending(false)
                storage.setPendingSyncState(null)
                RepositoryProvider.getInstance().syncServiceHelper.startProfileAndBulkSync()
            }

            zeroEncodedPassword()

            viewState.finishLogin()
        }
    }

    override fun onAuthyTokenError(errorModel: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.hideProgress()
            // Takes the first Authy message, or an empty string if the list is null or empty. A
            // blank message falls back to the generic invalid-code error. The screen stays open so
            // the user can retry.
            val authyErrorMessage = errorModel.authyErrors?.firstOrNull().orEmpty()
            if (authyErrorMessage.isNotBlank()) {
                viewState.showCodeError(authyErrorMessage)
            } else {
                viewState.showInvalidCodeError()
            }
        }
    }

    /**
     * Unlike most callbacks, this one and onTeamSsoRequired call the view directly instead of
     * inside presenterScope.launch, and they do not hide progress before going back.
     */
    override fun onKeyGenerationFailed(error: String) {
        viewState.showLoginError(LoginErrorContainer(LoginErrorType.KeyGenerationFail(error)))
        viewState.navigateBack()
    }

    override fun onTeamSsoRequired() {
        viewState.showLoginError(LoginErrorContainer(LoginErrorType.TeamSSORequired))
        viewState.navigateBack()
    }

    override fun onSessionInitFailed() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.CannotInitializeClientSession))
            viewState.navigateBack()
        }
    }

    override fun onClientNotAgreeServerData() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.ClientNotAgreeServerPublicData))
            viewState.navigateBack()
        }
    }

    /**
     * A network error does not navigate back, so the user can retry the same code after
     * reconnecting.
     */
    override fun onNetworkError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.onNetworkUnavailable()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.NetworkError))
        }
    }

    override fun onMinimalVersionError(errorModel: MinimalVersionErrorModel) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.LoginMinimalVersionError(errorModel)))
            viewState.navigateBack()
        }
    }

    override fun onUnexpectedError() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.SignInUnexpectedError))
            viewState.navigateBack()
        }
    }

    /**
     * Shows the error and goes back without calling hideProgress.
     */
    override fun onLoginFailed() {
        presenterScope.launch {
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.LoginFailed))
            viewState.navigateBack()
        }
    }

    /**
     * The loginDetails text is not forwarded. The password bytes are decoded as UTF-8 into a
     * String for the next screen, which is why zeroing must not happen before this point.
     */
    override fun onLoginDetailsReceived(loginDetails: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.navigateToLoginDetails(
                mail = emailAuthentication,
                password = String(encodedPassword),
            )
        }
    }

    /**
     * minutes may be null and is passed through unchanged to the error type.
     */
    override fun onAuthBlocked(minutes: Int?) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.AuthIsBlocked(minutes)))
            viewState.navigateBack()
        }
    }

    override fun onLoginError(loginErrorDetails: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.LoginError(loginErrorDetails)))
            viewState.navigateBack()
        }
    }

    override fun onUserScheduledToDelete(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.UserScheduledToDelete(message)))
            viewState.navigateBack()
        }
    }

    override fun onInvalidCredentials(email: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.SignInInvalidCredentials(email)))
            viewState.navigateBack()
        }
    }

    override fun onAppOutdated(errorMessage: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(LoginErrorType.AppIsOutDated(errorMessage)))
            viewState.navigateBack()
        }
    }

    /**
     * initViews runs once for the presenter's first view. updateView in attachView runs on every
     * attach, including re-attaching a recreated view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
    }

    override fun attachView(view: TwoFactorCodeContract?) {
        super.attachView(view)
        viewState.updateView()
    }

    /**
     * Only navigates back. It does not call hideProgress itself.
     */
    fun hideLoadingState() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }
}
