/*
 * Runs a desktop-import promo screen: the view calls actions such as onContinue, startImport and
 * showProgressDelayed, and onContinue hands work to a PromoInteractor, which reports back through
 * the PromoCallbacks overrides. Most methods launch in presenterScope, so view updates run in
 * coroutines tied to the presenter's lifetime. Each callback pairs a button state with a result:
 * error, dismissal and finish reset the button to its default state, while step changes and hiding
 * mark it complete.
 */
package com.server.auditor.ssh.client.presenters

import app.assist.PromoEmailSender
import app.di.ServiceLocator
import com.server.auditor.ssh.client.contracts.views.QuickImportDesktopPromoView
import com.server.auditor.ssh.client.interactors.PromoInteractor
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.widget.ProgressButton.ButtonState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class QuickImportDesktopPromoScreenPresenter : MvpPresenter<QuickImportDesktopPromoView>(), PromoInteractor.PromoCallbacks {

    companion object {}

    /**
     * Values passed to viewState.setState; CustomError carries the failure text for the view to
     * show.
     */
    sealed class PromoState {
        data class CustomError(val errorMessage: String) : PromoState()
        object Done : PromoState()
        object Busy : PromoState()
        object Dismissed : PromoState()
    }

    private val analytics: Analytics = Analytics.instance()
    private val interactor: PromoInteractor

    override fun showError(errorMessage: String) {
        presenterScope.launch {
            viewState.setButtonState(ButtonState.DefaultState)
            viewState.setState(PromoState.CustomError(errorMessage))
        }
    }

    override fun onDismiss() {
        presenterScope.launch {
            viewState.setButtonState(ButtonState.DefaultState)
            viewState.setState(PromoState.Dismissed)
        }
    }

    override fun onFinish() {
        presenterScope.launch {
            viewState.setButtonState(ButtonState.DefaultState)
            viewState.setState(PromoState.Done)
        }
    }

    override fun onStepChanged(step: Int) {
        presenterScope.launch {
            viewState.setButtonState(ButtonState.CompleteState)
        }
    }

    fun resetState() {
        presenterScope.launch {
            viewState.reset()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showInitialState()
    }

    fun startImport() {
        presenterScope.launch {
            analytics.trackImportStarted()
            viewState.setProgressButtonState(ButtonState.IndeterminateState)
            viewState.showImportStarted()
        }
    }

    fun showProgressDelayed() {
        presenterScope.launch {
            // Holds for 500 ms before marking the progress button complete; if presenterScope is
            // cancelled first, the update never happens.
            delay(500)
            viewState.setProgressButtonState(ButtonState.CompleteState)
        }
    }

    override fun onHide() {
        presenterScope.launch {
            viewState.setButtonState(ButtonState.CompleteState)
        }
    }

    fun showLoading() {
        presenterScope.launch {
            viewState.setProgressButtonState(ButtonState.DefaultState)
        }
    }

    fun onContinue() {
        presenterScope.launch {
            analytics.trackContinue()
            // Busy and the spinning button are set before handleContinue, so the view already
            // shows work in progress when the interactor calls back with an error, dismissal or
            // finish.
            viewState.setState(PromoState.Busy)
            viewState.setButtonState(ButtonState.IndeterminateState)
            interactor.handleContinue()
        }
    }


    init {
        // Passing this makes the presenter the target of the interactor's callbacks.
        interactor = PromoInteractor(PromoEmailSender(ServiceLocator.backupSyncApiClientFactory), this)
    }

}
