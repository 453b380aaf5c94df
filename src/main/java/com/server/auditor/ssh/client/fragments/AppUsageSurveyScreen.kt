/*
 * Shows one step of an introductory offer survey that asks how the app is used, with the fragment
 * acting as a passive view for a Moxy presenter. Taps on the next and skip buttons and changes to
 * the three usage options are forwarded to the presenter. The presenter then calls back to mark an
 * option, enable the next button, publish the chosen usage type or move on to the devices survey
 * screen. The view binding exists only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.findNavController
import binding.FragmentAppUsageSurveyBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType
import com.server.auditor.ssh.client.contracts.SurveyView
import com.server.auditor.ssh.client.presenters.AppUsageSurveyPresenter
import directions.AppUsageSurveyScreenDirections
import extensions.launchInScope
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class AppUsageSurveyScreen : MvpAppCompatFragment(), SurveyView {

    private val presenter by moxyPresenter { AppUsageSurveyPresenter() }

    private var binding: FragmentAppUsageSurveyBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, while the binding is null.
     */
    private fun requireBinding(): FragmentAppUsageSurveyBinding = binding ?: throw IllegalStateException()

    /**
     * Only showSurveyDialog calls this, so the buttons and options stay inert until the presenter
     * asks for the survey to be shown.
     */
    private fun bindListeners() {
        requireBinding().nextButton.setOnClickListener(::onNextClicked)
        requireBinding().skipButton.setOnClickListener(::onSkipClicked)

        requireBinding().workUsageOption.setOnCheckedChangeListener(::onWorkChecked)
        requireBinding().personalUsageOption.setOnCheckedChangeListener(::onPersonalChecked)
        requireBinding().educationUsageOption.setOnCheckedChangeListener(::onEducationChecked)
    }

    private fun onNextClicked(view: View) {
        presenter.onNextButtonClicked()
    }

    private fun onSkipClicked(view: View) {
        presenter.onSkipButtonClicked()
    }

    /**
     * The option handlers pass on only the new checked state, and the presenter works out the
     * selection from it.
     */
    private fun onWorkChecked(button: CompoundButton, isChecked: Boolean) {
        presenter.onWorkUsageCheckedChange(isChecked)
    }

    private fun onPersonalChecked(button: CompoundButton, isChecked: Boolean) {
        presenter.onPersonalUsageCheckedChange(isChecked)
    }

    private fun onEducationChecked(button: CompoundButton, isChecked: Boolean) {
        presenter.onEducationUsageCheckedChange(isChecked)
    }

    override fun showSelectedUsage(type: IntroductoryOfferSurvey.AppUsageType?) {
        launchInScope {
            // Personal maps to personalUsageOption's view id, for example. A null type, or a null
            // selectedType, gives -1 so that no option is marked.
            val selectedId = when (type?.selectedType) {
                IntroductoryOfferSurveyAppUsageType.Work -> requireBinding().workUsageOption.id
                IntroductoryOfferSurveyAppUsageType.Personal -> requireBinding().personalUsageOption.id
                IntroductoryOfferSurveyAppUsageType.Education -> requireBinding().educationUsageOption.id
                null -> -1
            }

            // Once listeners are bound, this change also fires the options' checked-change
            // handlers, which report back to the presenter.
            requireBinding().usageTypeGroup.check(selectedId)
        }
    }

    override fun showSurveyDialog() {
        launchInScope {
            bindListeners()
        }
    }

    override fun hideSurveyDialog() {
        launchInScope {
            // Hiding the survey moves forward to the devices survey screen rather than popping
            // this one.
            val directions = AppUsageSurveyScreenDirections.actionAppUsageSurveyScreenToDevicesSurveyScreen()
            findNavController().navigate(directions)
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        launchInScope {
            requireBinding().nextButton.isEnabled = enabled
        }
    }

    override fun showUsageSuggestion(appUsageType: IntroductoryOfferSurvey.AppUsageType) {
        launchInScope {
            val handle = findNavController()

            // Hand the chosen usage type back to the survey flow's back stack entry
            handle.getBackStackEntry(R.id.introductory_offer_survey_flow).savedStateHandle
                .set("APP_USAGE_SURVEY_SCREEN_RESULT_KEY", appUsageType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The parent is passed only for layout parameters, because the fragment framework attaches
        // the returned root itself.
        binding = FragmentAppUsageSurveyBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later view calls fail in requireBinding instead of touching
        // views that have been destroyed.
        binding = null
    }

    companion object
}
