/*
 * Runs an introductory-offer survey screen as the view of a Moxy presenter, which owns the survey
 * logic. Answers from nested survey screens arrive through the saved state handle of the survey
 * flow's back stack entry and go to the presenter. The presenter then drives the progress bars,
 * the processing dialog and navigation through the view methods. Retry signals from the error
 * screens arrive on the current back stack entry and restart the finish step. The binding exists
 * only between onCreateView and onDestroyView, so view calls outside that window throw.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferSurveyScreenPresenter
import di.runOnUiThread
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.binding.SurveyScreenBinding

class IntroductoryOfferSurveyScreen : MvpAppCompatFragment(), IntroductoryOfferSurveyView {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy; read it only through requireBinding.
     */
    private var binding: SurveyScreenBinding? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter {
        IntroductoryOfferSurveyScreenPresenter()
    }

    /**
     * Built on first use with requireContext and reused afterwards, so it stays bound to the
     * context it was first created with.
     */
    private val alertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.processing_continuation_title)
            .create()
    }

    /**
     * The second argument animates the bar toward the new value instead of jumping to it.
     */
    override fun setFirstProgress(progress: Int) = runOnUiThread {
        requireBinding().appUsageTypeProgressBar.setProgress(
            progress,
            true
        )
    }

    override fun setSecondProgress(progress: Int) = runOnUiThread {
        requireBinding().manageDevicesProgressBar.setProgress(
            progress,
            true
        )
    }

    override fun setThirdProgress(progress: Int) = runOnUiThread {
        requireBinding().neededToolsProgressBar.setProgress(
            progress,
            true
        )
    }

    /**
     * ProgressBar clamps progress to max, so max must be set before progress; with max 3, a
     * progress of 5 shows as 3.
     */
    override fun setFirstMax(max: Int) = runOnUiThread {
        requireBinding().appUsageTypeProgressBar.max = max
    }

    override fun setSecondMax(max: Int) = runOnUiThread {
        requireBinding().manageDevicesProgressBar.max = max
    }

    override fun setThirdMax(max: Int) = runOnUiThread {
        requireBinding().neededToolsProgressBar.max = max
    }

    /**
     * Needs viewLifecycleOwner and the binding, so the presenter may call it only while the view
     * exists.
     */
    override fun observeResults() = runOnUiThread {
        observeSurveyResults()
        observeRetries()
    }

    private fun observeRetries() {
        observeNetworkErrorRetry()
        observeServiceUnavailableRetry()
    }

    private fun observeServiceUnavailableRetry() {
        // Quietly does nothing if the controller has no current entry.
        val navBackStackEntry = findNavController().currentBackStackEntry ?: return
        val savedStateHandle = navBackStackEntry.savedStateHandle
        savedStateHandle.getLiveData<Any>("INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY")
            .observe(viewLifecycleOwner) {
                presenter.onSurveyFinished()
            }
        // The key is cleared right after subscribing, not inside the callback as in the
        // network-error variant.
        savedStateHandle.remove<Any>("INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY")
    }

    private fun observeNetworkErrorRetry() {
        val navBackStackEntry = findNavController().currentBackStackEntry ?: return
        val savedStateHandle = navBackStackEntry.savedStateHandle
        savedStateHandle.getLiveData<Any>("INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY")
            .observe(viewLifecycleOwner) {
                presenter.onSurveyFinished()
                // Clearing the key after handling stops the same retry from being delivered again
                // when the observer is registered anew, for example after the view is recreated.
                savedStateHandle.remove<Any>("INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY")
            }
    }

    private fun observeSurveyResults() {
        // Uses the nested nav host under surveyContainerView; getBackStackEntry throws if the
        // survey flow graph is not on its back stack.
        Navigation.findNavController(requireBinding().surveyContainerView)
            .getBackStackEntry((R.id.introductory_offer_survey_flow))
            .savedStateHandle.apply {
                // Each answer type has its own key and its own presenter callback, so answers may
                // arrive in any order.
                getLiveData<IntroductoryOfferSurvey.AppUsageType>("APP_USAGE_SURVEY_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) { appUsageType ->
                        presenter.onAppUsageSelected(appUsageType)
                    }

                getLiveData<IntroductoryOfferSurvey.ManageDevices>("MANAGE_DEVICES_SURVEY_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) { manageDevices ->
                        presenter.onManageDevicesSelected(manageDevices)
                    }
                getLiveData<IntroductoryOfferSurvey.NeededTools>("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) { neededTools ->
                        presenter.onNeededToolsSelected(neededTools)
                    }
            }
    }

    override fun showFreeForStudentsScreen() = runOnUiThread {
        findNavController().navigate(
            IntroductoryOfferSurveyScreenDirections.actionToFreeForStudentsScreen()
        )
    }

    override fun showServiceUnavailableScreen() = runOnUiThread {
        findNavController().navigate(
            IntroductoryOfferSurveyScreenDirections.actionToServiceUnavailableScreen()
        )
    }

    override fun showNetworkErrorScreen() = runOnUiThread {
        findNavController().navigate(
            IntroductoryOfferSurveyScreenDirections.actionToNetworkErrorScreen()
        )
    }

    override fun showGranted(introductoryOfferGranted: IntroductoryOfferGranted) = runOnUiThread {
        findNavController().navigate(
            IntroductoryOfferSurveyScreenDirections
                .actionToCongratulationsScreen(introductoryOfferGranted)
        )
    }

    override fun navigateBack() = runOnUiThread {
        findNavController().navigateUp()
    }

    override fun showProcessing() = runOnUiThread {
        // The check keeps repeated show calls from re-showing a dialog that is already visible.
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    override fun hideProcessing() = runOnUiThread {
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    override fun finishWithResult() = runOnUiThread {
        val activity = requireActivity()
        // The result code is set before finish so the calling activity receives it.
        activity.setResult(103)
        activity.finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it intercepts back presses only
        // while the fragment is started and hands them to the presenter instead of the default
        // pop.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher
            .addCallback(this) { presenter.onBackClicked() }
            .also { it.isEnabled = true }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the view always comes from the inflated binding.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SurveyScreenBinding.inflate(
            inflater,
            container,
            false
        )
        setupInsets()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // Removed before the base detach so the dispatcher no longer calls into a detached
        // fragment.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    // Keeps the content clear of the status bar at the top and the navigation bar at the bottom.
    private fun setupInsets() {
        // Only top and bottom padding are replaced, and the side padding is kept; returning insets
        // unconsumed lets child views apply them too.
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { view, insets ->
            val topPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navigationPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(view.paddingLeft, topPadding, view.paddingRight, navigationPadding)
            insets
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding ?: throw IllegalStateException()
}
