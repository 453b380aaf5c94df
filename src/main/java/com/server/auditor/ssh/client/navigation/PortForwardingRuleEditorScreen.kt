/*
 * Hosts the form for creating or editing one port-forwarding rule, and acts as the view of a Moxy
 * presenter built from the navigation arguments' wizard data. User edits flow one way, from text
 * watchers, the type tabs, the vault selector and bottom sheets, into presenter calls. The
 * presenter drives the other way through the overridden view methods, each of which does its view
 * work inside launchInMainScope or launchInLifecycleScope. Results from the conflicts screens and
 * the team vault flow come back through two activity result launchers and are handed to the
 * presenter. The shared screen view model carries save-button state, navigation actions and
 * toasts, and on tablet layouts a dirty check compares the presenter's initial and current state
 * hashes.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardMainView
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRuleEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingCreateRulePresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.SnippetEditorListener
import com.server.auditor.ssh.client.widget.SnippetVaultSelectorSheet
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import databinding.FragmentPortForwardingRuleEditorBinding
import di.launchInLifecycleScope
import di.launchInMainScope
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import popups.VaultSelectorPopup
import app.di.RepositoryProvider
import vaultflow.VaultFlowData
import vaultflow.HostSelectorItem
import vaultflow.EntryType

/**
 * Implements several listener interfaces so the vault selector, the popup and both bottom sheets
 * can call back into this same fragment, which passes each event on to the presenter.
 */
