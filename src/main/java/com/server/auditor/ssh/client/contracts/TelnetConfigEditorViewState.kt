/*
 * Wraps each TelnetConfigEditorView call in a Moxy ViewCommand through the private apply helper,
 * which queues it and runs it on every attached view. Row contents, visibility, editability, hints
 * and inherited values use AddToEndSingleTagStrategy with one tag per method, so a recreated view
 * gets the newest call of each method. Pickers, the vault flow, pin confirmation and the editing
 * lifecycle calls use OneExecutionStateStrategy and are dropped once a view has run them.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import entries.EntryType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for TelnetConfigEditorView (the Telnet settings editor): what the rows show is
 * replayed to a new view; requests to open a picker go once.
 */
class TelnetConfigEditorViewState : MvpViewState<TelnetConfigEditorView>(), TelnetConfigEditorView {

    /**
     * Every tag here is the method name, so calls never replace one another across methods:
     * setUsernameVisible(false) and setPasswordVisible(true) are both replayed, while a second
     * setUsernameVisible replaces the first.
     */
    override fun setMode(mode: IdentityEditorLayout.IdentityEditorMode) =
        apply("setMode", AddToEndSingleTagStrategy::class.java) { it.setMode(mode) }

    /**
     * String parameters are nullable here; a null is queued and replayed like any other value, so
     * the view receives it as given.
     */
    override fun showUsernameInheritance(title: String?) =
        apply("showUsernameInheritance", AddToEndSingleTagStrategy::class.java) { it.showUsernameInheritance(title) }

    override fun setMultikeyVisible(enabled: Boolean) =
        apply("setMultikeyVisible", AddToEndSingleTagStrategy::class.java) { it.setMultikeyVisible(enabled) }

    override fun setUsernameVisible(enabled: Boolean) =
        apply("setUsernameVisible", AddToEndSingleTagStrategy::class.java) { it.setUsernameVisible(enabled) }

    override fun setPasswordEditable(enabled: Boolean) =
        apply("setPasswordEditable", AddToEndSingleTagStrategy::class.java) { it.setPasswordEditable(enabled) }

    override fun setUsernameEditable(enabled: Boolean) =
        apply("setUsernameEditable", AddToEndSingleTagStrategy::class.java) { it.setUsernameEditable(enabled) }

    override fun setPasswordVisible(enabled: Boolean) =
        apply("setPasswordVisible", AddToEndSingleTagStrategy::class.java) { it.setPasswordVisible(enabled) }

    override fun setIdentityVisible(enabled: Boolean) =
        apply("setIdentityVisible", AddToEndSingleTagStrategy::class.java) { it.setIdentityVisible(enabled) }

    /**
     * The tag ignores the field argument, so setPasswordIconState for one field followed by
     * another field keeps only the second; the first field's state is not replayed.
     */
    override fun setPasswordIconState(field: IdentityEditorLayout.IdentityEditorField, enabled: Boolean) =
        apply("setPasswordIconState", AddToEndSingleTagStrategy::class.java) { it.setPasswordIconState(field, enabled) }

    override fun setRevealPasswordVisible(visible: Boolean) =
        apply("setRevealPasswordVisible", AddToEndSingleTagStrategy::class.java) { it.setRevealPasswordVisible(visible) }

    override fun setCredentialsModeVisible(visible: Boolean) =
        apply("setCredentialsModeVisible", AddToEndSingleTagStrategy::class.java) { it.setCredentialsModeVisible(visible) }

    override fun setDeleteVisible(enabled: Boolean) =
        apply("setDeleteVisible", AddToEndSingleTagStrategy::class.java) { it.setDeleteVisible(enabled) }

    /**
     * Runs once, so the flow and its refresh flag reach only the view that receives the command; a
     * recreated view does not restart the vault flow.
     */
    override fun startVaultFlow(item: EntryType, refresh: Boolean) =
        apply("startVaultFlow", OneExecutionStateStrategy::class.java) { it.startVaultFlow(item, refresh) }

    override fun setUsername(username: String?) =
        apply("setUsername", AddToEndSingleTagStrategy::class.java) { it.setUsername(username) }

