/*
 * Implements one multiple-choice step of the introductory offer survey as a Moxy view. Six
 * checkboxes and the continue and skip buttons forward user input to the presenter. The presenter
 * drives the screen back through the update and navigation methods. Every presenter-called method
 * wraps its UI work in CoroutineHelper.launch with this fragment. The chosen devices are handed to
 * the enclosing survey flow through its back stack entry's saved state, and the flow then moves on
 * to the tools survey screen.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.binding.FragmentManageDevicesSurveyBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.ManageDevicesSurveyView
import com.server.auditor.ssh.client.presenters.ManageDevicesSurveyPresenter
import directions.ManageDevicesSurveyDirections
import di.CoroutineHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ManageDevicesSurveyScreen : MvpAppCompatFragment(), ManageDevicesSurveyView {
    companion object

    /**
     * The lambda only builds the presenter; the moxyPresenter delegate decides when it runs and
     * attaches this fragment as its view.
     */
    private val presenter: ManageDevicesSurveyPresenter by moxyPresenter {
        ManageDevicesSurveyPresenter()
    }

    private var _binding: FragmentManageDevicesSurveyBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView. Any access outside that
     * window throws IllegalStateException rather than touching a stale view.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner routes system back presses to the
        // presenter instead of the default pop. This lets the presenter choose whether to call
        // navigateBack.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }.apply {
            isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentManageDevicesSurveyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onDetach() {
        // The callback is removed before detaching so that a detached fragment no longer
        // intercepts back presses.
        backPressedCallback.remove()
        super.onDetach()
    }

    /**
     * Listeners are attached here, on the presenter's call, rather than in onCreateView. The
     * binding must already be inflated when this runs.
     */
    override fun initView() {
        CoroutineHelper.launch(this) {
            initListeners()
        }
    }

    /**
     * Setting isChecked from code still fires the checkbox's change listener when the state
     * actually changes, so the presenter hears this update as onFourthOptionCheckedChanged.
     */
    override fun updateIoTDevicesButtonState(checked: Boolean) {
        CoroutineHelper.launch(this) {
            binding.fourthOptionCheckbox.isChecked = checked
        }
    }

    override fun updateContinueButtonState(enabled: Boolean) {
        CoroutineHelper.launch(this) {
            binding.continueButton.isEnabled = enabled
        }
    }

    override fun updateHardwareButtonState(checked: Boolean) {
        CoroutineHelper.launch(this) {
            binding.fifthOptionCheckbox.isChecked = checked
        }
    }

    override fun updateNetworkDevicesButtonState(checked: Boolean) {
        CoroutineHelper.launch(this) {
            binding.thirdOptionCheckbox.isChecked = checked
        }
    }

    override fun updateOnPremiseServersButtonState(checked: Boolean) {
        CoroutineHelper.launch(this) {
            binding.secondOptionCheckbox.isChecked = checked
        }
    }

    override fun updateCloudInfrastructureButtonState(checked: Boolean) {
        CoroutineHelper.launch(this) {
            binding.firstOptionCheckbox.isChecked = checked
        }
    }

    override fun updateOtherButtonState(checked: Boolean) {
        CoroutineHelper.launch(this) {
            binding.sixthOptionCheckbox.isChecked = checked
        }
    }

    override fun navigateBack() {
        CoroutineHelper.launch(this) {
            // This pops this screen, which returns to whatever destination sits below it in the
            // navigation graph.
            findNavController().navigateUp()
        }
    }

    override fun navigateToNextSurveyStage() {
        CoroutineHelper.launch(this) {
            findNavController().navigate(ManageDevicesSurveyDirections.actionManageDevicesSurveyToToolsSurveyScreen())
        }
    }

    /**
     * getBackStackEntry throws IllegalArgumentException if the introductory offer survey flow
     * graph is not on the back stack, so this screen must be reached inside that flow.
     */
    override fun sendCheckedManageDevicesInfo(checkedManageDevices: IntroductoryOfferSurvey.ManageDevices) {
        CoroutineHelper.launch(this) {
            // Hands the selection back to the survey flow's back stack entry
            findNavController().getBackStackEntry(R.id.introductory_offer_survey_flow)
                .savedStateHandle["MANAGE_DEVICES_SURVEY_SCREEN_RESULT_KEY"] = checkedManageDevices
        }
    }

    /**
     * Checkbox order maps to the update methods: first is cloud infrastructure, second on-premise
     * servers, third network devices, fourth IoT devices, fifth hardware, and sixth other.
     */
    private fun initListeners() = with(binding) {
        continueButton.setOnClickListener {
            presenter.onContinueClicked()
        }

        skipButton.setOnClickListener {
            presenter.onSkipClicked()
        }

        firstOptionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onFirstOptionCheckedChanged(isChecked)
        }

        secondOptionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSecondOptionCheckedChanged(isChecked)
        }

        thirdOptionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onThirdOptionCheckedChanged(isChecked)
        }

        fourthOptionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onFourthOptionCheckedChanged(isChecked)
        }

        fifthOptionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onFifthOptionCheckedChanged(isChecked)
        }

        sixthOptionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSixthOptionCheckedChanged(isChecked)
        }
    }
}