class PortForwardingRuleEditorScreen : MvpAppCompatFragment(), PortForwardingWizardMainView,
    VaultSelectorView.VaultSelectionListener,
    VaultSelectorCallback,
    SnippetEditorListener {

    /**
     * Moxy creates the presenter from args.wizardData, so the navigation arguments must carry
     * wizardData before the presenter is first used.
     */
    private val presenter by moxyPresenter {
        PortForwardingCreateRulePresenter(args.wizardData)
    }

    /**
     * Fetched from the shared instance on first access. If getInstance returns none, that first
     * access throws, for example in onAttach on a tablet layout or in onDetach.
     */
    private val viewModel by lazy { createViewModel() }
    private val args: PortForwardingRuleEditorScreenArgs by navArgs()

    private var _binding: FragmentPortForwardingRuleEditorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. A view callback that runs outside that
     * window throws IllegalStateException instead of touching a stale view.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Kept so that showVaultKey, hideVaultSelector and showCredentialsKind can dismiss the sheet
     * later. Each showHostPicker call replaces it with a new instance.
     */
    private var vaultSelectorBottomSheetDialog: VaultSelectorBottomSheet? = null
    private var providersBottomSheet: SnippetVaultSelectorSheet? = null
    /**
     * Null until onCreate registers it, so a conflicts launch before then is skipped by the safe
     * call. Its results go to handleSyncResult.
     */
    private var conflictsScreenLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Registered while the fragment is being constructed, which the activity result API allows
     * because it is before the fragment starts. showRuleDetails launches through it, and each
     * result code reaches the presenter through handleVaultResult.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleVaultResult,
    )

    /**
     * Forwards every finished edit of the five form fields to the presenter as a string; a null
     * Editable becomes "". These watchers also fire on programmatic setText, so values the
     * presenter pushes into these fields are reported back to it once more.
     */
    private fun setupTextWatchers() {
        // The intermediate host field only reports clicks. It has no text watcher, so changes to
        // its text never reach the presenter from here.
        binding.intermediateHostEditText.setOnClickListener {
            presenter.onIntermediateHostClicked()
        }
        binding.labelEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onLabelChanged(s?.toString().orEmpty())
            }
        })

        binding.localPortEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onLocalPortChanged(s?.toString().orEmpty())
            }
        })

        binding.bindAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onBindAddressChanged(s?.toString().orEmpty())
            }
        })

        binding.destinationAddressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onDestinationAddressChanged(s?.toString().orEmpty())
            }
        })

        binding.destinationPortEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                presenter.onDestinationPortChanged(s?.toString().orEmpty())
            }
        })
    }

    /**
     * Tab positions follow the order they are added: 0 is local, 1 is remote, 2 is dynamic, and
     * onRuleTypeSelected receives that position. The listener is attached after the tabs are
     * added, so TabLayout's automatic selection of the first tab is not reported. Reselecting the
     * current tab is ignored.
     */
    private fun setupTabs() {
        binding.typeTabLayout.addTab(
            binding.typeTabLayout.newTab().setText(R.string.port_forwarding_tab_local)
        )
        binding.typeTabLayout.addTab(
            binding.typeTabLayout.newTab().setText(R.string.port_forwarding_tab_remote)
        )
        binding.typeTabLayout.addTab(
            binding.typeTabLayout.newTab().setText(R.string.port_forwarding_tab_dynamic)
        )
        binding.typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onRuleTypeSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Sets the help topic's message as the error of the intermediate host layout; a null topic
     * clears the error.
     */
    override fun showHost(hostHelpTopic: HelpTopic?) {
        launchInLifecycleScope {
            binding.intermediateHostLayout.error = hostHelpTopic?.toMessage(requireContext())
        }
    }

    override fun showHostDetails(hostDetailsHelpTopic: HelpTopic?) {
        launchInLifecycleScope {
            binding.intermediateHostEditText.error = hostDetailsHelpTopic?.toMessage(requireContext())
        }
    }

    /**
     * Toggles only the visibility of the description images.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        launchInMainScope {
            binding.descriptionImages.isVisible = isVisible
        }
    }

    /**
     * Sends the target vault, credentials mode, conflicts and source entities to
     * NavigationRouterActivity under the action "showPFConflictsScreen", with "editor_screen" as
     * the first builder argument. The outcome returns through conflictsScreenLauncher to
     * handleSyncResult.
     */
    override fun showConflicts(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        launchInLifecycleScope {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
            intent.action = "showPFConflictsScreen"
            val bundle = PortForwardingConflictArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                "No conflicts",
                targetVaultKeyId,
                credentialsMode,
                sourceEntitiesArgData,
                conflictsArgData,
            ).build()
                .toBundle()

            intent.putExtras(bundle)
            conflictsScreenLauncher?.launch(intent)
        }
    }

    private fun handleVaultResult(result: ActivityResult) {
        presenter.onSetupTeamVaultResult(result.resultCode)
    }

    /**
     * Once the watchers are installed, this setText fires the label watcher, so the presenter's
     * onLabelChanged receives the same label.
     */
    override fun showHostName(label: String) {
        launchInMainScope {
            binding.labelEditText.setText(label)
        }
    }

    /**
     * The fragment passes itself as the listener, so choices made in the selector come back to it.
     */
    override fun showRules(vaults: List<EntryType>) {
        launchInMainScope {
            binding.vaultSelector.bindVaults(vaults, this@PortForwardingRuleEditorScreen)
        }
    }

    /**
     * Three panels share one area, and after each of hideEmptyState, hideLoading and showDone
     * exactly one of them is visible. Here the "else" panel shows, with remote-port and
     * remote-host hints and both vault labels visible. After hideLoading, by contrast, the empty
     * panel shows with local hints and the labels hidden.
     */
    override fun hideEmptyState() {
        launchInMainScope {
            with(binding) {
                intermediatePortDoneScreen.visibility = View.INVISIBLE
                intermediatePortElseScreen.visibility = View.VISIBLE
                intermediatePortEmptyScreen.visibility = View.INVISIBLE
                intermediatePortElseScreen.playAnimation()
                localPortLayout.hint = getString(R.string.rule_creation_remote_port_number)
                intermediateHostEditText.hint = getString(R.string.rule_creation_remote_host)
                hostHint.text = getString(R.string.rule_creation_remote_host)
                tvVaultKey.isVisible = true
                tvVaultLabel.isVisible = true
                // Every panel switch scrolls the content back to the top so the changed hints are
                // in view.
                resetScroll()
            }
        }
    }

    /**
     * The host field has no watcher, so clearing it does not notify the presenter on its own; the
     * explicit onIntermediateHostCleared call does that.
     */
    override fun showEmptyState() {
        launchInMainScope {
            binding.intermediateHostEditText.setText("")
            presenter.onIntermediateHostCleared()
        }
    }

    override fun hideLoading() {
        launchInMainScope {
            with(binding) {
                intermediatePortDoneScreen.visibility = View.INVISIBLE
                intermediatePortElseScreen.visibility = View.INVISIBLE
                intermediatePortEmptyScreen.visibility = View.VISIBLE
                intermediatePortEmptyScreen.playAnimation()
                localPortLayout.hint = getString(R.string.rule_creation_local_port_hint)
                intermediateHostEditText.hint = getString(R.string.rule_creation_intermediate_host_hint)
                hostHint.text = getString(R.string.rule_creation_intermediate_host_hint)
                tvVaultKey.isVisible = false
                tvVaultLabel.isVisible = false
                resetScroll()
            }
        }
    }

    /**
     * Shows the done panel with the local-port and intermediate-host hints, and with both vault
     * labels visible.
     */
    override fun showDone() {
        launchInMainScope {
            with(binding) {
                intermediatePortDoneScreen.visibility = View.VISIBLE
                intermediatePortElseScreen.visibility = View.INVISIBLE
                intermediatePortEmptyScreen.visibility = View.INVISIBLE
                intermediatePortDoneScreen.playAnimation()
                localPortLayout.hint = getString(R.string.rule_creation_local_port_hint)
                intermediateHostEditText.hint = getString(R.string.rule_creation_intermediate_host_hint)
                hostHint.text = getString(R.string.rule_creation_intermediate_host_hint)
                tvVaultKey.isVisible = true
                tvVaultLabel.isVisible = true
                resetScroll()
            }
        }
    }

    /**
     * getTabAt returns null for an index outside 0..2, and then nothing is selected. A valid index
     * that differs from the current tab fires onTabSelected, so onRuleTypeSelected runs again.
     */
    override fun showStep(stepIndex: Int) {
        launchInLifecycleScope {
            binding.typeTabLayout.getTabAt(stepIndex)?.select()
        }
    }

    /**
     * setLoading and setSaveButtonEnabled both pass the flag straight to the view model's
     * save-button state: the first on the lifecycle scope, the second on the main scope.
     */
    override fun setLoading(enabled: Boolean) {
        launchInLifecycleScope {
            viewModel.updateSaveButtonState(enabled)
        }
    }

    /**
     * Shows or hides the whole type tab row; it does not enable or disable it.
     */
    override fun setNextEnabled(enabled: Boolean) {
        launchInMainScope {
            binding.typeTabLayout.isVisible = enabled
        }
    }

    /**
     * Changes only the visibility of hostHint.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        launchInMainScope {
            binding.hostHint.isVisible = enabled
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        launchInMainScope {
            viewModel.updateSaveButtonState(enabled)
        }
    }

    /**
     * Closes both sheets with dismissAllowingStateLoss, which still works after the activity state
     * is saved, then marks the vault in the selector.
     */
    override fun showVaultKey(vaultKeyId: VaultKeyId) {
        launchInMainScope {
            vaultSelectorBottomSheetDialog?.dismissAllowingStateLoss()
            providersBottomSheet?.dismissAllowingStateLoss()
            binding.vaultSelector.selectVault(vaultKeyId)
        }
    }

    /**
     * The popup is anchored on the vault selector view and reports back to this fragment.
     */
    override fun showVaultSelectorPopup(isEnabled: Boolean, vaultKeyId: VaultKeyId) {
        launchInMainScope {
            VaultSelectorPopup.show(
                binding.vaultSelector,
                vaultKeyId,
                listener = this@PortForwardingRuleEditorScreen,
            )
        }
    }

    override fun showHostHelp(hostHelpTopic: HelpTopic?) {
        launchInLifecycleScope {
            binding.tvVaultLabel.error = hostHelpTopic?.toMessage(requireContext())
        }
    }

    /**
     * Starts the team vault setup flow at its onboarding step for this one rule, identified by its
     * database id and class, together with the funnel id. The launch goes through
     * activityLauncher, so the result code ends up in onSetupTeamVaultResult.
     */
    override fun showRuleDetails(portForwardingRule: RuleDBModel, analyticsFunnelId: String) {
        launchInLifecycleScope {
            NavigationPopUpWhenLargeActivity.navigate(
                activityLauncher,
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                    NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                        listOf(
                            TypedEntityIdentifier(
                                portForwardingRule.idInDatabase,
                                portForwardingRule.javaClass,
                            ),
                        ),
                        analyticsFunnelId,
                    ),
                ),
            )
        }
    }

    /**
     * Writes the value into the destination port field. With the watchers installed, this also
     * reaches onDestinationPortChanged.
     */
    override fun showPortError(destinationPortValue: String) {
        launchInMainScope {
            binding.destinationPortEditText.setText(destinationPortValue)
        }
    }

    /**
     * Writes the value into the local port field. With the watchers installed, this also reaches
     * onLocalPortChanged.
     */
    override fun showAddressError(portValue: String) {
        launchInMainScope {
            binding.localPortEditText.setText(portValue)
        }
    }

    /**
     * Sets the help topic's message as the error of the local port layout; null clears it.
     */
    override fun showSelectedHost(helpTopic: HelpTopic?) {
        launchInLifecycleScope {
            binding.localPortLayout.error = helpTopic?.toMessage(requireContext())
        }
    }

    /**
     * The destination address watcher echoes this value back to the presenter.
     */
    override fun showDestinationAddress(destinationAddress: String) {
        launchInMainScope {
            binding.destinationAddressEditText.setText(destinationAddress)
        }
    }

    /**
     * Only forwards the data to the presenter, on the main scope.
     */
    override fun showVaultFlow(vaultFlowData: VaultFlowData) {
        launchInMainScope {
            presenter.onVaultFlowSelected(vaultFlowData)
        }
    }

    /** The vault sheet's pick (VaultSelectorCallback) goes on to the presenter as showVaultFlow. */
    override fun onVaultFlowSelected(vaultFlowData: EntryType) = showVaultFlow(vaultFlowData)

    /**
     * Each call builds a new sheet from the item, stores it in the field and shows it on the
     * activity's fragment manager under a fixed tag, so later dismiss calls act on the newest
     * sheet.
     */
    override fun showHostPicker(vaultSelectorFlowData: HostSelectorItem) {
        launchInMainScope {
            vaultSelectorBottomSheetDialog = VaultSelectorBottomSheet(
                vaultSelectorFlowData,
                listener = this@PortForwardingRuleEditorScreen,
            )
            vaultSelectorBottomSheetDialog?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag",
            )
        }
    }

    /**
     * Passes the selector's apply event to the presenter.
     */
    override fun onVaultSelectionApplied() {
        launchInLifecycleScope {
            presenter.onVaultSelectionApplied()
        }
    }

    /**
     * Uses a plain dismiss, unlike showVaultKey; a sheet that was never shown makes this a no-op.
     */
    override fun hideVaultSelector() {
        launchInMainScope {
            vaultSelectorBottomSheetDialog?.dismiss()
        }
    }

    override fun onCredentialsKindCancelled() {}

    /**
     * Shows the help topic's message as the error of the vault key label.
     */
    override fun showFieldError(fieldHelpTopic: HelpTopic?) {
        launchInLifecycleScope {
            binding.tvVaultKey.error = fieldHelpTopic?.toMessage(requireContext())
        }
    }

    /**
     * The intermediate host field has no watcher, so this only updates the display.
     */
    override fun showIntermediateHost(intermediateHostData: String) {
        launchInMainScope {
            binding.intermediateHostEditText.setText(intermediateHostData)
        }
    }

    /**
     * Asks the surrounding screen, through the view model, to navigate to the intermediate host
     * selector route carrying this wizard data.
     */
    override fun showWizardData(wizardData: PortForwardingWizardData) {
        launchInMainScope {
            viewModel.sendFragmentAction(
                PortForwardingRuleEditorScreenViewModel.FragmentAction.ShowRoute(
                    PortForwardingNavGraphRoute.IntermediateHostSelectorRoute(wizardData),
                ),
            )
        }
    }

    /**
     * Closes the vault sheet before opening the credentials-kind sheet so only the newer one is on
     * screen; resetForm dismisses it later.
     */
    override fun showCredentialsKind(vaultFlowData: VaultFlowData) {
        launchInMainScope {
            vaultSelectorBottomSheetDialog?.dismiss()
            providersBottomSheet = SnippetVaultSelectorSheet(this@PortForwardingRuleEditorScreen, vaultFlowData, true)
            providersBottomSheet?.show(
                requireActivity().supportFragmentManager,
                "CredentialsKindBottomSheetDialog",
            )
        }
    }

    /**
     * Starts the multikey promotion flow without a result launcher, so nothing comes back to this
     * screen.
     */
    override fun showNoHosts() {
        launchInLifecycleScope {
            NavigationPopUpWhenLargeActivity.start(
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow,
            )
        }
    }

    /**
     * Wiring of the text watchers and tabs waits for this call; only after it do edits and tab
     * changes reach the presenter.
     */
    override fun showProgress() {
        launchInMainScope {
            setupTextWatchers()
            setupTabs()
        }
    }

    override fun onVaultSelectorClicked() {
        launchInMainScope {
            presenter.onVaultSelectorClicked()
        }
    }

    override fun onVaultChosen(vaultFlowData: VaultFlowData) {
        launchInMainScope {
            presenter.onVaultChosen(vaultFlowData)
        }
    }

    override fun onVaultSelectorCancelled() {}

    /**
     * Dismisses only the credentials-kind sheet.
     */
    override fun resetForm() {
        launchInMainScope {
            providersBottomSheet?.dismiss()
        }
    }

    /**
     * The view model carries the Finish action to the screen that hosts this form.
     */
    override fun finishWizard() {
        launchInMainScope {
            viewModel.sendFragmentAction(PortForwardingRuleEditorScreenViewModel.FragmentAction.Finish)
        }
    }

    /**
     * Selects the vault in the selector, like showVaultKey, but leaves any open sheets in place.
     */
    override fun showVaultError(vaultKeyId: VaultKeyId) {
        launchInMainScope {
            binding.vaultSelector.selectVault(vaultKeyId)
        }
    }

    /**
     * The bind address watcher echoes this value back to the presenter.
     */
    override fun showHostAddress(bindAddress: String) {
        launchInMainScope {
            binding.bindAddressEditText.setText(bindAddress)
        }
    }

    /**
     * Like showConflicts, but builds OrdinaryConflictsScreenArgs under the action
     * "showOrdinaryConflictsScreen" and has no message argument; the result still arrives in
     * handleSyncResult.
     */
    override fun showConflictsWithSources(
        targetVaultKeyId: VaultKeyId,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        launchInLifecycleScope {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java)
            intent.action = "showOrdinaryConflictsScreen"
            val bundle = OrdinaryConflictsScreenArgs.Builder(
                "editor_screen",
                vaultWizardId,
                -1L,
                targetVaultKeyId,
                credentialsMode,
                sourceEntitiesArgData,
                conflictsArgData,
            ).build()
                .toBundle()
            intent.putExtras(bundle)
            conflictsScreenLauncher?.launch(intent)
        }
    }

    /**
     * Only result code 1001 counts as resolved: the presenter is told and a full sync is started.
     * Every other code, including a cancelled activity, goes to onConflictsNotResolved. The early
     * return keeps the two branches from both running.
     */
    private fun handleSyncResult(result: ActivityResult) {
        if (result.resultCode == 1001) {
            presenter.onConflictsResolved()
            RepositoryProvider
                .getInstance()
                .syncServiceHelper
                .startFullSync()
            return
        }

        presenter.onConflictsNotResolved()
    }

    /**
     * Smooth-scrolls the form to its top-left corner.
     */
    private fun resetScroll() {
        binding.scrollableContent.smoothScrollTo(0, 0)
    }

    /**
     * ShowToast is the only compose action handled, and each one shows a short toast. The
     * conflicts launcher is registered here, before the fragment starts, as the result API
     * requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchInLifecycleScope {
            viewModel.composeActions.collect {
                when (it) {
                    is PortForwardingRuleEditorScreenViewModel.ComposeAction.ShowToast -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        conflictsScreenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleSyncResult,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflated binding's root is returned, and the view from super is not used.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPortForwardingRuleEditorBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Clearing the binding makes later view callbacks fail fast through the binding getter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only tablet layouts register a dirty check. It reports unsaved changes when the presenter's
     * initial and current state hashes differ, and it is keyed by the view model's uniqueId on the
     * activity-scoped DirtyCheckViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (SessionManager.getInstance().terminalSessionHelper.isTabletLayout.value) {
            ViewModelProvider(requireActivity()).get(DirtyCheckViewModel::class.java)
                .registerDirtyCheck(viewModel.uniqueId) {
                    presenter.getInitialStateHash() != presenter.getCurrentStateHash()
                }
        }
    }

    /**
     * Unregisters by the same uniqueId whether or not onAttach registered a check.
     */
    override fun onDetach() {
        ViewModelProvider(requireActivity()).get(DirtyCheckViewModel::class.java)
            .unregisterDirtyCheck(viewModel.uniqueId)
        super.onDetach()
    }

    /**
     * Applies panel layout to the root, the tab row and the scroll area, using the fragment
     * arguments and the view model's isInPanel flag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyPanelLayout(binding.root, arguments, viewModel.isInPanel)
        applyPanelLayout(binding.typeTabLayout, arguments, viewModel.isInPanel)
        applyPanelLayout(binding.scrollableContent, arguments, viewModel.isInPanel)
    }

    /**
     * Throws if no shared instance exists, because the screen has no other way to obtain its view
     * model.
     */
    private fun createViewModel(): PortForwardingRuleEditorScreenViewModel =
        PortForwardingRuleEditorScreenViewModel.getInstance()
            ?: throw IllegalStateException("View model is not initialized")

    // The view calls below draw nothing on this form: it has no user name, key, title or rule
    // choice of its own, and the screen around it closes it (finishWizard).
    override fun showUserName(userName: String) {}

    override fun showKeyError(keyId: VaultKeyId) {}

    override fun setKeyChecked(checked: Boolean, key: VaultKeyId) {}

    override fun showHelpTopic(helpTopic: HelpTopic?) {}

    override fun showTitle(title: String) {}

    override fun showRuleChoice(entryType: EntryType) {}

    override fun close() {}
}
