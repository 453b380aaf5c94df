/*
 * Backs a retry screen in the introductory offer flow. On first attach it asks the view to set
 * itself up. Its click handlers each launch a short coroutine in the presenter scope that either
 * drives the view or clears the stored offer-needed flag before closing the flow.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.RetryView
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferNetworkErrorPresenter : MvpPresenter<RetryView>() {
    private val termiusStorage = TermiusStorage.getInstance()
    private val trialStorage = IntroductoryOfferFlowStorage(termiusStorage)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
    }

    fun onRetryClicked() {
        presenterScope.launch {
            trialStorage.setIntroductoryOfferNeeded(false)
            viewState.closeFlow()
        }
    }

    fun onCloseClicked() {
        presenterScope.launch {
            viewState.retryLastRequest()
        }
    }

    fun onEmptyAction() {

    }
}
