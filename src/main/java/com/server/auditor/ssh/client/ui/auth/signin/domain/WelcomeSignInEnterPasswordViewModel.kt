/*
 * Runs the password step of the welcome sign-in. It keeps the typed password as bytes, runs a
 * login through LoginWithEncryptionKeysInteractorWithResult when the user continues, and exposes
 * the outcome to the UI. State flows hold the password, a progress flag and an error text. Two
 * buffered channels carry one-shot events: a finish action on success, and navigation requests for
 * login approval or OTP. The login reads whatever the password flow holds when its coroutine runs,
 * so updatePassword must come before onContinueClicked. onApiError routes errors raised elsewhere
 * in the flow into the same error text.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ServiceLocator
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.utils.analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import navigation.EnterPasswordNavigation

/**
 * Takes the AuthenticationModel of the account being signed in. It extends AndroidViewModel so
 * that error texts can be loaded from string resources through the Application.
 */
internal class WelcomeSignInEnterPasswordViewModel(
    private val authenticationModel: AuthenticationModel,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Builds the view model from the given model and the Application found in CreationExtras.
     * checkNotNull throws IllegalStateException when APPLICATION_KEY is absent. The unchecked cast
     * assumes modelClass is this view model.
     */
    internal class Factory(private val authenticationModel: AuthenticationModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return WelcomeSignInEnterPasswordViewModel(
                authenticationModel = authenticationModel,
                application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
        }
    }

    private val analytics = AnalyticsManager.getInstance()

    /**
     * Reports the screen as shown once per view model instance, so a configuration change that
     * keeps the instance reports nothing new. The analytics property must stay declared above this
     * block, because Kotlin runs initializers in text order.
     */
    init {
        analytics.reportEnterPasswordScreenShown(
            analytics.getAuthenticationType(authenticationModel)
        )
    }

    /**
     * Buffered channels keep events sent while no collector is active until the UI collects them.
     * receiveAsFlow hands each event to a single collector and does not replay it, unlike a state
     * flow.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin = _onSuccessLogin.receiveAsFlow()
    private val _navigateRequest = Channel<Any>(Channel.BUFFERED)
    val navigateRequest = _navigateRequest.receiveAsFlow()

    /**
     * Starts as an empty array. StateFlow skips values equal to the current one, and arrays
     * compare by reference, so a new array always emits while a mutated same instance would not.
     */
    private val _password = MutableStateFlow(byteArrayOf())
    val password = _password.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /**
     * An empty string means no error is shown. onContinueClicked resets it to empty at the start
     * of each attempt.
     */
    private val _apiError = MutableStateFlow("")
    val apiError = _apiError.asStateFlow()

    /**
     * Maps each error type to display text. Server-supplied messages are shown as they are, the
     * blocked case gets the throttling text, the network case gets the connectivity text, and the
     * session, SRP-agreement, failed-login, unexpected and SSO cases share the generic
     * unexpected-error text.
     */
    fun onApiError(error: LoginErrorContainer) {
        viewModelScope.launch {
            when (val errorType = error.typedError) {
                is LoginErrorType.AppIsOutDated -> {
                    _apiError.value = errorType.message
                }

                is LoginErrorType.AuthIsBlocked -> {
                    _apiError.value = getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                }

                is LoginErrorType.KeyGenerationFail -> {
                    _apiError.value = errorType.message
                }

                is LoginErrorType.LoginError -> {
                    _apiError.value = errorType.message
                }

                is LoginErrorType.LoginMinimalVersionError -> {
                    // Shows only the first message of the nested error list; if that list is
                    // empty, first() throws NoSuchElementException.
                    _apiError.value = errorType.error.error.first()
                }

                is LoginErrorType.SignInInvalidCredentials -> {
                    _apiError.value = errorType.message
                }

                is LoginErrorType.UserScheduledToDelete -> {
                    _apiError.value = errorType.message
                }

                LoginErrorType.CannotInitializeClientSession -> {
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }

                LoginErrorType.ClientNotAgreeServerPublicData -> {
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }

                LoginErrorType.LoginFailed -> {
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }

                LoginErrorType.NetworkError -> {
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.toast_internet_available)
                }

                LoginErrorType.SignInUnexpectedError -> {
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }

                LoginErrorType.TeamSSORequired -> {
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }
            }
        }
    }

    fun onContinueClicked() {
        viewModelScope.launch {
            // The spinner goes on and any stale error is cleared before the suspending login, so
            // an old message never sits next to a new attempt.
            _isProgress.value = true
            _apiError.value = ""
            // A fresh interactor with new repositories is built on every click, so nothing from an
            // earlier attempt is reused.
            val loginInteractorWithResult = LoginWithEncryptionKeysInteractorWithResult(
                AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                SrpSessionRepository(),
                CurrentApiKeyRepository(),
                ServiceLocator.syncServiceHelper,
            )

            // Suspends until the server exchange ends and passes the current password bytes.
            val result = loginInteractorWithResult.login(
                authenticationModel,
                password.value
            )

            // Every failure branch turns progress off and sets the error text, mostly matching the
            // mapping in onApiError. LoginError differs: it shows result.details, not a message
            // field.
            when (result) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    _isProgress.value = false
                    _apiError.value = getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    _isProgress.value = false
                    // No error text is set in this branch. The password travels with the
                    // navigation request so that the approval screen can finish the login.
                    _navigateRequest.send(
                        EnterPasswordNavigation.LoginApproval(password.value)
                    )
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    _isProgress.value = false
                    _apiError.value = result.details
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    _isProgress.value = false
                    // As in onApiError, only the first message is shown, and an empty list makes
                    // first() throw.
                    _apiError.value = result.error.error.first()
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.toast_internet_available)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    // The navigation request is sent before the spinner is turned off. With a
                    // BUFFERED channel the send suspends only when the buffer is full.
                    _navigateRequest.send(
                        EnterPasswordNavigation.OtpRequired(password.value)
                    )
                    _isProgress.value = false
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                    _isProgress.value = false
                    _apiError.value =
                        getApplication<Application>().getString(com.server.auditor.ssh.client.R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                    _isProgress.value = false
                    _apiError.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // The entered password is no longer needed once signed in
                    _password.value = byteArrayOf()
                    // Progress is not turned off in this branch. The finish action passes
                    // isProModeActive from the result to the collector.
                    _onSuccessLogin.send(
                        FinishWelcomeSignInAction(
                            isProModeActive = result.isProModeActive
                        )
                    )
                }
            }
        }
    }



    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show up in the
     * password the login reads.
     */
    fun updatePassword(newPassword: ByteArray) {
        viewModelScope.launch {
            _password.value = newPassword
        }
    }


}
