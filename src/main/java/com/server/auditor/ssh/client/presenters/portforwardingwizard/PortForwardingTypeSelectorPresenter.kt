package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.vaults.ui.VaultRepositories
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingView
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/**
 * The new rule wizard's first step: the rule type tabs (0 local, 1 remote, 2 dynamic), the vault
 * the rule goes to, and the way on: continue opens the type's wizard steps, skip opens the rule
 * editor for the type.
 */
class PortForwardingTypeSelectorPresenter : MvpPresenter<PortForwardingView>() {

    override fun onFirstViewAttach() {
        viewState.setupTabs()
        loadVaults()
    }

    override fun attachView(view: PortForwardingView?) {
        super.attachView(view)
        viewState.onViewResumed()
    }

    private fun loadVaults() {
        presenterScope.launch {
            val vaults = VaultRepositories.fetchVaults().map { vault ->
                EntryType(vault.vaultKeyId, ACTION_SELECT, NO_CREDENTIALS_SHARING)
            }
            viewState.setVaults(vaults)
        }
    }

    /** The tabs exist: the first type (local) shows. */
    fun onTabsInitialized() {
        onTypeTabSelected(LOCAL)
    }

    fun onTypeTabSelected(position: Int) {
        when (position) {
            REMOTE -> viewState.showRemotePortForwarding()
            DYNAMIC -> viewState.showDynamicPortForwarding()
            else -> viewState.showLocalPortForwarding()
        }
    }

    fun onContinueClicked(position: Int) {
        when (position) {
            REMOTE -> viewState.openRemoteRule()
            DYNAMIC -> viewState.openDynamicRule()
            else -> viewState.openLocalRule()
        }
    }

    /** Skips the wizard: the rule editor opens for the chosen type. */
    fun onSkipClicked(position: Int) {
        viewState.openEditRule(position)
    }

    fun handleVaultSelectorClick(selectedVaultKeyId: VaultKeyId) {
        viewState.showVaultSelector(HostSelectorItem(selectedVaultKeyId, ACTION_SELECT))
    }

    fun handleVaultSelected(vaultFlowData: EntryType) {
        viewState.setSelectedVault(vaultFlowData.vaultKeyId)
        viewState.hideVaultSelector()
    }

    /** Back on the step: the vaults may have changed meanwhile. */
    fun handleViewResumed() {
        loadVaults()
    }

    private companion object {
        const val LOCAL = 0
        const val REMOTE = 1
        const val DYNAMIC = 2
        const val ACTION_SELECT = "Select"
        const val NO_CREDENTIALS_SHARING = "no_credentials_sharing"
    }
}
