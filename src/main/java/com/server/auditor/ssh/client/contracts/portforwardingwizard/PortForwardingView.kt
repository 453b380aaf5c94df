/*
 * Declares the calls the rule type step's presenter makes on its view. They cover the vault list
 * and the chosen vault, which forwarding type is shown, opening the rule editor, the vault
 * selector sheet, team vault setup, the tabs and lifecycle notices. PortForwardingViewState
 * records them for the view.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard

import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpView
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/** The new port forwarding rule wizard's first step (rule type and vault) as its presenter drives it. */
interface PortForwardingView : MvpView {
    fun setVaults(vaults: List<EntryType>)
    fun setSelectedVault(vaultKeyId: VaultKeyId)
    fun showLocalPortForwarding()
    fun showRemotePortForwarding()
    fun showDynamicPortForwarding()
    fun openSetupTeamVaultFlow(typedEntityToShareIdentifiers: List<TypedEntityIdentifier>, analyticsFunnelId: String)
    fun showVaultSelector(vaultSelectorFlowData: HostSelectorItem)
    fun hideVaultSelector()
    fun setupTabs()
    fun openLocalRule()
    fun openRemoteRule()
    fun openDynamicRule()
    fun openEditRule(ruleType: Int)
    fun postEmptyUpdate()
    fun onViewResumed()
}
