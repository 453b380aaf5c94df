/*
 * Asks the cloud service to mail password reset instructions to a fixed email and shows how it
 * went. onSendClick turns on progress, clears the error and waits for PasswordResetSender.send;
 * the sender reports each outcome through this class's callback methods, which either fill error
 * or emit instructionsSent. Progress turns off once send returns. The Factory is what passes the
 * email in.
 */
package com.server.auditor.ssh.client.ui.auth.signin.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import passwordreset.PasswordResetSender

/** Asks the cloud service to mail password reset instructions to [email]. */
internal class WelcomeSignInResetPasswordViewModel(
    val email: String,
    application: Application,
) : AndroidViewModel(application), PasswordResetSender.Callback {

    /**
     * True only while a send is in flight.
     */
    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    val error: StateFlow<String> = _error.asStateFlow()

    /**
     * Buffered, so the success event waits until the screen collects it.
     */
    private val _instructionsSent = Channel<Unit>(Channel.BUFFERED)
    val instructionsSent: Flow<Unit> = _instructionsSent.receiveAsFlow()

    /**
     * The sender takes this view model as its callback, so every outcome lands in the override
     * methods below.
     */
    private val sender = PasswordResetSender(
        AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
        this
    )

    fun onSendClick() {
        viewModelScope.launch {
            _isProgress.value = true
            // A new attempt clears the last attempt's message.
            _error.value = ""
            sender.send(email)
            _isProgress.value = false
        }
    }

    override fun showResetPasswordForm() {
        // trySend is used because the callback does not suspend, and its result is not checked.
        _instructionsSent.trySend(Unit)
    }

    override fun showError(error: String) {
        _error.value = error
    }

    override fun onThrottled(retryAfter: Int) {
        // Shows the wait as minutes and zero-padded seconds; 125 seconds gives "2:05".
        _error.value = getApplication<Application>().getString(
            R.string.new_crypto_migration_security_token_throttled_mm_ss,
            String.format("%d:%02d", retryAfter / 60, retryAfter % 60)
        )
    }

    override fun onConnectionError(e: Exception) {
        _error.value = getApplication<Application>().getString(R.string.toast_internet_available)
    }

    override fun onFailure(e: Exception) {
        // A connection error gets the internet message, while this and any generic failure get the
        // same unexpected-error text.
        _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
    }

    override fun onGenericFailure() {
        _error.value = getApplication<Application>().getString(R.string.login_registration_unexpected_error)
    }

    /**
     * Passes the email, which the default factory cannot supply, and takes the Application from
     * the extras; checkNotNull throws IllegalStateException when it is missing.
     */
    class Factory(private val email: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            WelcomeSignInResetPasswordViewModel(
                email,
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            ) as T
    }
}
