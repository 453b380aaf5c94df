/*
 * Drives the sign-up chooser. Taps become ContinueWith events for the screen to act on. Google and
 * Apple taps raise isProgress, and every provider callback lowers it again. A provider result
 * either becomes a FirebaseSingleSignOnAuthentication on firebaseSignUpContinuation, which clears
 * error first, or sets error to a resource string or the provider's own text. Events go through
 * buffered channels, so each one reaches one collector once, even if it was sent while the screen
 * was not collecting.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.activity.result.ActivityResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInChooserViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The sign-up chooser: which way a new user continues (email, Google, Apple), and the single
 * sign-on results. A provider's token continues to the sign-up password step; the provider's
 * errors and cancels become the message shown.
 */
class WelcomeSignUpChooserViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The way the user picked; the screen starts that provider or opens the email step.
     */
    sealed interface ContinueWith {
        data object Email : ContinueWith
        data object Google : ContinueWith
        data object Apple : ContinueWith
    }

    /**
     * Stays true from a provider tap until one of the result callbacks below runs. Nothing here
     * resets it otherwise.
     */
    private val _isProgress = MutableStateFlow(false)
    val isProgress: StateFlow<Boolean> = _isProgress.asStateFlow()

    private val _error = MutableStateFlow("")
    /** The last provider error or warning; empty when there is none. */
    val error: StateFlow<String> = _error.asStateFlow()

    private val _events = Channel<ContinueWith>(Channel.BUFFERED)
    val events: Flow<ContinueWith> = _events.receiveAsFlow()

    private val _firebaseSignUpContinuation = Channel<FirebaseSingleSignOnAuthentication>(Channel.BUFFERED)
    val firebaseSignUpContinuation: Flow<FirebaseSingleSignOnAuthentication> = _firebaseSignUpContinuation.receiveAsFlow()

    private val _firebaseSignInContinuation = Channel<FirebaseSingleSignOnAuthentication>(Channel.BUFFERED)
    val firebaseSignInContinuation: Flow<FirebaseSingleSignOnAuthentication> = _firebaseSignInContinuation.receiveAsFlow()

    /**
     * Email starts no external flow, so progress is left unchanged.
     */
    fun onContinueWithEmailClick() = send(ContinueWith.Email)

    fun onContinueWithGoogleClick() {
        _isProgress.value = true
        send(ContinueWith.Google)
    }

    fun onContinueWithAppleClick() {
        _isProgress.value = true
        send(ContinueWith.Apple)
    }

    /** AppleSsoWebViewActivity's result: 1 with the token and email, else the failure's code. */
    fun handleAppleSSOResult(result: ActivityResult) {
        _isProgress.value = false
        // Only the listed codes change the message. Any other code only clears progress.
        when (result.resultCode) {
            1 -> {
                val token = result.data?.getStringExtra(WelcomeSignInChooserViewModel.APPLE_TOKEN_KEY)
                val email = result.data?.getStringExtra(WelcomeSignInChooserViewModel.APPLE_EMAIL_KEY)
                // The token and the email are both required. A blank one shows the same
                // cannot-get-user-info message as codes -2 and -3.
                if (token.isNullOrBlank() || email.isNullOrBlank()) {
                    showError(R.string.apple_sso_cannot_get_user_info_error_message)
                } else {
                    continueSignUp(AppleSingleSignOnAuthentication(email, token))
                }
            }
            -1 -> showError(R.string.apple_sso_wrong_request_id)
            -2, -3 -> showError(R.string.apple_sso_cannot_get_user_info_error_message)
            0 -> showError(R.string.apple_sso_was_canceled_error_message)
        }
    }

    /**
     * The Google account's email and token go straight to the sign-up continuation and are not
     * checked here.
     */
    fun onGoogleAuthSuccess(email: String, googleToken: String) {
        _isProgress.value = false
        continueSignUp(GoogleSingleSignOnAuthentication(email, googleToken))
    }

    fun onGoogleAuthFailed(errorMessage: String) {
        _isProgress.value = false
        // The provider's text is shown as given, not mapped to a resource string.
        _error.value = errorMessage
    }

    fun onFirebaseNetworkErrorOccurred() {
        _isProgress.value = false
        showError(R.string.toast_internet_available)
    }

    fun onFirebaseAuthWarning(warning: String) {
        _isProgress.value = false
        // The warning is shown in the same error slot as failures.
        _error.value = warning
    }

    fun onFirebaseAuthCanceled() {
        // A cancel clears only progress, so an earlier error stays visible.
        _isProgress.value = false
    }

    private fun continueSignUp(authentication: FirebaseSingleSignOnAuthentication) {
        // Cleared first, so a message from an earlier failed attempt is gone when the flow moves
        // on.
        _error.value = ""
        viewModelScope.launch { _firebaseSignUpContinuation.send(authentication) }
    }

    private fun showError(resId: Int) {
        _error.value = getApplication<Application>().getString(resId)
    }

    private fun send(event: ContinueWith) {
        // Sending happens in a coroutine, so callers on the main thread never suspend. The
        // buffered channel holds the event until it is collected.
        viewModelScope.launch { _events.send(event) }
    }
}
