/*
 * Shows the first step of a port forwarding wizard, where the user picks local, remote or dynamic
 * forwarding from three tabs and picks a target vault. Tab changes, continue and skip clicks, and
 * vault selector taps go to the Moxy presenter. The presenter calls back the view methods here to
 * swap animations, open or close the vault bottom sheet, or navigate. Navigation goes through a
 * shared screen view model, and every route gets a PortForwardingWizardData built from a type
 * index and the currently selected vault key. Most callbacks do their work inside
 * CoroutineHelper.launch and touch the binding, which exists only between onCreateView and
 * onDestroyView.
 */
package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PortForwardingTypeSelectorBinding
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingView
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel.ViewModelAction
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingTypeSelectorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import di.CoroutineHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import vaultflow.EntryType
import vaultflow.HostSelectorItem
import app.vaults.ui.VaultRepositories

class PortForwardingTypeSelector : MvpAppCompatFragment(), PortForwardingView, VaultSelectorView.VaultSelectionListener, VaultSelectorCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold views after
     * they are torn down.
     */
    private var binding: PortForwardingTypeSelectorBinding? = null
    /**
     * Holds the sheet opened by showVaultSelector so that hideVaultSelector can dismiss it later.
     */
    private var vaultSelectorSheet: VaultSelectorBottomSheet? = null
    /**
     * Resolved lazily on first use, in onViewCreated or a navigation method, so the shared
     * instance must exist by then or creteViewModel throws.
     */
    private val viewModel: PortForwardingTypeSelectorScreenViewModel by lazy { creteViewModel() }
    /**
     * Starts from the repository's current vault key and changes only in onVaultSelected. It seeds
     * both vault keys of every wizard data object created below.
     */
    private var selectedVaultKeyId: VaultKeyId = VaultRepositories.getVaultKeyId()
    /**
     * Throws IllegalStateException when read outside the view's lifetime, rather than returning
     * null.
     */
    private val requireBinding: PortForwardingTypeSelectorBinding
        get() = binding ?: throw IllegalStateException()
    private val presenter: PortForwardingTypeSelectorPresenter by moxyPresenter { creteEditWizardPresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = PortForwardingTypeSelectorBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setVaults(vaults: List<EntryType>) {
        CoroutineHelper.launch(this) {
            requireBinding.vaultSelector.bindVaults(vaults, this@PortForwardingTypeSelector)
            // Reapplies the stored selection after the list is rebound, so the selector keeps
            // showing the vault the user last chose.
            setSelectedVault(selectedVaultKeyId)
        }
    }

    override fun setSelectedVault(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(this) {
            requireBinding.vaultSelector.showSelectedVault(vaultKeyId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root, the tab row and the scroll area each get the same arguments and panel flag, so
        // all three switch layout together.
        requireBinding.root.applyPanelLayout(arguments, viewModel.isInPanel())
        requireBinding.typeTabLayout.applyPanelLayout(arguments, viewModel.isInPanel())
        requireBinding.scrollableContent.applyPanelLayout(arguments, viewModel.isInPanel())
    }

    override fun onVaultSelected(vaultFlowData: EntryType) {
        CoroutineHelper.launch(this) {
            // Stored before the presenter is told, so later calls such as openLocalRule already
            // use the new key.
            selectedVaultKeyId = vaultFlowData.vaultKeyId
            presenter.handleVaultSelected(vaultFlowData)
        }
    }

    override fun onVaultSelectorClicked() {
        CoroutineHelper.launch(this) {
            presenter.handleVaultSelectorClick(selectedVaultKeyId)
        }
    }

    override fun showLocalPortForwarding() {
        CoroutineHelper.launch(this) {
            // Exactly one of the three animations is visible at a time. INVISIBLE, unlike GONE,
            // keeps the hidden views' space, so the layout does not jump when tabs change.
            requireBinding.localRuleAnimation.visibility = View.VISIBLE
            requireBinding.remoteRuleAnimation.visibility = View.INVISIBLE
            requireBinding.dynamicRuleAnimation.visibility = View.INVISIBLE
            requireBinding.localRuleAnimation.playAnimation()
            requireBinding.ruleTypeDescription.text = getString(R.string.local_port_forwarding_description)
            // Puts the new description in view from the top whenever the type changes.
            scrollToTop()
        }
    }

    override fun showRemotePortForwarding() {
        CoroutineHelper.launch(this) {
            requireBinding.localRuleAnimation.visibility = View.INVISIBLE
            requireBinding.remoteRuleAnimation.visibility = View.VISIBLE
            requireBinding.dynamicRuleAnimation.visibility = View.INVISIBLE
            requireBinding.remoteRuleAnimation.playAnimation()
            requireBinding.ruleTypeDescription.text = getString(R.string.remote_port_forwarding_description)
            scrollToTop()
        }
    }

    override fun showDynamicPortForwarding() {
        CoroutineHelper.launch(this) {
            requireBinding.localRuleAnimation.visibility = View.INVISIBLE
            requireBinding.remoteRuleAnimation.visibility = View.INVISIBLE
            requireBinding.dynamicRuleAnimation.visibility = View.VISIBLE
            requireBinding.dynamicRuleAnimation.playAnimation()
            requireBinding.ruleTypeDescription.text = getString(R.string.dynamic_port_forwarding_description)
            scrollToTop()
        }
    }

    override fun openSetupTeamVaultFlow(typedEntityToShareIdentifiers: List<TypedEntityIdentifier>, analyticsFunnelId: String) {
        CoroutineHelper.launch(this) {
            NavigationPopUpWhenLargeActivity.start(requireActivity(), NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(typedEntityToShareIdentifiers, analyticsFunnelId)))
        }
    }

    override fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem) {
        CoroutineHelper.launch(this) {
            // A new sheet is built on each call and replaces the stored reference, so
            // hideVaultSelector dismisses only the latest one.
            vaultSelectorSheet = VaultSelectorBottomSheet(vaultSelectorFlowData, listener = this@PortForwardingTypeSelector)
            vaultSelectorSheet?.show(requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag")
        }
    }

    override fun onSheetDismissed() {}

    override fun hideVaultSelector() {
        // If no sheet was ever shown, the safe call skips the dismiss.
        CoroutineHelper.launch(this) { vaultSelectorSheet?.dismiss() }
    }

    override fun setupTabs() {
        CoroutineHelper.launch(this) {
            // The tabs are added in the order local, remote, dynamic, so their positions are 0, 1
            // and 2. These match the type indices in the open methods and in typeFromString.
            val localTab = requireBinding.typeTabLayout.newTab().setText(R.string.port_forwarding_tab_local)
            requireBinding.typeTabLayout.addTab(localTab)
            val remoteTab = requireBinding.typeTabLayout.newTab().setText(R.string.port_forwarding_tab_remote)
            requireBinding.typeTabLayout.addTab(remoteTab)
            val dynamicTab = requireBinding.typeTabLayout.newTab().setText(R.string.port_forwarding_tab_dynamic)
            requireBinding.typeTabLayout.addTab(dynamicTab)
            // The click reads the tab position at click time. For example, with the remote tab
            // selected the presenter gets 1.
            requireBinding.continueButton.setOnClickListener { presenter.onContinueClicked(requireBinding.typeTabLayout.selectedTabPosition) }
            requireBinding.skipButton.setOnClickListener { presenter.onSkipClicked(requireBinding.typeTabLayout.selectedTabPosition) }
            requireBinding.typeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTypeTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // Called only after the tabs, buttons and listener are in place, so the presenter can
            // react to a fully wired tab row.
            presenter.onTabsInitialized()
        }
    }

    private fun scrollToTop() {
        requireBinding.scrollableContent.smoothScrollTo(0, 0)
    }

    override fun openLocalRule() {
        CoroutineHelper.launch(this) {
            viewModel.sendFragmentAction(
                ViewModelAction.NavigateAction(
                    PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute(
                        PortForwardingWizardData(0).apply {
                            // The initial and target vault keys both start as the vault chosen on
                            // this screen.
                            initialVaultKeyId = selectedVaultKeyId
                            targetVaultKeyId = selectedVaultKeyId
                        }
                    )
                )
            )
        }
    }

    override fun openRemoteRule() {
        CoroutineHelper.launch(this) {
            viewModel.sendFragmentAction(
                ViewModelAction.NavigateAction(
                    PortForwardingNavGraphRoute.RemoteHostForRemoteRuleRoute(
                        PortForwardingWizardData(1).apply {
                            initialVaultKeyId = selectedVaultKeyId
                            targetVaultKeyId = selectedVaultKeyId
                        }
                    )
                )
            )
        }
    }

    override fun openDynamicRule() {
        CoroutineHelper.launch(this) {
            viewModel.sendFragmentAction(
                ViewModelAction.NavigateAction(
                    PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute(
                        PortForwardingWizardData(2).apply {
                            initialVaultKeyId = selectedVaultKeyId
                            targetVaultKeyId = selectedVaultKeyId
                        }
                    )
                )
            )
        }
    }

    override fun openEditRule(ruleType: Int) {
        CoroutineHelper.launch(this) {
            viewModel.sendFragmentAction(
                ViewModelAction.NavigateAction(
                    PortForwardingNavGraphRoute.EditRuleRoute(
                        PortForwardingWizardData(ruleType).apply {
                            initialVaultKeyId = selectedVaultKeyId
                            targetVaultKeyId = selectedVaultKeyId
                            // Set to false, while the three new-rule routes leave this field at
                            // whatever PortForwardingWizardData sets by default.
                            isRuleCreatedByWizard = false
                        }
                    )
                )
            )
        }
    }

    override fun postEmptyUpdate() {
        CoroutineHelper.launch(this) { }
    }

    override fun onViewResumed() {
        CoroutineHelper.launch(this) {
            presenter.handleViewResumed()
        }
    }

    private fun creteEditWizardPresenter(): PortForwardingTypeSelectorPresenter = PortForwardingTypeSelectorPresenter()

    private fun creteViewModel(): PortForwardingTypeSelectorScreenViewModel {
        // Fails with "View model is not initialized" when no shared instance has been set up yet.
        return checkNotNull(PortForwardingTypeSelectorScreenViewModel.getInstance()) { "View model is not initialized" }
    }

    companion object {
        // Maps a rule type label to its wizard type index; unknown labels fall back to the local type.
        fun typeFromString(typeAsString: String): Int {
            // For example, "Remote Rule" gives 1 and an empty string gives 0.
            return when (typeAsString) {
                "Local Rule" -> 0
                "Remote Rule" -> 1
                "Dynamic Rule" -> 2
                else -> 0
            }
        }
    }
}
