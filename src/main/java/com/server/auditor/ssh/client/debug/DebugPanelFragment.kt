/*
 * Shows a debug panel whose checkboxes, radio group and buttons pass user input to
 * DebugPanelPresenter, while the presenter drives the fragment back through SshAuthView calls that
 * tick boxes, show snackbars and open dialogs. The view binding exists only between onCreateView
 * and onDestroyView, and requireBinding throws outside that window. Most view calls run their UI
 * work through CoroutineHelper rather than directly. After initViews attaches the listeners, a
 * checkbox change pushed in by the presenter is also sent back to the presenter through that box's
 * listener. The progress indicator's visibility follows presenter.debugFlow.
 */
package com.server.auditor.ssh.client.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import di.CoroutineHelper
import app.binding.DebugPanelFragmentBinding
import dialogs.DialogBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.helpers.SnackbarHelper
import app.helpers.emptyString
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class DebugPanelFragment : MvpAppCompatFragment(), SshAuthView {

    private var binding: DebugPanelFragmentBinding? = null
    /**
     * Throws IllegalStateException before onCreateView has set binding or after onDestroyView has
     * cleared it, so every UI write must happen while the view exists.
     */
    private val requireBinding: DebugPanelFragmentBinding
        get() = binding ?: throw IllegalStateException()

    // region [Presenter]
    val presenter: DebugPanelPresenter by moxyPresenter { DebugPanelPresenter() }
    // endregion

    // region [Loading]
    private fun observeLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled on stop, which
            // comes before onDestroyView nulls the binding, so requireBinding is read here only
            // while it is set.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.debugFlow.collect { isRunning ->
                    val visibility =
                        if (isRunning) View.VISIBLE else View.INVISIBLE
                    requireBinding.syncProgressIndicator.visibility = visibility
                }
            }
        }
    }
    // endregion

    // region [Snackbar]
    private fun dismissSnackbar(view: View) = Unit

    /**
     * The ok action's handler dismissSnackbar does nothing: the button appears because setAction
     * is given a listener, and a Snackbar dismisses itself once its action is clicked.
     */
    override fun closeScreen() = CoroutineHelper.launchWhenStarted(this) {
        SnackbarHelper.makePrimaryText(
            ctx = requireContext(),
            view = requireView(),
            str = "Success Snackbar",
            duration = Snackbar.LENGTH_LONG
        ).setAction(android.R.string.ok, ::dismissSnackbar)
            .show()
    }

    /**
     * Runs through launchNow, unlike the success and error snackbars, and shows the
     * presenter-supplied message as info text with the same no-op ok action.
     */
    override fun showInfoSnackbar(message: String) = CoroutineHelper.launchNow(this) {
        SnackbarHelper.makeInfoText(
            ctx = requireContext(),
            view = requireView(),
            str = message,
            duration = Snackbar.LENGTH_LONG
        ).setAction(android.R.string.ok, ::dismissSnackbar)
            .show()
    }

    override fun showLoading() = CoroutineHelper.launchWhenStarted(this) {
        SnackbarHelper.makeErrorText(
            ctx = requireContext(),
            view = requireView(),
            str = "Error Snackbar",
            duration = Snackbar.LENGTH_LONG
        ).setAction(android.R.string.ok, ::dismissSnackbar)
            .show()
    }
    // endregion

    // Maps the checked radio button to the presenter's sync mode
    private fun onModeChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // An id that matches none of the three buttons changes nothing; for example, checking
        // darkThemeButton calls only setSyncModeOne.
        when (checkedId) {
            requireBinding.lightThemeButton.id -> {
                presenter.setSyncModeZero()
                return
            }
            requireBinding.darkThemeButton.id -> {
                presenter.setSyncModeOne()
                return
            }
            requireBinding.systemThemeButton.id -> presenter.setSyncModeTwo()
        }
    }

    override fun showMessageRes(mode: Int) {
        CoroutineHelper.launchWhenStarted(this) {
            // Modes outside 0..2 leave the group as it is.
            when (mode) {
                0 -> requireBinding.lightThemeButton.isChecked = true
                1 -> requireBinding.darkThemeButton.isChecked = true
                2 -> requireBinding.systemThemeButton.isChecked = true
            }
            // On the first call the listener is attached only after the button is checked, so the
            // initial selection is not sent back. On later calls the previous listener is still
            // attached while the check happens, so a changed selection also reaches onModeChanged
            // and the presenter.
            requireBinding.appearanceGroup.setOnCheckedChangeListener(::onModeChanged)
        }
    }

    override fun setFormEnabled(isEnabled: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // This write is unguarded, so once initViews has attached its listener, every call also
        // reaches toggleDebugFlow with the same value.
        requireBinding.enableTermiusXAnnouncementState.isChecked = isEnabled
    }

    override fun setPasswordVisible(isVisible: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Once initViews has run, a change written here is passed to
        // presenter.setDebugEnabledAsync by the hasDesktopDeviceBypass listener.
        requireBinding.hasDesktopDeviceBypass.isChecked = isVisible
    }

    override fun setErrorState(isError: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Once initViews has run, a change written here reaches presenter.updateDebugSetting.
        requireBinding.wasGroupsShared.isChecked = isError


    }

    override fun setHintVisible(isVisible: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Once initViews has run, a change written here reaches presenter.saveWelcomeScreenFlag.
        requireBinding.trialOnboardingFinished.isChecked = isVisible


    }

    override fun setNextEnabled(isNextEnabled: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Once initViews has run, a change written here reaches presenter.setStorageFlag.
        requireBinding.introductoryOfferFlowNeedToShow.isChecked = isNextEnabled


    }

    override fun setSaveEnabled(isEnabled: Boolean) = CoroutineHelper.launchNow(this) {
        // Uses launchNow, and once initViews has run, a change reaches presenter.toggleDebugFlag.
        requireBinding.syroZoShowedCheckBox.isChecked = isEnabled
    }

    override fun showKeyboard() = CoroutineHelper.launchWhenStarted(this) {
        // Asks for confirmation first: only the positive button calls clearLastSyncTime, and the
        // negative button just closes the dialog.
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.debug_panel_confirm_remove_last_sync_time_request)
            setPositiveButton(R.string.ok) { _, _ ->
                presenter.clearLastSyncTime()
            }
            setNegativeButton(R.string.cancel) { _, _ -> }
        }
        builder.show()
    }

    override fun hideKeyboard() = CoroutineHelper.launchNow(this) {
        // Shows a dark-themed dialog with only a title and a message; this method adds no buttons.
        val dialogBuilder = DialogBuilder(context = requireContext(), isDarkTheme = true)
        dialogBuilder.setTitle(R.string.dialog_changing_password_title)
        dialogBuilder.setMessage(R.string.dialog_changing_password_message)

        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    override fun setRetryVisible(isVisible: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Writes only when the box differs from isVisible and leaves it untouched otherwise; a
        // real change still fires the setHostsFlag listener from initViews.
        if (requireBinding.isLoggedWithEnterpriseSso.isChecked != isVisible) {
            requireBinding.isLoggedWithEnterpriseSso.isChecked = isVisible
        }


    }

    override fun navigateBack() = CoroutineHelper.launchWhenStarted(this) {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            // OK calls presenter.clearDebugData, and cancel closes the dialog without doing
            // anything else.
            setMessage(R.string.debug_panel_confirm_generate_new_local_crypto_request)
            setPositiveButton(R.string.ok) { _, _ ->
                presenter.clearDebugData()
            }
            setNegativeButton(R.string.cancel) { _, _ -> }
        }
        builder.show()
    }

    override fun setCancelEnabled(isEnabled: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Same compare-before-write as setRetryVisible; a real change reaches
        // setSftpOnboardingShown.
        if (requireBinding.enableNewSftpAnnouncementState.isChecked != isEnabled) {
            requireBinding.enableNewSftpAnnouncementState.isChecked = isEnabled
        }
    }

    override fun setCheckboxChecked(isChecked: Boolean) = CoroutineHelper.launchWhenStarted(this) {
        // Same compare-before-write; a real change reaches setRateUsHostsItemShown.
        if (requireBinding.showRateUsItemInHosts.isChecked != isChecked) {
            requireBinding.showRateUsItemInHosts.isChecked = isChecked
        }
    }

    override fun showConnectionError() = CoroutineHelper.launchNow(this) {
        val debugDialogFragment = DebugDialogFragment()
        // Uses the activity's fragment manager with the class name as tag, so the dialog belongs
        // to the activity rather than to this fragment's child manager.
        val fragmentManager = requireActivity().supportFragmentManager
        debugDialogFragment.show(
            fragmentManager,
            DebugDialogFragment::class.java.name
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter.
        // attachToRoot false leaves adding the root to the container to the framework.
        binding = DebugPanelFragmentBinding.inflate(layoutInflater, container, false)

        // Started here so the collector is tied to this view instance's viewLifecycleOwner; each
        // recreated view starts its own collector.
        observeLoadingState()

        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so no binding reference outlives the view; later UI calls through
        // requireBinding throw instead of touching a detached view.
        binding = null
        super.onDestroyView()
    }

    /**
     * Each checkbox listener passes its new state to one presenter setter, and each button passes
     * a click to one presenter action. View setters that run after this point therefore send
     * programmatic checkbox changes back to the presenter.
     */
    override fun initViews() = CoroutineHelper.launchWhenStarted(this) {
        requireBinding.enableNewSftpAnnouncementState.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.setSftpOnboardingShown(isChecked)
        }
        requireBinding.isLoggedWithEnterpriseSso.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.setHostsFlag(isChecked)
        }
        requireBinding.showRateUsItemInHosts.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.setRateUsHostsItemShown(isChecked)
        }
        requireBinding.wasGroupsShared.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.updateDebugSetting(isChecked)
        }
        requireBinding.removeWasSharedFlagButton.setOnClickListener {
            presenter.clearWasDataShared()
        }
        requireBinding.forceFetchTeamMembersButton.setOnClickListener {
            presenter.requestTeamMembersList2()
        }
        requireBinding.unshareEverything.setOnClickListener {
            presenter.collectVaultKeyIds()
        }
        requireBinding.setRootedButton.setOnClickListener {
            presenter.initializeTermius()
        }
        requireBinding.syroZoShowedCheckBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.toggleDebugFlag(isChecked)
        }
        requireBinding.startConnectionFlowProgressPrototype.setOnClickListener {
            presenter.showErrorMessage()
        }
        requireBinding.enableTermiusXAnnouncementState.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.toggleDebugFlow(isChecked)
        }
        requireBinding.showProgressDialog.setOnClickListener {
            presenter.onDismissed()
        }
        requireBinding.trialOnboardingFinished.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.saveWelcomeScreenFlag(isChecked)
        }
        requireBinding.introductoryOfferFlowNeedToShow.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.setStorageFlag(isChecked)
        }
        requireBinding.hasDesktopDeviceBypass.setOnCheckedChangeListener { _, isChecked: Boolean ->
            presenter.setDebugEnabledAsync(isChecked)
        }
        requireBinding.showInfoSnackbar.setOnClickListener {
            presenter.hideProgressDialog()
        }
        requireBinding.removeLastSyncTimeButton.setOnClickListener {
            presenter.notifyDataChanged()
        }
        requireBinding.showSuccessSnackbar.setOnClickListener {
            presenter.onViewReady()
        }
        requireBinding.deleteAllCreatedData.setOnClickListener {
            presenter.reloadViewState()
        }
        requireBinding.createInitialDataForSharing.setOnClickListener {
            presenter.hideLoading()
        }
        requireBinding.launchTeamVaultSetupButton.setOnClickListener {
            // Opens team vault setup at the onboarding step with no entities and an empty
            // analytics funnel id, without going through the presenter.
            NavigationPopUpWhenLargeActivity.start(
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                    NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                        entities = emptyList(),
                        analyticsFunnelId = emptyString()
                    )
                )
            )
        }
        requireBinding.reloadAllDataButton.setOnClickListener {
            presenter.reloadAllData()
        }
        requireBinding.reloadAllDataKeepIdentitiesButton.setOnClickListener {
            presenter.forceReloadAllData()
        }
        requireBinding.reloadHistoryEntriesButton.setOnClickListener {
            presenter.startFullSyncFlow()
        }
        requireBinding.testCryptorsButton.setOnClickListener {
            presenter.runCryptoInitCheck()
        }
        requireBinding.testEachDisposeCryptorsButton.setOnClickListener {
            presenter.runCryptoBenchmark()
        }
        requireBinding.showErrorSnackbar.setOnClickListener {
            presenter.showEmptyState()
        }
        requireBinding.generateNewLocalCryptoButton.setOnClickListener {
            presenter.onDataLoaded()
        }

        requireBinding.openSentryDebuggerButton.setOnClickListener {
            // Starts SentryDebuggerActivity directly from the hosting activity.
            requireActivity().startActivity(Intent(requireActivity(), SentryDebuggerActivity::class.java))
        }
    }
}
