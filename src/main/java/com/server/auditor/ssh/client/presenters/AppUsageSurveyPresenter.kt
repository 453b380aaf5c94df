package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType
import com.server.auditor.ssh.client.contracts.SurveyView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The app-usage step of the introductory offer survey: one usage type at a time; each choice is
 * handed to the survey as a partial answer, continue hands it on complete, skip hands on none.
 */
class AppUsageSurveyPresenter : MvpPresenter<SurveyView>() {

    private var selectedType: IntroductoryOfferSurveyAppUsageType? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSurveyDialog()
        viewState.setSubmitEnabled(false)
    }

    fun onWorkUsageCheckedChange(isChecked: Boolean) =
        onUsageCheckedChange(IntroductoryOfferSurveyAppUsageType.Work, isChecked)

    fun onPersonalUsageCheckedChange(isChecked: Boolean) =
        onUsageCheckedChange(IntroductoryOfferSurveyAppUsageType.Personal, isChecked)

    fun onEducationUsageCheckedChange(isChecked: Boolean) =
        onUsageCheckedChange(IntroductoryOfferSurveyAppUsageType.Education, isChecked)

    fun onNextButtonClicked() {
        presenterScope.launch {
            val type = selectedType ?: return@launch
            viewState.showUsageSuggestion(IntroductoryOfferSurvey.AppUsageType(type, true))
            viewState.hideSurveyDialog()
        }
    }

    fun onSkipButtonClicked() {
        presenterScope.launch {
            viewState.showUsageSuggestion(IntroductoryOfferSurvey.AppUsageType(null, true))
            viewState.hideSurveyDialog()
        }
    }

    private fun onUsageCheckedChange(type: IntroductoryOfferSurveyAppUsageType, isChecked: Boolean) {
        // The radio group unchecks the previous option first; only the newly checked one counts.
        if (!isChecked) return
        presenterScope.launch {
            selectedType = type
            val answer = IntroductoryOfferSurvey.AppUsageType(type, false)
            viewState.showSelectedUsage(answer)
            viewState.setSubmitEnabled(true)
            viewState.showUsageSuggestion(answer)
        }
    }
}
