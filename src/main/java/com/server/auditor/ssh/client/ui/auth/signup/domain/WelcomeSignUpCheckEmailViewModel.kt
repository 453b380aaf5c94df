/*
 * Holds the code field, its error and notice, and the progress of a resend for the sign-up code
 * step. Typing or pasting updates the code and clears the error. Continue sends the trimmed code
 * once through navigateToEnterPassword. Resend asks TriggerSendEmailCodeRepository for a new mail
 * and turns its result into either the notice or an error string. isProgress is true only while a
 * resend is in flight, and it blocks both Continue and a second resend.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.auth.signup.data.TriggerSendEmailCodeRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import validation.ValidateCodeByRegexUseCase

/**
 * The sign-up code step: takes the code mailed to [email] (typed or pasted) on to the password
 * step; the service checks it when the account is opened. "Resend" mails a new code.
 */
class WelcomeSignUpCheckEmailViewModel(
    private val email: String,
    application: Application,
) : AndroidViewModel(application) {

    private val repository = TriggerSendEmailCodeRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)
    /**
     * The clipboard reader gets the locator's getHelpCenter() manager and a fresh regex validator.
     */
    private val readClipboardUseCase = ReadClipboardUseCase(ServiceLocator.instance.getHelpCenter(), ValidateCodeByRegexUseCase())

    /**
     * Holds the TextFieldValue rather than a String, so that the cursor and selection survive
     * round trips through the view model.
     */
    private val _code = MutableStateFlow(TextFieldValue(""))
    val code = _code.asStateFlow()

    /** Empty: no error shown. */
    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    /** A notice under the field (a new code was sent), or null. */
    private val _message = MutableStateFlow<String?>(null)
    val message = _message.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /**
     * Buffered, so a code sent before the screen collects waits and is delivered once.
     */
    private val _navigateToEnterPassword = Channel<String>(Channel.BUFFERED)
    val navigateToEnterPassword = _navigateToEnterPassword.receiveAsFlow()

    fun onCodeChange(value: TextFieldValue) {
        _code.value = value
        // Any edit hides the previous error, including one handed back by a later step.
        _error.value = ""
    }

    /** An error the later steps handed back (the service refused the code). */
    fun updateReceivedApiError(apiError: String) {
        _error.value = apiError
    }

    fun onContinueClick() {
        // Trimmed, so " 1234 " continues as "1234". A blank field does nothing and shows no error;
        // the code itself is only checked by the service at account creation.
        val code = _code.value.text.trim()
        if (code.isEmpty() || _isProgress.value) return
        viewModelScope.launch { _navigateToEnterPassword.send(code) }
    }

    fun onPasteClick() {
        // A valid paste fills the field and continues at once. For example, clipboard text " 1234
        // " that the regex accepts is set as "1234" and sent to the password step, unless a resend
        // is running.
        when (val result = readClipboardUseCase.read()) {
            ReadClipboardUseCase.Result.Empty ->
                _error.value = getApplication<Application>().getString(R.string.welcome_paste_from_buffer_error_empty)
            ReadClipboardUseCase.Result.Unrecognized ->
                _error.value = getApplication<Application>().getString(R.string.welcome_paste_from_buffer_error_not_recognized)
            is ReadClipboardUseCase.Result.ValidCode -> {
                onCodeChange(TextFieldValue(result.code))
                onContinueClick()
            }
        }
    }

    fun onResendClick() {
        if (_isProgress.value) return
        // The flag is set before the coroutine starts, so a second tap arriving before the request
        // begins is already rejected.
        _isProgress.value = true
        _error.value = ""
        _message.value = null
        viewModelScope.launch {
            // An empty reCAPTCHA token is always sent from here, because this step has no
            // reCAPTCHA flow.
            val result = repository.sendEmailCode(email, "")
            // Progress is cleared before the result is shown, so every branch below leaves the
            // buttons usable.
            _isProgress.value = false
            when (result) {
                TriggerSendEmailCodeRepository.Result.Success ->
                    _message.value = getApplication<Application>().getString(R.string.welcome_sign_up_code_sent, email)
                is TriggerSendEmailCodeRepository.Result.BadRequestMessage -> _error.value = result.message
                is TriggerSendEmailCodeRepository.Result.ThrottledError ->
                    _error.value = getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                // Any other result, RecaptchaRequired included, shows the generic unexpected-error
                // text.
                TriggerSendEmailCodeRepository.Result.NetworkError ->
                    _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
                else -> _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
        }
    }

    class Factory(private val email: String) : ViewModelProvider.Factory {
        /**
         * The Application is taken from the creation extras. checkNotNull throws
         * IllegalStateException if the provider supplied none.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignUpCheckEmailViewModel(
                email,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]),
            ) as T
    }
}
