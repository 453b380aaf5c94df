/*
 * Forwards each presenter call to the view as a Moxy command through the private apply helper at
 * the bottom. Form values, the title, the step, progress, each message kind and the selected
 * identity are kept, one latest entry per tag, and replayed to a view that attaches later.
 * Keyboard hiding, the vault key, proxy data and the clearing calls run once and then leave the
 * queue.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for ConnectionSettingsView (the proxy editor): the form's contents, its errors
 * and the listeners' setup are replayed to each new view; the PIN request, the identity picker
 * and the result go once.
 */
class ConnectionSettingsViewState : MvpViewState<ConnectionSettingsView>(), ConnectionSettingsView {

    /**
     * This call is kept under its own tag. setHost("a") then setHost("b") with no view attached
     * leaves just setHost("b") queued, so the attaching view shows "b".
     */
    override fun setHost(host: String) = apply("setHost", AddToEndSingleTagStrategy::class.java) { it.setHost(host) }

    override fun setTitleResource(titleResource: Int?) =
        apply("setTitleResource", AddToEndSingleTagStrategy::class.java) { it.setTitleResource(titleResource) }

    override fun hideKeyboard() = apply("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }

    override fun showProgress(status: Boolean) = apply("showProgress", AddToEndSingleTagStrategy::class.java) { it.showProgress(status) }

    /**
     * Each message kind has its own tag, so an error, a warning, an info and a plain message can
     * all be queued at once. A second error replaces only the first error.
     */
    override fun showErrorMessage(errorHelpTopic: HelpTopic?) =
        apply("showErrorMessage", AddToEndSingleTagStrategy::class.java) { it.showErrorMessage(errorHelpTopic) }

    override fun showWarningMessage(errorHelpTopic: HelpTopic?) =
        apply("showWarningMessage", AddToEndSingleTagStrategy::class.java) { it.showWarningMessage(errorHelpTopic) }

    override fun showInfoMessage(infoHelpTopic: HelpTopic?) =
        apply("showInfoMessage", AddToEndSingleTagStrategy::class.java) { it.showInfoMessage(infoHelpTopic) }

    override fun showMessage(errorHelpTopic: HelpTopic?) =
        apply("showMessage", AddToEndSingleTagStrategy::class.java) { it.showMessage(errorHelpTopic) }

    override fun close() = apply("close", AddToEndSingleTagStrategy::class.java) { it.close() }

    override fun setStep(id: Int) = apply("setStep", AddToEndSingleTagStrategy::class.java) { it.setStep(id) }

    override fun setIdentitySelected(identity: Identity?, required: Boolean) =
        apply("setIdentitySelected", AddToEndSingleTagStrategy::class.java) { it.setIdentitySelected(identity, required) }

    /**
     * This is a one-execution call. With no view attached the selection waits in the queue, goes
     * to the first view that attaches and is then removed, so later reattaches do not repeat it.
     */
    override fun setVaultKeySelected(vaultKeyId: VaultKeyId, required: Boolean) =
        apply("setVaultKeySelected", OneExecutionStateStrategy::class.java) { it.setVaultKeySelected(vaultKeyId, required) }

    override fun setProxyData(proxyData: ProxyDataMediator?) =
        apply("setProxyData", OneExecutionStateStrategy::class.java) { it.setProxyData(proxyData) }

    override fun clearFields() = apply("clearFields", OneExecutionStateStrategy::class.java) { it.clearFields() }

    override fun clearErrors() = apply("clearErrors", OneExecutionStateStrategy::class.java) { it.clearErrors() }

    override fun setProxyType(proxyType: ProxyType) =
        apply("setProxyType", AddToEndSingleTagStrategy::class.java) { it.setProxyType(proxyType) }

    /**
     * Every method shares this helper. The command reaches the strategy before any view is
     * touched, so calls made while detached are still queued. With no view the helper returns
     * before afterApply, which is where a one-execution command would be removed.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (ConnectionSettingsView) -> Unit) {
        val command = object : ViewCommand<ConnectionSettingsView>(tag, strategy) {
            override fun apply(view: ConnectionSettingsView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
