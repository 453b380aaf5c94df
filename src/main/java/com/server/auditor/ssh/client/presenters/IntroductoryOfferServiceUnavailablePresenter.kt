/*
 * Presenter for a screen that reports the offer service as unavailable. Its view is initialised on
 * first attach, retry clears the stored offer-needed flag and then finishes the flow, and skip
 * goes straight to the next screen.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroductoryOfferServiceUnavailableView
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferServiceUnavailablePresenter : MvpPresenter<IntroductoryOfferServiceUnavailableView>() {

    private val termiusStorage = TermiusStorage.getInstance()
    private val interactor = IntroductoryOfferFlowStorage(termiusStorage)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
    }

    fun onCloseClicked() {
    }

    fun onRetryClicked() {
        presenterScope.launch {
            // The flag is cleared before finishing, so it is already stored when the flow closes.
            interactor.setIntroductoryOfferNeeded(false)
            viewState.finishFlow()
        }
    }

    fun onSkipClicked() {
        presenterScope.launch {
            viewState.navigateToNextScreen()
        }
    }
}
