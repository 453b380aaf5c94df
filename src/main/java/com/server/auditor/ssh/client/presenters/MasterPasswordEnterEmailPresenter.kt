package com.server.auditor.ssh.client.presenters

import android.util.Patterns
import app.assist.LogoutApiRequestRepository
import app.assist.LogoutServiceWatchRepository
import app.biometric.LogoutUseCase
import app.di.ServiceLocator
import app.lock.SessionCleaner
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.LoginView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The master password flow's email step: the signed-in account's email, asked again before its
 * password; or logging the account out of this device (after the logout screen confirms).
 */
class MasterPasswordEnterEmailPresenter(
    private val accountEmail: String,
) : MvpPresenter<LoginView>() {

    private var email = accountEmail

    private val logoutUseCase by lazy {
        val factory = ServiceLocator.syncApiClientFactory
        LogoutUseCase(
            LogoutServiceWatchRepository(factory, ServiceLocator.ioDispatcher),
            TermiusStorage.getInstance().insensitiveKeyValueRepository,
            LogoutApiRequestRepository(factory, ServiceLocator.ioDispatcher),
            Logger,
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.showLoginError(accountEmail)
        viewState.setContinueEnabled(isEmailValid())
    }

    private fun isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun onEmailChanged(text: String) {
        email = text.trim()
        viewState.showProgress()
        viewState.showHostKeyDialog(null)
        viewState.setContinueEnabled(isEmailValid())
    }

    /** Only the account signed in on this device can give its password again here. */
    fun onContinue() {
        if (!isEmailValid()) return
        if (accountEmail.isNotEmpty() && !email.equals(accountEmail, ignoreCase = true)) {
            viewState.showPasswordHint()
            viewState.showHostKeyDialog(HelpTopic.StringResource(R.string.master_password_email_mismatch))
            return
        }
        viewState.onLoginSuccess(EmailAuthentication(email))
    }

    fun onCaptchaVerified(token: String) {
        onContinue()
    }

    fun onCaptchaFailed() {
        viewState.showLoginForm()
    }

    /** The enterprise SSO page's token ("" when it gave none). */
    fun onSsoTokenReceived(token: String) {
        if (token.isEmpty()) {
            viewState.showLoginForm()
            return
        }
        viewState.onLoginSuccess(EnterpriseSingleSignOnAuthentication(email, token))
    }

    /** errorCode: the SSO page's error (-1 without one); null when it was closed. */
    fun onSsoError(errorCode: Int?) {
        if (errorCode != null) viewState.showLoginForm()
    }

    fun logout() {
        viewState.navigateToLogoutFlow()
    }

    /** The password can't be skipped: going back offers the logout instead. */
    fun onBackPressed() {
        logout()
    }

    /** The logout screen's answer: when confirmed, the session ends at the service and on this device, and the flow closes. */
    fun setLogoutConfirmed(confirmed: Boolean) {
        if (!confirmed) return
        presenterScope.launch {
            viewState.showLoading()
            withContext(ServiceLocator.ioDispatcher) { logoutUseCase.logout() }
            SessionCleaner.logout(TermiusApplication.getAppContext())
            viewState.hideLoading()
            viewState.requestFocus()
        }
    }
}
