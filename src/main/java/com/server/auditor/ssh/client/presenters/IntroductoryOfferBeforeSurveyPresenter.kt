/*
 * Presenter for the screen shown before a survey: it signals the view once its views are ready,
 * moves to the offer step only when showOffer was true at construction, and reports analytics
 * before moving on to the survey.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IntroductoryOfferBeforeSurveyView
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferBeforeSurveyPresenter(
    private val showOffer: Boolean
) : MvpPresenter<IntroductoryOfferBeforeSurveyView>() {
    private val analytics: Analytics = Analytics.getInstance()

    fun showOfferIfEnabled() {
        presenterScope.launch {
            // When showOffer is false the call does nothing.
            if (showOffer) {
                viewState.navigateToOfferStep()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.onViewsReady()
    }

    fun onOfferAccepted() {
        presenterScope.launch {
            analytics.reportIntroductoryOfferBeforeSurveyContinued()

            viewState.navigateToSurvey()
        }
    }
}
