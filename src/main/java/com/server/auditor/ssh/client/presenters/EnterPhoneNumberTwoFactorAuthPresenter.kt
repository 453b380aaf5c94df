/*
 * Moxy presenter for the phone-number step of two-factor setup. It passes the entered number,
 * together with the token given to its constructor, to a TwoFactorAuthInteractor. It then turns
 * the interactor's callbacks into view commands. The presenter is itself the interactor's
 * listener, so each callback launches in presenterScope and calls updateTitle before its own view
 * step.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.TeamSetupView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import app.auth.TwoFactorAuthInteractor
import app.di.ServiceLocator
import app.twofactor.TwoFactorRegistrar
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class EnterPhoneNumberTwoFactorAuthPresenter(
    private val token: String
) : MvpPresenter<TeamSetupView>(),
    TwoFactorAuthInteractor.TwoFactorAuthListener {

    private val analytics: Analytics = Analytics.getInstance()
    /**
     * This presenter is passed in as the listener, so the results of sendCode come back through
     * the four override callbacks below.
     */
    private val authInteractor = TwoFactorAuthInteractor(
        TwoFactorRegistrar(
            ServiceLocator.getSyncApiClientFactory(),
            ServiceLocator.getIoDispatcher()
        ),
        this
    )

    override fun onFirstViewAttach() {
        presenterScope.launch {
            analytics.trackEnterPhoneNumberScreenShown()
            viewState.showProgress()
        }
    }

    fun onBackClicked() {
        presenterScope.launch {
            viewState.hideProgress()
        }
    }

    fun sendCode(phoneValue: String) {
        presenterScope.launch {
            viewState.showProgress3()
            // The token sent here is the one from the constructor, not the parameter that
            // onTokenReceived later receives.
            authInteractor.sendCode(phoneValue, token)
        }
    }

    override fun onCloseRequested() {
        presenterScope.launch {
            viewState.updateTitle()
            viewState.close()
        }
    }

    override fun onTokenReceived(token: String) {
        presenterScope.launch {
            viewState.updateTitle()
            viewState.startSetup()
        }
    }

    override fun onMessageReceived(message: String) {
        presenterScope.launch {
            viewState.updateTitle()
            viewState.showMessage(message)
        }
    }

    override fun onSuccess() {
        presenterScope.launch {
            viewState.updateTitle()
            viewState.showSuccess()
        }
    }
}
