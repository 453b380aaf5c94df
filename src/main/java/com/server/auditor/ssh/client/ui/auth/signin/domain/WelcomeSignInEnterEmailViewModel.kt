package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signin.data.EnterEmailNavigationRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The sign-in email step: asks whether an account holds the email and passes it on to the password
 * step, or to "account not found"; an email that signs in through its enterprise SSO comes back
 * from the SSO web view with its token.
 */
class WelcomeSignInEnterEmailViewModel(application: Application) : AndroidViewModel(application) {

    private val authRepository = AuthRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)

    private val _email = MutableStateFlow(TextFieldValue(""))
    val email = _email.asStateFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    /** Empty: no error shown. */
    private val _error = MutableStateFlow("")
    val error = _error.asStateFlow()

    private val _showRecaptchaRequest = MutableStateFlow(false)
    val showRecaptchaRequest = _showRecaptchaRequest.asStateFlow()

    private val _navigationRequest = Channel<EnterEmailNavigationRequest>(Channel.BUFFERED)
    val navigationRequest = _navigationRequest.receiveAsFlow()

    /** The enterprise SSO sign-in page to open, one per request. */
    private val _showEnterpriseSingleSignOnWebView = Channel<String>(Channel.BUFFERED)
    val showEnterpriseSingleSignOnWebView = _showEnterpriseSingleSignOnWebView.receiveAsFlow()

    fun updateEmail(value: TextFieldValue) {
        _email.value = value
        _error.value = ""
    }

    fun onContinueClicked() {
        val email = _email.value.text.trim()
        if (_isProgress.value || email.isEmpty()) return
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            _error.value = getApplication<Application>().getString(R.string.welcome_email_is_not_valid)
            return
        }
        _error.value = ""
        _isProgress.value = true
        viewModelScope.launch {
            // An email whose domain signs in through enterprise SSO goes to its sign-in page (the progress stays until it answers).
            val result = authRepository.checkEmail(email)
                .let { if (it == AuthRepository.Result.EnterpriseSso) authRepository.getSsoDomainRedirectUri(email) else it }
            if (result is AuthRepository.Result.SsoRedirect) return@launch _showEnterpriseSingleSignOnWebView.send(result.url)
            _isProgress.value = false
            when (result) {
                is AuthRepository.Result.EmailChecked -> _navigationRequest.send(
                    if (result.exists) EnterEmailNavigationRequest.NavigateToEnterPasswordAction(email, null)
                    else EnterEmailNavigationRequest.NavigateToAccountNotFoundAction(email)
                )
                AuthRepository.Result.NetworkError ->
                    _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
                is AuthRepository.Result.InvalidCredentials -> _error.value = result.message
                else -> _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
        }
    }

    /** The token the enterprise SSO web view handed back ("" when it gave none). */
    fun onEnterpriseSsoDataReceived(token: String) {
        _isProgress.value = false
        if (token.isEmpty()) {
            _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            return
        }
        viewModelScope.launch {
            _navigationRequest.send(
                EnterEmailNavigationRequest.NavigateToEnterPasswordAction(_email.value.text.trim(), token)
            )
        }
    }

    /** webClientError: the web view's error code; -1 without one, null when it was closed. */
    fun onEnterpriseSsoFailed(webClientError: Int?) {
        _isProgress.value = false
        if (webClientError != null) {
            _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
        }
    }

    fun onRecaptchaTokenChange(token: String) {
        _showRecaptchaRequest.value = false
        onContinueClicked()
    }

    fun dismissRecaptchaByError() {
        _showRecaptchaRequest.value = false
        _isProgress.value = false
    }
}
