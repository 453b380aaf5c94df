/*
 * Holds the rule editor's fields as the user's raw text. Each change that can affect validity
 * re-checks them to enable the save button. When the editor view model sends Save, a rule model is
 * written through the API adapter; host picks come back through the same request stream. A state
 * hash, taken once the form is filled and again after each save, can be compared with the current
 * fields.
 */
package com.server.auditor.ssh.client.presenters.portforwardingwizard

import app.di.RepositoryProvider
import app.vaults.ui.VaultRepositories
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardMainView
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingRuleEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import vaultflow.EntryType
import vaultflow.HostSelectorItem

/**
 * The rule editor's form: the rule's type (0 local, 1 remote, 2 dynamic), intermediate host,
 * ports, addresses, label and vault, filled from [wizardData] (a stored rule's, or the wizard's
 * for a new one). Save, asked for by the screen's top bar, stores the rule (over the stored one
 * when editing) for sync and closes the editor.
 */
class PortForwardingCreateRulePresenter(
    private val wizardData: PortForwardingWizardData,
) : MvpPresenter<PortForwardingWizardMainView>() {

    private var type = wizardData.portForwardingType
    private var hostId = wizardData.intermediateHostId
    private var label = wizardData.ruleLabel.orEmpty()
    /**
     * Ports stay as typed text until save, so a half-typed or empty port is held as is and only
     * fails validation.
     */
    private var localPort = wizardData.localPortNumber?.toString().orEmpty()
    /**
     * A missing bind address starts as the loopback default, which save also uses when the field
     * is left blank.
     */
    private var bindAddress = wizardData.bindAddress ?: DEFAULT_BIND_ADDRESS
    private var destinationAddress = wizardData.destinationAddress.orEmpty()
    private var destinationPort = wizardData.destinationPortNumber?.toString().orEmpty()
    private var targetVaultKeyId = wizardData.targetVaultKeyId

    /**
     * Zero until the first attach computes it from the filled fields.
     */
    private var initialStateHash = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Watchers and tabs first: the fields filled below report back through them.
        viewState.showProgress()
        viewState.showStep(type)
        showType()
        viewState.showHostName(label)
        viewState.showAddressError(localPort)
        viewState.showHostAddress(bindAddress)
        viewState.showDestinationAddress(destinationAddress)
        viewState.showPortError(destinationPort)
        viewState.showIntermediateHost(hostTitle())
        targetVaultKeyId?.let { viewState.showVaultKey(it) }
        // The vault list loads in a coroutine and is not part of the state hash.
        presenterScope.launch {
            viewState.showRules(VaultRepositories.fetchVaults().map { EntryType(it.vaultKeyId, ACTION_SELECT, "default") })
        }
        updateSaveButton()
        // Taken after all fields are shown, so the form starts with equal initial and current
        // hashes.
        initialStateHash = getCurrentStateHash()
        presenterScope.launch {
            // Without an editor view model instance no request is collected, so Save and host
            // picks never reach this presenter.
            PortForwardingRuleEditorScreenViewModel.getInstance()?.editorRequests?.collect { request ->
                when (request) {
                    is PortForwardingRuleEditorScreenViewModel.EditorRequest.Save -> save()
                    is PortForwardingRuleEditorScreenViewModel.EditorRequest.HostSelected -> {
                        hostId = request.hostId
                        viewState.showIntermediateHost(hostTitle())
                        updateSaveButton()
                    }
                }
            }
        }
    }

    fun getInitialStateHash(): Int = initialStateHash

    /**
     * Hashes the ordered list of every field, so changing any one, type included, usually changes
     * the result; two different states can still share a hash.
     */
    fun getCurrentStateHash(): Int =
        listOf(type, hostId, label, localPort, bindAddress, destinationAddress, destinationPort, targetVaultKeyId).hashCode()

    fun onRuleTypeSelected(position: Int) {
        type = position
        showType()
        updateSaveButton()
    }

    fun onLabelChanged(value: String) {
        label = value
    }

    fun onLocalPortChanged(value: String) {
        localPort = value
        updateSaveButton()
    }

    fun onBindAddressChanged(value: String) {
        bindAddress = value
    }

    fun onDestinationAddressChanged(value: String) {
        destinationAddress = value
        updateSaveButton()
    }

    fun onDestinationPortChanged(value: String) {
        destinationPort = value
        updateSaveButton()
    }

    /** Opens the host picker; its pick comes back as the editor request HostSelected. */
    fun onIntermediateHostClicked() {
        viewState.showWizardData(currentWizardData())
    }

    fun onIntermediateHostCleared() {
        hostId = null
        updateSaveButton()
    }

    fun onVaultSelectorClicked() {
        viewState.showHostPicker(HostSelectorItem(targetVaultKeyId, ACTION_SELECT))
    }

    fun onVaultChosen(entryType: EntryType) {
        targetVaultKeyId = entryType.vaultKeyId
        viewState.showVaultKey(entryType.vaultKeyId)
    }

    fun onVaultFlowSelected(entryType: EntryType) = onVaultChosen(entryType)

    fun onVaultSelectionApplied() {
        viewState.hideVaultSelector()
    }

    fun onSetupTeamVaultResult(resultCode: Int) {}

    fun onConflictsResolved() {
        viewState.finishWizard()
    }

    fun onConflictsNotResolved() {}

    private fun showType() {
        when (type) {
            REMOTE -> viewState.hideEmptyState()
            DYNAMIC -> viewState.hideLoading()
            else -> viewState.showDone()
        }
    }

    /**
     * The host's title, else its address; empty when no host is set or the local id finds none.
     */
    private fun hostTitle(): String = hostId?.let { id ->
        RepositoryProvider.getInstance().hostDBAdapter.getItemByLocalId(id)?.let { it.title ?: it.address }
    }.orEmpty()

    private fun isValid(): Boolean {
        // Ports must parse as integers in 1..65535: "8080" passes, while "0", "70000", "" and
        // "80a" fail. Dynamic rules need only a host and a local port; the other types also need a
        // non-blank destination address and port.
        val isPortValid = { port: String -> port.toIntOrNull()?.let { it in 1..65535 } == true }
        return hostId != null && isPortValid(localPort) &&
            (type == DYNAMIC || (destinationAddress.isNotBlank() && isPortValid(destinationPort)))
    }

    private fun updateSaveButton() {
        viewState.setSaveButtonEnabled(isValid())
    }

    /**
     * Snapshot for the host picker: the edited values with ports turned back into numbers
     * (unparsable text becomes null), plus the ids and flags copied from the incoming data.
     */
    private fun currentWizardData() = PortForwardingWizardData(type).also {
        it.idOfExistRule = wizardData.idOfExistRule
        it.openToEditExistRule = wizardData.openToEditExistRule
        it.isRuleCreatedByWizard = wizardData.isRuleCreatedByWizard
        it.intermediateHostId = hostId
        it.ruleLabel = label
        it.localPortNumber = localPort.toIntOrNull()
        it.bindAddress = bindAddress
        it.destinationAddress = destinationAddress
        it.destinationPortNumber = destinationPort.toIntOrNull()
        it.initialVaultKeyId = wizardData.initialVaultKeyId
        it.targetVaultKeyId = targetVaultKeyId
    }

    private fun save() {
        // Save can arrive through the request stream at any time; after this check the toInt calls
        // below cannot fail.
        if (!isValid()) return
        val typeName = when (type) {
            REMOTE -> "Remote Rule"
            DYNAMIC -> "Dynamic Rule"
            else -> "Local Rule"
        }
        val adapter = RepositoryProvider.getInstance().pfRulesDBAdapter
        val apiAdapter = ApiAdapterAbstract(adapter)
        // An id with no stored row also falls through to a new model, which is then posted.
        val existing = wizardData.idOfExistRule?.let { adapter.getItemByLocalId(it) }
        val rule = existing ?: RuleDBModel(0L, typeName, "", 0, "", 0, "")
        // isValid above already required a host, so this return only satisfies the nullable type.
        rule.hostId = hostId ?: return
        rule.type = typeName
        rule.boundAddress = bindAddress.trim().ifEmpty { DEFAULT_BIND_ADDRESS }
        rule.localPort = localPort.toInt()
        // Dynamic rules store no destination: an empty host and port 0.
        rule.host = if (type == DYNAMIC) "" else destinationAddress.trim()
        rule.remotePort = if (type == DYNAMIC) 0 else destinationPort.toInt()
        rule.label = label.trim()
        targetVaultKeyId?.let { rule.vaultKeyId = it }
        // A new rule's id from postItem is kept in wizardData, so a later Save in this editor
        // finds the stored row and puts over it instead of posting a second rule.
        if (existing != null) apiAdapter.putItem(rule) else wizardData.idOfExistRule = apiAdapter.postItem(rule)
        // Resets the baseline so the saved values count as unchanged.
        initialStateHash = getCurrentStateHash()
        PortForwardingScreenViewModel.current?.sendComposeAction(PortForwardingScreenViewModel.ComposeAction.RefreshList)
        RepositoryProvider.getInstance().syncServiceHelper.startFullSync()
        viewState.finishWizard()
    }

    private companion object {
        const val REMOTE = 1
        const val DYNAMIC = 2
        const val DEFAULT_BIND_ADDRESS = "127.0.0.1"
        const val ACTION_SELECT = "Select"
    }
}
