/*
 * A Moxy presenter for a sign-in chooser screen that forwards screen actions to its view state,
 * sends analytics events, and turns Apple or Google single sign-on results into a Firebase-token
 * sign-in. The three constructor values are passed unchanged into most view calls. Google results
 * arrive through SignInHelper callbacks and Apple results through signInWithApple. Both paths
 * disable the sign-in options and then call signInWithFirebase, which shows progress, awaits
 * AuthInteractor, routes the view by the result and hides progress. Each public method does its
 * view work inside a coroutine on presenterScope.
 */
package com.server.auditor.ssh.client.presenters.account

import android.content.Intent
import auth.AuthInteractor
import com.server.auditor.ssh.client.contracts.account.SignInChooserView
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication
import com.server.auditor.ssh.client.repositories.auth.SessionRepository
import com.server.auditor.ssh.client.utils.analytics.Analytics
import app.di.ServiceLocator
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import signin.SignInHelper

class SignInChooserPresenter(
    private val chooserMode: Int,
    private val isRegistration: Boolean,
    private val isDirect: Boolean
) : MvpPresenter<SignInChooserView?>(), SignInHelper.SignInCallback {

    private val analytics: Analytics = Analytics.getInstance()
    /**
     * Each presenter instance builds its own AuthInteractor over a SessionRepository. It takes the
     * API client factory and IO dispatcher from ServiceLocator.
     */
    private val authRepository: AuthInteractor = AuthInteractor(
        SessionRepository(
            ServiceLocator.syncApiClientFactory,
            ServiceLocator.ioDispatcher
        )
    )

    /**
     * Moxy calls this only on the first attach, so the screen-shown analytics event is sent once
     * per presenter rather than on every reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.applyChooserMode(chooserMode)
        analytics.sendSignInChooserScreenShown()
    }

    // Exchanges the single sign-on token for a session and routes the view by the result.
    private suspend fun signInWithFirebase(authentication: FirebaseSingleSignOnAuthentication) {
        viewState.showProgress()
        val result = authRepository.signInWithFirebaseToken(authentication.firebaseToken)
        when (result) {
            is AuthInteractor.AuthResult.NewUser -> {
                // A new user is sent to sign-up with the same authentication object. This lets the
                // view reuse the token instead of signing in again.
                viewState.continueSignUp(chooserMode, authentication, isDirect, isRegistration)
            }
            is AuthInteractor.AuthResult.Error -> {
                viewState.showError(result.message)
            }
            is AuthInteractor.AuthResult.NetworkError -> {
                viewState.showNetworkError(result.message)
            }
            AuthInteractor.AuthResult.Success -> {
                viewState.continueSignIn(chooserMode, authentication, isDirect, isRegistration)
            }
            AuthInteractor.AuthResult.Cancelled -> {
                viewState.showSignInCancelled()
            }
        }
        // This runs after every branch, including the continue branches. It is skipped if
        // signInFirebaseToken throws.
        viewState.hideProgress()
    }

    fun showErrorMessage(error: String) {
        presenterScope.launch {
            viewState.showError(error)
        }
    }

    /**
     * The parameters arrive as token then email, but AppleSingleSignOnAuthentication takes email
     * first.
     */
    fun signInWithApple(token: String, email: String) {
        presenterScope.launch {
            viewState.disableSignInOptions()
            val authentication = AppleSingleSignOnAuthentication(email, token)
            signInWithFirebase(authentication)
        }
    }

    fun showLoadingState() {
        presenterScope.launch {
            viewState.showLoadingState()
        }
    }

    fun showFinishState() {
        presenterScope.launch {
            viewState.showFinishState()
        }
    }

    fun showChooserOptions() {
        presenterScope.launch {
            viewState.showChooserOptions(chooserMode, isRegistration, isDirect)
        }
    }

    fun showSignInOptions() {
        presenterScope.launch {
            analytics.sendSignInOptionsClicked()
            viewState.showSignInOptions(chooserMode, isRegistration, isDirect)
        }
    }

    fun showSignInSuccess() {
        presenterScope.launch {
            viewState.showSignInSuccess()
        }
    }

    /**
     * The progress shown here is not hidden by this method. The following SignInHelper callback
     * hides it, except onGoogleSignIn, which leaves that to signInWithFirebase.
     */
    fun handleSignInIntent(intent: Intent?) {
        presenterScope.launch {
            viewState.showProgress()
            viewState.handleSignInIntent(intent)
        }
    }

    fun showSignInResult() {
        presenterScope.launch {
            viewState.showSignInResult(chooserMode, isRegistration, isDirect)
        }
    }

    override fun onSignInStarted() {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showSignInStarted()
        }
    }

    override fun onSignInMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showMessage(message)
        }
    }

    override fun onSignInCancelled() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    /**
     * The view is told the token arrived before the options are disabled and the Firebase exchange
     * starts.
     */
    override fun onGoogleSignIn(token: String, email: String) {
        presenterScope.launch {
            viewState.onGoogleTokenReceived()
            viewState.disableSignInOptions()
            val authentication = GoogleSingleSignOnAuthentication(email, token)
            signInWithFirebase(authentication)
        }
    }

    override fun onSignInError(error: String) {
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showError(error)
        }
    }
}
