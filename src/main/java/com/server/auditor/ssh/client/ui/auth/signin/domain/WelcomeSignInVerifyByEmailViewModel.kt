/*
 * Runs the email-verification step of a welcome sign-in. On each continue press it logs in with
 * the stored authentication model and password, then turns the interactor's result into either a
 * finish action or a login error for the UI. Results reach the UI through two buffered channels
 * exposed as flows, plus two state flows for progress and a waiting flag. The waiting flag starts
 * true and drops to false five seconds after the ViewModel is created. The nested factory builds
 * the ViewModel with the Application taken from the creation extras.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The password array is held by reference, so zeroing it here also clears the array the caller and
 * the factory hold.
 */
class WelcomeSignInVerifyByEmailViewModel(
    private val authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * A buffered channel read through receiveAsFlow hands each event to only one collector. Events
     * sent while nothing collects wait in the buffer instead of being dropped.
     */
    private val _onSuccessLogin = Channel<FinishWelcomeSignInAction>(Channel.BUFFERED)
    val onSuccessLogin = _onSuccessLogin.receiveAsFlow()

    private val _onError = Channel<LoginErrorContainer>(Channel.BUFFERED)
    val onError = _onError.receiveAsFlow()

    /**
     * Only the approval-required branch sets this back to false, so after any other result it
     * stays true.
     */
    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    private val _isWaitingForVerification = MutableStateFlow(true)
    /**
     * With SharingStarted.Eagerly, collection starts as soon as the ViewModel is built, so the
     * timer runs whether or not the UI observes. For example, the flag reads true at creation and
     * turns false 5000 ms later.
     */
    val isWaitingForVerification =
        _isWaitingForVerification.onStart {
            delay(DELAY_ON_CONTINUE)
            _isWaitingForVerification.value = false
        }.stateIn(viewModelScope, SharingStarted.Eagerly, _isWaitingForVerification.value)

    /**
     * Each press launches a new coroutine, and nothing here guards against overlapping logins from
     * repeated presses.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            _isProgress.update { true }

            // A new interactor and repositories are built on every press, so no login state is
            // kept between attempts.
            val result = LoginWithEncryptionKeysInteractorWithResult(
                AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                SrpSessionRepository(),
                CurrentApiKeyRepository(),
                ServiceLocator.syncServiceHelper,
            ).login(authenticationModel = authenticationModel, password = password)

            // Every branch except approval-required and success sends exactly one error container
            // on the error channel.
            when (result) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    // An OTP failure is not shown as its own error type; it is reported as a
                    // generic unexpected sign-in error.
                    val loginError = LoginErrorType.SignInUnexpectedError
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    val loginError = LoginErrorType.AppIsOutDated(result.message)
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    val loginError = LoginErrorType.AuthIsBlocked(result.seconds)
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    val loginError = LoginErrorType.KeyGenerationFail(result.message)
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    // Pending approval is not treated as an error: no event is sent, and only the
                    // progress flag changes.
                    _isProgress.update { false }
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    val loginError = LoginErrorType.LoginError(result.details)
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> {
                    val loginError = LoginErrorType.LoginFailed
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    val loginError = LoginErrorType.LoginMinimalVersionError(result.error)
                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }

                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // The password is no longer needed once the sign-in has succeeded
                    password.fill('\u0000'.code.toByte())

                    // Pro mode status comes from the login result and travels to the screen inside
                    // the finish action.
                    val completionAction = FinishWelcomeSignInAction(result.isProModeActive)

                    _onSuccessLogin.send(completionAction)
                }

                else -> {
                    // The remaining result types are mapped to an error type first, then wrapped
                    // and sent once below.
                    val loginError: LoginErrorType = when (result) {
                        LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                            LoginErrorType.NetworkError
                        }

                        is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                            LoginErrorType.SignInInvalidCredentials(result.message)
                        }

                        is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                            LoginErrorType.UserScheduledToDelete(result.message)
                        }
                        LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> {
                            LoginErrorType.ClientNotAgreeServerPublicData
                        }
                        LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> {
                            LoginErrorType.CannotInitializeClientSession
                        }
                        LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                            LoginErrorType.SignInUnexpectedError
                        }
                        // Team SSO being required has no dedicated error type here and falls back
                        // to the generic unexpected error, like any unmatched result.
                        LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                            LoginErrorType.SignInUnexpectedError
                        }
                        else -> {
                            LoginErrorType.SignInUnexpectedError
                        }
                    }

                    val error = LoginErrorContainer(loginError)

                    _onError.send(error)
                }
            }
        }
    }

    /**
     * Keeps the constructor arguments so the ViewModel can be rebuilt through ViewModelProvider
     * with the same model and password.
     */
    class ViewModelFactory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // Throws IllegalStateException if the provider did not supply the Application in the
            // extras.
            val application =
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])

            // The cast is unchecked: the factory returns this ViewModel whatever class is
            // requested.
            return WelcomeSignInVerifyByEmailViewModel(authenticationModel, password, application) as T
        }
    }

    companion object {
        /**
         * 5000 milliseconds, so the waiting flag clears five seconds after creation.
         */
        private const val DELAY_ON_CONTINUE = 5000L
    }
}
