/*
 * Drives the promotion screen through Moxy view commands. On first attach it hides the loading
 * indicator and logs one analytics view event under a random session id, and each public method
 * pushes a view command from a coroutine in presenterScope.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.FreeOpenAiPromotionView
import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo
import com.server.auditor.ssh.client.utils.analytics.Analytics
import java.util.UUID
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class FreeOpenAiPromotionPresenter : MvpPresenter<FreeOpenAiPromotionView>() {
    private val analytics: Analytics = Analytics.getInstance()
    /**
     * Made once per presenter instance, so every event this presenter logs shares the id, and a
     * new presenter gets a new one.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Moxy calls this only for the first attached view, not when a view reattaches, so the view
     * event is logged once per presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideLoadingIndicator()
        analytics.logOpenAiPromotionView(sessionId)
    }

    fun launchNoOp() {
        presenterScope.launch {
        }
    }

    fun hideLoading() {
        presenterScope.launch {
            viewState.showPeriod(0)
        }
    }

    fun showDefault() {
        presenterScope.launch {
            viewState.showPricing()
        }
    }

    /**
     * True shows subscription info for the 14-day trial period, and false shows restore purchases
     * instead.
     */
    fun showTrialOffer(trialAvailable: Boolean) {
        presenterScope.launch {
            if (trialAvailable) {
                viewState.showSubscriptionInfo(TRIAL_PERIOD)
            } else {
                viewState.showRestorePurchases()
            }
        }
    }

    companion object {
        private val TRIAL_PERIOD = SubscriptionPeriodInfo.Days(14)
    }
}
