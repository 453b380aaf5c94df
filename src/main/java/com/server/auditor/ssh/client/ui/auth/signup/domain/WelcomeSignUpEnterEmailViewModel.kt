/*
 * Drives the sign-up email step. Continue checks the address locally, asks AuthRepository whether
 * an account exists, and only then has TriggerSendEmailCodeRepository mail a code. A reCAPTCHA
 * request pauses the flow until the screen hands back a token or reports a failure, and the whole
 * check runs again with that token. Results go out as navigation requests on a buffered channel or
 * as the error text. isProgress covers the whole chain, including the time the reCAPTCHA is open.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpEnterEmailNavigationRequest
import com.server.auditor.ssh.client.ui.auth.signup.data.TriggerSendEmailCodeRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The sign-up email step: an address that already has an account goes on to "already have an
 * account"; for any other the service mails a code (after a reCAPTCHA when it asks for one) and the
 * step goes on to the code; a refusal is shown under the field.
 */
class WelcomeSignUpEnterEmailViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = TriggerSendEmailCodeRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)
    private val authRepository = AuthRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)

    private val _email = MutableStateFlow(TextFieldValue(""))
    val email = _email.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /** Empty: no error shown. */
    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    /**
     * True while the screen should show the reCAPTCHA. It is cleared by both the token callback
     * and the error callback.
     */
    private val _showRecaptchaRequest = MutableStateFlow(false)
    val showRecaptchaRequest = _showRecaptchaRequest.asStateFlow()

    private val _navigateRequest = Channel<SignUpEnterEmailNavigationRequest>(Channel.BUFFERED)
    val navigateRequest = _navigateRequest.receiveAsFlow()

    fun updateEmail(value: TextFieldValue) {
        _email.value = value
        // Editing the address clears any shown error, including one handed back by a later step.
        _error.value = ""
    }

    /** An error a later step handed back (under "SIGN_UP_ERROR"). */
    fun updateReceivedApiError(apiError: String) {
        _error.value = apiError
    }

    /**
     * The first attempt carries no reCAPTCHA token; the service may then answer RecaptchaRequired.
     */
    fun onContinueClicked() = sendCode("")

    fun onRecaptchaTokenChange(token: String) {
        _showRecaptchaRequest.value = false
        // Progress is still true here, from the first attempt, so sendCode lets this call through
        // only because the token is not empty.
        sendCode(token)
    }

    fun dismissRecaptchaByError() {
        _showRecaptchaRequest.value = false
        // Progress is reset here because the interrupted attempt left it set.
        _isProgress.value = false
        _error.value = getApplication<Application>().getString(R.string.recaptcha_error)
    }

    private fun sendCode(recaptchaToken: String) {
        val email = _email.value.text.trim()
        // A plain click while busy is ignored, but a call carrying a reCAPTCHA token passes. A
        // blank address returns with no error.
        if (email.isEmpty() || (_isProgress.value && recaptchaToken.isEmpty())) return
        // The trimmed text must match Android's EMAIL_ADDRESS pattern. For example, "a@b" fails
        // and shows welcome_email_is_not_valid without any network call.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _error.value = getApplication<Application>().getString(R.string.welcome_email_is_not_valid)
            return
        }
        _error.value = ""
        _isProgress.value = true
        viewModelScope.launch {
            // The account check runs again on every attempt, including the retry with a reCAPTCHA
            // token.
            val check = authRepository.checkEmail(email)
            // An email whose domain signs in through enterprise SSO has its account there already.
            val isEnterpriseSso = check == AuthRepository.Result.EnterpriseSso
            // Any other check result, a failed check among them, goes on to mail a code.
            if (isEnterpriseSso || (check is AuthRepository.Result.EmailChecked && check.exists)) {
                _isProgress.value = false
                _navigateRequest.send(SignUpEnterEmailNavigationRequest.NavigateToAlreadyHaveAccountRequest(email, isEnterpriseSso))
                return@launch
            }
            val result = repository.sendEmailCode(email, recaptchaToken)
            // Progress stays on while the reCAPTCHA is shown, so another plain Continue is ignored
            // until the token or its error arrives.
            if (result == TriggerSendEmailCodeRepository.Result.RecaptchaRequired) {
                _showRecaptchaRequest.value = true
                return@launch
            }
            _isProgress.value = false
            // Every branch here sets the error, and the Success branch sets it to "" after queuing
            // the navigation to the code step.
            _error.value = when (result) {
                TriggerSendEmailCodeRepository.Result.Success -> {
                    _navigateRequest.send(SignUpEnterEmailNavigationRequest.NavigateToCheckEmailRequest(email))
                    ""
                }
                is TriggerSendEmailCodeRepository.Result.BadRequestMessage -> result.message
                is TriggerSendEmailCodeRepository.Result.ThrottledError ->
                    getApplication<Application>().getString(R.string.new_crypto_migration_security_token_throttled_later)
                // Any result not listed, such as an unmapped failure, shows the generic
                // unexpected-error text.
                TriggerSendEmailCodeRepository.Result.NetworkError ->
                    getApplication<Application>().getString(R.string.toast_internet_available)
                else -> getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
        }
    }
}
