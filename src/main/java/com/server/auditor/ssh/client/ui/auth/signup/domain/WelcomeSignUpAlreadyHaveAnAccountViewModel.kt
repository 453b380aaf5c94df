package com.server.auditor.ssh.client.ui.auth.signup.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ServiceLocator
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * "Already have an account" on the sign-up email step: continuing goes on to sign in with the
 * email (navigationRequest carries the enterprise SSO token, "" for an email account); an SSO
 * failure goes back to the email step with its message (error).
 */
class WelcomeSignUpAlreadyHaveAnAccountViewModel(
    private val email: String,
    private val isEnterpriseSso: Boolean,
) : ViewModel() {

    private val authRepository = AuthRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)

    private val _navigationRequest = Channel<String>(Channel.BUFFERED)
    val navigationRequest = _navigationRequest.receiveAsFlow()

    private val _error = Channel<String>(Channel.BUFFERED)
    val error = _error.receiveAsFlow()

    /** The enterprise SSO sign-in page to open, one per request. */
    private val _showEnterpriseSingleSignOnWebView = Channel<String>(Channel.BUFFERED)
    val showEnterpriseSingleSignOnWebView = _showEnterpriseSingleSignOnWebView.receiveAsFlow()

    private val _isProgress = MutableStateFlow(false)
    val isProgress = _isProgress.asStateFlow()

    fun onContinueClicked() {
        if (_isProgress.value) return
        if (isEnterpriseSso) {
            // The email's domain signs in through enterprise SSO: its sign-in page opens (the progress stays until it answers).
            _isProgress.value = true
            viewModelScope.launch {
                val result = authRepository.getSsoDomainRedirectUri(email)
                if (result is AuthRepository.Result.SsoRedirect) return@launch _showEnterpriseSingleSignOnWebView.send(result.url)
                _isProgress.value = false
                _error.send((result as? AuthRepository.Result.InvalidCredentials)?.message ?: "")
            }
            return
        }
        viewModelScope.launch { _navigationRequest.send("") }
    }

    /** The token the enterprise SSO web view handed back ("" when it gave none). */
    fun onEnterpriseSsoDataReceived(token: String) {
        _isProgress.value = false
        viewModelScope.launch {
            if (token.isEmpty()) _error.send("") else _navigationRequest.send(token)
        }
    }

    /** webClientError: the web view's error code, -1 without one; null when it was closed. */
    fun onEnterpriseSsoFailed(webClientError: Int?) {
        _isProgress.value = false
    }

    class Factory(private val email: String, private val isEnterpriseSso: Boolean) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignUpAlreadyHaveAnAccountViewModel(email, isEnterpriseSso) as T
    }
}
