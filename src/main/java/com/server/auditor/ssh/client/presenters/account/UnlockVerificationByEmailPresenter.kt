/*
 * Re-runs the same sign-in each time the user taps continue, using the model and password bytes it
 * was created with, and turns each LoginInteractor callback into one screen action. On success it
 * stores the sync choice, starts a pending initial sync once, zeroes the password and shows a
 * notification. A two-factor request opens the email two-factor step, pending approval only hides
 * progress, and a network error shows the login form. Every other failure becomes a LoginErrorType
 * that is shown before the step goes back.
 */
package com.server.auditor.ssh.client.presenters.account

import apikey.ApiKeyStore
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.subscription.TeamPendingActionStore
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import app.sync.StartupAnalyticsReporter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.EmailLoginView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorType
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.utils.analytics.Analytics
import keygen.LoginKeyGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.LoginInteractor
import moxy.MvpPresenter
import moxy.presenterScope
import team.sync.TeamSyncManager

/**
 * The master password flow's step that waits until this device's sign-in is approved from the
 * email the service sent: each continue signs in again with the same password; while approval is
 * still missing the screen stays, an account asking for a two-factor code goes on to that step.
 */
class UnlockVerificationByEmailPresenter(
    private val authenticationModel: AuthenticationModel,
    private val encodedPassword: ByteArray,
) : MvpPresenter<EmailLoginView>(), LoginInteractor.Callback {

    private val storage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()

    /**
     * Built with presenterScope and this presenter as callback, like the password step's
     * interactor.
     */
    private val loginInteractor = newLoginInteractor(presenterScope, this)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews(authenticationModel.email)
    }

    fun onContinueClicked() {
        // Progress stays until a callback hides it; each tap starts a full new sign-in.
        viewState.showProgress()
        loginInteractor.signIn(authenticationModel, encodedPassword)
    }

    fun onBackPressed() {
        viewState.navigateBack()
    }

    /** The contact link opens the support page. */
    fun onContactUsClicked() {
        viewState.showSignUpForm()
    }

    private fun fail(type: LoginErrorType) {
        // Hides progress, shows the typed error, then leaves the step, in that order.
        presenterScope.launch {
            viewState.hideProgress()
            viewState.showLoginError(LoginErrorContainer(type))
            viewState.navigateBack()
        }
    }

    override fun onSyncPreferenceChanged(isSyncEnabled: Boolean) {
        presenterScope.launch {
            storage.setSyncEnabled(isSyncEnabled)
            // The pending flag is cleared before the sync starts, so only the first success starts
            // the profile and bulk sync.
            if (storage.isInitialSyncPending()) {
                storage.setInitialSyncPending(false)
                storage.setPendingSyncState(null)
                RepositoryProvider.getInstance().syncServiceHelper.startProfileAndBulkSync()
            }
            // Zeroed once sign-in has succeeded; failures and pending approval keep the bytes for
            // the next continue.
            encodedPassword.fill(0)
            viewState.hideProgress()
            viewState.showNotification()
        }
    }

    /** The sign-in was approved and the account asks for its two-factor code next. */
    override fun onAuthyTokenError(errorModel: AuthyTokenErrorModel) {
        presenterScope.launch {
            viewState.hideProgress()
            // The two-factor step gets a new EmailAuthentication built from the email alone,
            // whatever model type started the flow, and the password as a String.
            viewState.showEmailAuthentication(EmailAuthentication(authenticationModel.email), String(encodedPassword))
        }
    }

    /** Approval is still missing: the screen stays for the next continue. */
    override fun onLoginDetailsReceived(loginDetails: String) {
        // Nothing else changes, so continue can be tapped again.
        presenterScope.launch { viewState.hideProgress() }
    }

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.hideProgress()
            // A network error keeps the user on this step and shows the login form instead of
            // going back.
            viewState.showLoginForm()
        }
    }

    /**
     * Each remaining failure wraps its details into the matching LoginErrorType and hands it to
     * fail.
     */
    override fun onKeyGenerationFailed(error: String) = fail(LoginErrorType.KeyGenerationFail(error))
    override fun onTeamSsoRequired() = fail(LoginErrorType.TeamSSORequired)
    override fun onSessionInitFailed() = fail(LoginErrorType.CannotInitializeClientSession)
    override fun onClientNotAgreeServerData() = fail(LoginErrorType.ClientNotAgreeServerPublicData)
    override fun onMinimalVersionError(errorModel: MinimalVersionErrorModel) = fail(LoginErrorType.LoginMinimalVersionError(errorModel))
    override fun onUnexpectedError() = fail(LoginErrorType.SignInUnexpectedError)
    override fun onLoginFailed() = fail(LoginErrorType.LoginFailed)
    override fun onAuthBlocked(minutes: Int?) = fail(LoginErrorType.AuthIsBlocked(minutes))
    override fun onLoginError(loginErrorDetails: String) = fail(LoginErrorType.LoginError(loginErrorDetails))
    override fun onUserScheduledToDelete(message: String) = fail(LoginErrorType.UserScheduledToDelete(message))
    override fun onInvalidCredentials(email: String) = fail(LoginErrorType.SignInInvalidCredentials(email))
    override fun onAppOutdated(errorMessage: String) = fail(LoginErrorType.AppIsOutDated(errorMessage))
}
