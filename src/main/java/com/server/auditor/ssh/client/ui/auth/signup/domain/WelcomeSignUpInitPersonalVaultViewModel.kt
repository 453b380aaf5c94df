/*
 * Runs the sign-up-then-login sequence for a new personal vault and publishes its progress as one
 * observable status. A caller invokes initProcess, which moves the status from Idle to Progress
 * and starts the sign-up interactor with the stored authentication model and password. Only a
 * successful sign-up goes on to the login interactor, which reuses the same two values. Every
 * other outcome becomes an Error or EmailVerificationError status, with text from a resource
 * string or from the result itself, and Success is set only when login reports the user as signed
 * in. All writes go through one MutableStateFlow, and the nested factory takes the Application
 * from CreationExtras so a ViewModelProvider can build the model.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus
import com.server.auditor.ssh.client.utils.analytics.Analytics
import app.di.ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository

/**
 * Keeps a reference to the password ByteArray for the life of the model, and the same array is
 * handed first to sign-up and then to login, so its contents must stay intact until the login call
 * has run.
 */
class WelcomeSignUpInitPersonalVaultViewModel(
    private var authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The same instance is passed into the sign-up interactor, so the session started in init and
     * the interactor's events go through the object held here.
     */
    private val analytics: Analytics = Analytics.getInstance()

    /**
     * Single source of the screen state: it starts at Idle and is written only by the
     * compare-and-set loops below, moving to Progress and then to one of Error,
     * EmailVerificationError or Success.
     */
    private val _isProgress =
        MutableStateFlow<SignUpProgressStatus>(SignUpProgressStatus.Idle)

    /**
     * Read-only view for observers; asStateFlow wraps the flow so callers cannot cast it back to
     * the mutable type and write to it.
     */
    val status: StateFlow<SignUpProgressStatus> = _isProgress.asStateFlow()

    init {
        // Runs once per model instance, at construction, so the session is already started before
        // initProcess can hand analytics to the interactor.
        analytics.startSession()
    }

    // Switches to the progress state and starts the sign-up flow
    fun initProcess() {
        viewModelScope.launch {
            // Compare-and-set retry loop, the pattern used for every state change in this class.
            // It reads the current value and swaps only if nothing changed it in between, retrying
            // otherwise. With a single writer the first attempt succeeds; for example, Idle is
            // read and replaced by Progress at once.
            while (true) {
                val oldState = _isProgress.value
                if (_isProgress.compareAndSet(oldState, SignUpProgressStatus.Progress)) {
                    // Called only once Progress is set, so observers see the progress state before
                    // any sign-up work begins; startActualSignUp launches its own coroutine and
                    // returns immediately, so the break follows right away.
                    startActualSignUp()
                    break
                }
            }
        }
    }

    /**
     * Runs the sign-up interactor with the stored model and password and translates its result.
     * Only SignUpSuccess leads on, to login, and every other result ends the flow with an error
     * status.
     */
    private fun startActualSignUp() {
        viewModelScope.launch {
            // Each attempt builds its own interactor and SrpSessionRepository instance, so no
            // instance is reused between calls.
            val item = SignUpInteractorWithResult(
                sessionRepository = SrpSessionRepository(),
                analytics = analytics
            ).execute(authenticationModel, password)
            // Fixed-outcome results get a localized string from the application's resources, while
            // results that carry a message show that message unchanged.
            when (item) {
                SignUpInteractorWithResult.Result.SignUpSuccess -> {
                    // Status is left at Progress here; the final status comes from the login
                    // result in startLogin.
                    startLogin()
                }
                // Generic failure text; the loop replaces whatever the current status is, normally
                // Progress.
                SignUpInteractorWithResult.Result.SignUpFailed -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.welcome_init_vault_signup_failed
                                    )
                                )
                            )
                        ) break
                    }
                }
                // Network and throttling failures use the same string resources as the matching
                // login outcomes below, so both phases show identical text for these cases.
                SignUpInteractorWithResult.Result.SignUpNetworkError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_network_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                SignUpInteractorWithResult.Result.SignUpThrottlingError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.request_throttled_undefined
                                    )
                                )
                            )
                        ) break
                    }
                }
                // Unexpected sign-up errors share their resource with four login outcomes:
                // CannotInitializeClientSession, ClientNotAgreeServerPublicData, LoginFailed and
                // SignInUnexpectedError.
                SignUpInteractorWithResult.Result.SignUpUnexpectedError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_unexpected_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpInvalidReCaptcha -> {
                    // The reCAPTCHA result carries its own message, which is shown as is; the
                    // smart cast on item in this branch makes message accessible.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpIntegrityCheckFailed -> {
                    // The status type depends on how the account authenticates. Only
                    // EmailAuthentication gets EmailVerificationError, which observers can tell
                    // apart from a generic Error, and any other model gets Error with the same
                    // message.
                    if (authenticationModel is EmailAuthentication ) {
                        while (true) {
                            val oldState = _isProgress.value
                            if (_isProgress.compareAndSet(
                                    oldState,
                                    SignUpProgressStatus.EmailVerificationError(
                                        item.message
                                    )
                                )
                            ) break
                        }
                    } else {
                        while (true) {
                            val oldState = _isProgress.value
                            if (_isProgress.compareAndSet(
                                    oldState,
                                    SignUpProgressStatus.Error(
                                        item.message
                                    )
                                )
                            ) break
                        }
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpUserAlreadyExists -> {
                    // An existing account also ends the flow with Error; no switch to login
                    // happens here, because only SignUpSuccess calls startLogin.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                is SignUpInteractorWithResult.Result.SignUpEmailVerificationFailed -> {
                    // Same split as the integrity-check branch: an email-based model turns the
                    // failure into EmailVerificationError, and anything else into a plain Error.
                    if (authenticationModel is EmailAuthentication ) {
                        while (true) {
                            val oldState = _isProgress.value
                            if (_isProgress.compareAndSet(
                                    oldState,
                                    SignUpProgressStatus.EmailVerificationError(
                                        item.message
                                    )
                                )
                            ) break
                        }
                    } else {
                        while (true) {
                            val oldState = _isProgress.value
                            if (_isProgress.compareAndSet(
                                    oldState,
                                    SignUpProgressStatus.Error(
                                        item.message
                                    )
                                )
                            ) break
                        }
                    }
                }
            }
        }
    }

    /**
     * Signs in with the credentials just registered and sets the final status: Success on
     * UserSuccessfullySignedIn, otherwise an Error whose text comes from the result or a resource
     * string.
     */
    private fun startLogin() {
        // Launched as its own coroutine from inside the sign-up coroutine. Both belong to
        // viewModelScope, so clearing the model cancels either one mid-flight.
        viewModelScope.launch {
            // The dependency graph for login is built fresh on each call. Shared singletons come
            // from ServiceLocator, while the repositories are new instances.
            val item = LoginWithEncryptionKeysInteractorWithResult(
                authRepository = AuthRepository(ServiceLocator.backupSyncApiClientFactory, ServiceLocator.ioDispatcher, ServiceLocator.jsonSerializer),
                srpSessionRepository = SrpSessionRepository(),
                currentApiKeyRepository = CurrentApiKeyRepository(),
                syncServiceHelper = ServiceLocator.syncServiceHelper,
            ).login(
                authenticationModel,
                password
            )
            // No branch here produces EmailVerificationError; every login failure maps to a plain
            // Error.
            when (item) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    // An outdated app shows the result's message, while the minimal-version case
                    // below takes its text from a nested error list instead.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    // Blocked authentication is shown with the throttling text rather than with
                    // anything carried by the result.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.request_throttled_undefined
                                    )
                                )
                            )
                        ) break
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_unexpected_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                // Both client-session failures fall back to the same generic unexpected-error text
                // as session initialization.
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_unexpected_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    // Key generation failures show the result's message unchanged.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    // A required login approval is not kept as a pending state; it ends the flow
                    // with Error, using the result's details field rather than a message.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.details
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.details
                                )
                            )
                        ) break
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_unexpected_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    // Shows the first message of item.error.error, which has to hold at least one
                    // entry because first() throws on an empty list.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.error.error.first()
                                )
                            )
                        ) break
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_network_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    // Uses the first Authy error when the list exists and has entries. A null list
                    // and an empty one both fall through to the local OTP error text; for example,
                    // authyErrors = [] gives the resource string.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.error.authyErrors?.firstOrNull() ?: getApplication<Application>().getString(
                                        R.string.welcome_init_vault_login_otp_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                    // Invalid credentials right after a successful sign-up still end in Error with
                    // the result's message.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.login_registration_unexpected_error
                                    )
                                )
                            )
                        ) break
                    }
                }
                // A Team SSO requirement ends the flow with fixed resource text; no other sign-in
                // path is started from here.
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    getApplication<Application>().getString(
                                        R.string.welcome_init_vault_login_team_sso_required
                                    )
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                    // Accounts scheduled for deletion show the result's message.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Error(
                                    item.message
                                )
                            )
                        ) break
                    }
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // The only path to Success, reached only after both sign-up and login have
                    // succeeded.
                    while (true) {
                        val oldState = _isProgress.value
                        if (_isProgress.compareAndSet(
                                oldState,
                                SignUpProgressStatus.Success
                            )
                        ) break
                    }
                }
            }

        }
    }

    /**
     * Factory for ViewModelProvider that captures the model and password, because the default
     * Android factory can only pass the Application to a constructor.
     */
    class AuthenticationViewModelFactory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is not checked, so the unchecked cast to T holds only when the provider asks
         * for this model class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The Application comes from CreationExtras; checkNotNull throws IllegalStateException
            // when the provider did not supply APPLICATION_KEY.
            return WelcomeSignUpInitPersonalVaultViewModel(
                authenticationModel,
                password,
                application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
        }
    }
}