    override fun setPassword(password: String?) =
        apply("setPassword", AddToEndSingleTagStrategy::class.java) { it.setPassword(password) }

    override fun setPassphrase(passphrase: String?) =
        apply("setPassphrase", AddToEndSingleTagStrategy::class.java) { it.setPassphrase(passphrase) }

    override fun setIdentityTitle(label: String?) =
        apply("setIdentityTitle", AddToEndSingleTagStrategy::class.java) { it.setIdentityTitle(label) }

    override fun showIdentityInheritance(note: String?) =
        apply("showIdentityInheritance", AddToEndSingleTagStrategy::class.java) { it.showIdentityInheritance(note) }

    override fun showKeyInheritance(user: String?) =
        apply("showKeyInheritance", AddToEndSingleTagStrategy::class.java) { it.showKeyInheritance(user) }

    override fun setPasswordHint(description: String?) =
        apply("setPasswordHint", AddToEndSingleTagStrategy::class.java) { it.setPasswordHint(description) }

    override fun setUsernameHint(hostname: String?) =
        apply("setUsernameHint", AddToEndSingleTagStrategy::class.java) { it.setUsernameHint(hostname) }

    override fun setCredentialsMode(name: String?) =
        apply("setCredentialsMode", AddToEndSingleTagStrategy::class.java) { it.setCredentialsMode(name) }

    /**
     * The value and inheritedFrom travel together in one command, so the newest pair is replayed,
     * never a mix of two calls.
     */
    override fun setCharsetName(value: String?, inheritedFrom: String?) =
        apply("setCharsetName", AddToEndSingleTagStrategy::class.java) { it.setCharsetName(value, inheritedFrom) }

    override fun setColorSchemeName(value: String?, inheritedFrom: String?) =
        apply("setColorSchemeName", AddToEndSingleTagStrategy::class.java) { it.setColorSchemeName(value, inheritedFrom) }

    /**
     * Picker requests are one-off: a request made while detached opens the picker when a view
     * attaches, then is removed so rotation does not reopen it.
     */
    override fun openColorSchemePicker() =
        apply("openColorSchemePicker", OneExecutionStateStrategy::class.java) { it.openColorSchemePicker() }

    override fun openCharsetPicker() =
        apply("openCharsetPicker", OneExecutionStateStrategy::class.java) { it.openCharsetPicker() }

    override fun bindFields() =
        apply("bindFields", OneExecutionStateStrategy::class.java) { it.bindFields() }

    override fun onScreenStarted() =
        apply("onScreenStarted", OneExecutionStateStrategy::class.java) { it.onScreenStarted() }

    override fun onStopEditing() =
        apply("onStopEditing", OneExecutionStateStrategy::class.java) { it.onStopEditing() }

    override fun requestPinConfirmation() =
        apply("requestPinConfirmation", OneExecutionStateStrategy::class.java) { it.requestPinConfirmation() }

    /**
     * The vault key id is captured in the lambda and reaches the view unchanged when the command
     * runs.
     */
    override fun openIdentityPicker(vaultKeyId: VaultKeyId) =
        apply("openIdentityPicker", OneExecutionStateStrategy::class.java) { it.openIdentityPicker(vaultKeyId) }

    override fun openSnippetPicker(vaultKeyId: VaultKeyId) =
        apply("openSnippetPicker", OneExecutionStateStrategy::class.java) { it.openSnippetPicker(vaultKeyId) }

    /**
     * beforeApply lets the strategy queue or replace the command. Returning when no view is
     * attached skips afterApply, so one-execution commands wait for the next view.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (TelnetConfigEditorView) -> Unit) {
        val command = object : ViewCommand<TelnetConfigEditorView>(tag, strategy) {
            override fun apply(view: TelnetConfigEditorView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view receives the call through command.apply, which runs the action
        // lambda.
        views.forEach { command.apply(it) }
        // afterApply runs after all views, which is when OneExecutionStateStrategy removes the
        // command.
        viewCommands.afterApply(command)
    }
}
