/*
 * Runs the two-factor step of sign-in. It exposes the entered code, a progress flag, the error
 * text and the last clipboard value as state flows for the UI, and emits a one-shot success action
 * through a channel. A code arrives in one of three ways: typed, pasted with the paste button, or
 * detected on the clipboard. Both clipboard paths end in onContinueClick, which puts the code into
 * the authentication model, runs the encryption-key login and maps each result to an error message
 * or the success event. The nested factory builds the view model from the model, the password
 * bytes and the Application.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import com.server.auditor.ssh.client.ui.auth.signup.domain.ReadClipboardUseCase
import app.di.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import validation.ValidateCodeByRegexUseCase

/**
 * authenticationModel is a var because onContinueClick replaces it on every attempt. After an
 * Apple or Google attempt, it stays an EmailAuthentication for any retry.
 */
internal class WelcomeSignIn2FAViewModel(
    private var authenticationModel: AuthenticationModel,
    private val password: ByteArray,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Set to true for the whole login in onContinueClick. onClipboardCodeDetected reads it so that
     * a clipboard change during a login does not start another one.
     */
    private val _isProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _code: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue(""))
    val code: StateFlow<TextFieldValue> = _code.asStateFlow()

    /**
     * Stays null until the first clipboard value is reported. After that it always holds the
     * latest reported value, valid or not, and serves as the baseline for change detection.
     */
    private val _lastClip: MutableStateFlow<String?> = MutableStateFlow(null)
    val lastClip: StateFlow<String?> = _lastClip.asStateFlow()

    /**
     * An empty string means there is no error. Only failure results and the paste path write it,
     * and a valid paste clears it.
     */
    private val _error: MutableStateFlow<String> = MutableStateFlow("")
    val error: StateFlow<String> = _error.asStateFlow()

    /**
     * A buffered channel lets the success branch send without a collector present. receiveAsFlow
     * hands each action to a single collector once, so a recollected UI does not replay the finish
     * action the way a StateFlow would.
     */
    private val _onSuccessLogin: Channel<FinishWelcomeSignInAction> = Channel(Channel.BUFFERED)
    val onSuccessLogin: Flow<FinishWelcomeSignInAction> = _onSuccessLogin.receiveAsFlow()

    /**
     * The same validator instance is shared with the clipboard reader and the detection path, so
     * both apply one regex rule.
     */
    private val validateCodeByRegexUseCase: ValidateCodeByRegexUseCase = ValidateCodeByRegexUseCase()
    private val readClipboardUseCase: ReadClipboardUseCase = ReadClipboardUseCase(
        helpCenter = ServiceLocator.instance.getHelpCenter(),
        validateCodeByRegexUseCase = validateCodeByRegexUseCase
    )

    /**
     * Example: the first call with "123456" only stores it. A later call with a valid "654321"
     * while idle fills the field and submits it. Repeating "654321" is ignored because it equals
     * lastClip.
     */
    fun onClipboardCodeDetected(code: String) {
        viewModelScope.launch {
            // The first clipboard value is only remembered; later valid codes that differ from the last one are submitted right away
            if (_lastClip.value != null && _lastClip.value != code && isProgress.value.not() && validateCodeByRegexUseCase.validate(code)) {
                _code.value = TextFieldValue(text = code)
                onContinueClick()
            }
            _lastClip.value = code
        }
    }

    fun onCodeChange(newCode: TextFieldValue) {
        viewModelScope.launch {
            _code.value = newCode
        }
    }

    fun onContinueClick() {
        viewModelScope.launch {
            _isProgress.value = true
            // Apple and Google sign-ins continue as e-mail sign-in carrying the entered code
            authenticationModel = when (val model = authenticationModel) {
                is EmailAuthentication -> {
                    // An e-mail sign-in is copied with the current field text on each attempt.
                    // Enterprise SSO is passed on unchanged, so the typed code is not added to
                    // that model.
                    model.copy(code = code.value.text)
                }
                is EnterpriseSingleSignOnAuthentication -> {
                    model
                }
                is AppleSingleSignOnAuthentication -> {
                    EmailAuthentication(
                        email = model.email,
                        code = code.value.text
                    )
                }
                is GoogleSingleSignOnAuthentication -> {
                    EmailAuthentication(
                        email = model.email,
                        code = code.value.text
                    )
                }
            }
            // A new interactor and new repositories are built for each attempt. Nothing from a
            // previous login is reused except the updated authenticationModel and the password
            // bytes.
            val result = LoginWithEncryptionKeysInteractorWithResult(
                authRepository = AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                srpSessionRepository = SrpSessionRepository(),
                currentApiKeyRepository = CurrentApiKeyRepository(),
                syncServiceHelper = ServiceLocator.syncServiceHelper,
            ).login(authenticationModel, password)

            // Every result is handled. Most set a user-visible error, and several internal
            // failures share the generic unexpected-error string. LoginApprovalRequired leaves the
            // error untouched, and success emits the finish action.
            when (result) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.AppIsOutDated -> {
                    _error.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.AuthIsBlocked -> {
                    _error.value = getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.CannotInitializeClientSession -> {
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.ClientNotAgreeServerPublicData -> {
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.KeyGenerationFail -> {
                    _error.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginApprovalRequired -> {
                    // do nothing
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginError -> {
                    _error.value = result.details
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginFailed -> {
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginMinimalVersionError -> {
                    // Shows only the first message from the error list nested inside the result.
                    _error.value = result.error.error.first()
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError -> {
                    _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.LoginOTPError -> {
                    _error.value = getApplication<Application>().getString(R.string.otp_invalid_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials -> {
                    _error.value = result.message
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.SignInUnexpectedError -> {
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                LoginWithEncryptionKeysInteractorWithResult.Result.TeamSSORequired -> {
                    _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserScheduledToDelete -> {
                    _error.value = result.message
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    // The password is no longer needed once signed in
                    password.fill(0)
                    // send suspends only if the channel buffer is full. The progress flag is
                    // cleared only after it returns.
                    _onSuccessLogin.send(
                        FinishWelcomeSignInAction(
                            isProModeActive = result.isProModeActive
                        )
                    )
                }
            }
            // Runs after whichever result branch was taken, so progress ends on failure and on
            // success alike.
            _isProgress.value = false
        }
    }

    /**
     * The clipboard is read and checked by ReadClipboardUseCase. An empty or unrecognized
     * clipboard only sets a message. A valid code clears the error, fills the field and submits it
     * immediately. Unlike onClipboardCodeDetected, this path checks neither isProgress nor
     * lastClip.
     */
    fun onPasteClick() {
        viewModelScope.launch {
            val result = readClipboardUseCase.read()
            when (result) {
                is ReadClipboardUseCase.Result.Empty -> {
                    _error.value = getApplication<Application>().getString(
                        R.string.welcome_paste_from_buffer_error_empty
                    )
                }
                is ReadClipboardUseCase.Result.Unrecognized -> {
                    _error.value = getApplication<Application>().getString(
                        R.string.welcome_paste_from_buffer_error_not_recognized
                    )
                }
                is ReadClipboardUseCase.Result.ValidCode -> {
                    _error.value = ""
                    _code.value = TextFieldValue(result.code)
                    onContinueClick()
                }
            }
        }
    }

    /**
     * Holds the model and password until the view model is created, then passes the same ByteArray
     * reference on. Zeroing after a successful sign-in therefore also clears the array the factory
     * holds.
     */
    class ViewModelFactory(
        private val authenticationModel: AuthenticationModel,
        private val password: ByteArray,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // The Application comes from CreationExtras under APPLICATION_KEY. checkNotNull throws
            // IllegalStateException if the extras lack it. The cast to T assumes the requested
            // class is this view model.
            return WelcomeSignIn2FAViewModel(
                authenticationModel = authenticationModel,
                password = password,
                application = checkNotNull(
                    extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                )
            ) as T
        }
    }
}
