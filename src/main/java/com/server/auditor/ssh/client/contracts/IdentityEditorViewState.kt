/*
 * Forwards every presenter call to the view as a Moxy command through the private apply helper.
 * Setters for what the screen shows use AddToEndSingleTagStrategy: texts, hints, visibility,
 * editability, icon states, inheritance labels and lists. The queue then holds the latest call per
 * method, and a view that attaches later is rebuilt from them. One-execution commands run once and
 * are then dropped. They cover opening pickers or editors, starting a flow, confirming a PIN,
 * reporting a save, closing and the screen lifecycle calls.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import entries.EntryType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for IdentityEditorView (the SSH settings editor): what the rows show is
 * replayed to a new view; requests to open a picker or leave go once.
 */
class IdentityEditorViewState : MvpViewState<IdentityEditorView>(), IdentityEditorView {

    /**
     * close is one-execution. If no view is attached, it waits in the queue and closes only the
     * first view that attaches.
     */
    override fun close() =
        apply("close", OneExecutionStateStrategy::class.java) { it.close() }

    /**
     * Each inheritance label has its own tag, so key, username, identity and password inheritance
     * can all be replayed together, each with its latest text.
     */
    override fun showKeyInheritance(message: String?) =
        apply("showKeyInheritance", AddToEndSingleTagStrategy::class.java) { it.showKeyInheritance(message) }

    override fun showUsernameInheritance(username: String?) =
        apply("showUsernameInheritance", AddToEndSingleTagStrategy::class.java) { it.showUsernameInheritance(username) }

    override fun setTeamName(password: String?) =
        apply("setTeamName", AddToEndSingleTagStrategy::class.java) { it.setTeamName(password) }

    override fun showIdentityInheritance(label: String?) =
        apply("showIdentityInheritance", AddToEndSingleTagStrategy::class.java) { it.showIdentityInheritance(label) }

    override fun setCredentialsMode(description: String?) =
        apply("setCredentialsMode", AddToEndSingleTagStrategy::class.java) { it.setCredentialsMode(description) }

    /**
     * Save success is reported once, so reattaching after a save does not repeat it.
     */
    override fun onSaveSuccess() =
        apply("onSaveSuccess", OneExecutionStateStrategy::class.java) { it.onSaveSuccess() }

    override fun setKeyVisible(enabled: Boolean) =
        apply("setKeyVisible", AddToEndSingleTagStrategy::class.java) { it.setKeyVisible(enabled) }

    override fun setCredentialsModeVisible(visible: Boolean) =
        apply("setCredentialsModeVisible", AddToEndSingleTagStrategy::class.java) { it.setCredentialsModeVisible(visible) }

    override fun setUsernameHint(privateKey: String?) =
        apply("setUsernameHint", AddToEndSingleTagStrategy::class.java) { it.setUsernameHint(privateKey) }

    override fun setIdentityVisible(enabled: Boolean) =
        apply("setIdentityVisible", AddToEndSingleTagStrategy::class.java) { it.setIdentityVisible(enabled) }

    /**
     * The tag ignores the arguments. setKeyIconState(a, true) followed by setKeyIconState(b,
     * false) leaves only the second call queued, so a returning view gets just that one icon
     * state.
     */
    override fun setKeyIconState(authType: IdentityEditorLayout.AuthType, selected: Boolean) =
        apply("setKeyIconState", AddToEndSingleTagStrategy::class.java) { it.setKeyIconState(authType, selected) }

    override fun setPassword(title: String?) =
        apply("setPassword", AddToEndSingleTagStrategy::class.java) { it.setPassword(title) }

    override fun setPasswordHint(subtitle: String?) =
        apply("setPasswordHint", AddToEndSingleTagStrategy::class.java) { it.setPasswordHint(subtitle) }

    override fun setUsername(passphrase: String?) =
        apply("setUsername", AddToEndSingleTagStrategy::class.java) { it.setUsername(passphrase) }

    override fun setPassphrase(path: String?) =
        apply("setPassphrase", AddToEndSingleTagStrategy::class.java) { it.setPassphrase(path) }

    override fun setKeyEditable(enabled: Boolean) =
        apply("setKeyEditable", AddToEndSingleTagStrategy::class.java) { it.setKeyEditable(enabled) }

    override fun setAlias(alias: String?) =
        apply("setAlias", AddToEndSingleTagStrategy::class.java) { it.setAlias(alias) }

    override fun setMode(identityEditorMode: IdentityEditorLayout.IdentityEditorMode) =
        apply("setMode", AddToEndSingleTagStrategy::class.java) { it.setMode(identityEditorMode) }

    override fun setUsernameEditable(editing: Boolean) =
        apply("setUsernameEditable", AddToEndSingleTagStrategy::class.java) { it.setUsernameEditable(editing) }

    /**
     * Opening an existing variable is one-execution. The two strings and the number are captured
     * in the command and passed unchanged when it runs.
     */
    override fun openEnvironmentVariable(first: String?, second: String?, number: Int) =
        apply("openEnvironmentVariable", OneExecutionStateStrategy::class.java) { it.openEnvironmentVariable(first, second, number) }

    /**
     * The list reference is stored in the kept command and handed to each view that attaches
     * later. The latest call replaces any earlier list.
     */
    override fun setEnvironmentVariables(groups: List<Pair<String, String>>) =
        apply("setEnvironmentVariables", AddToEndSingleTagStrategy::class.java) { it.setEnvironmentVariables(groups) }

    override fun setUsernameVisible(enabled: Boolean) =
        apply("setUsernameVisible", AddToEndSingleTagStrategy::class.java) { it.setUsernameVisible(enabled) }

    override fun showPasswordInheritance(nickname: String?) =
        apply("showPasswordInheritance", AddToEndSingleTagStrategy::class.java) { it.showPasswordInheritance(nickname) }

    override fun setIdentityTitle(hint: String?) =
        apply("setIdentityTitle", AddToEndSingleTagStrategy::class.java) { it.setIdentityTitle(hint) }

    override fun setDeleteVisible(visible: Boolean) =
        apply("setDeleteVisible", AddToEndSingleTagStrategy::class.java) { it.setDeleteVisible(visible) }

    /**
     * Opening a key, selecting a key and opening the charset picker each run once, so a view
     * recreated afterwards does not reopen them.
     */
    override fun openKey(vaultKeyId: VaultKeyId) =
        apply("openKey", OneExecutionStateStrategy::class.java) { it.openKey(vaultKeyId) }

    override fun openCharsetPicker() =
        apply("openCharsetPicker", OneExecutionStateStrategy::class.java) { it.openCharsetPicker() }

    override fun selectKey(vaultKeyId: VaultKeyId) =
        apply("selectKey", OneExecutionStateStrategy::class.java) { it.selectKey(vaultKeyId) }

    /**
     * As with the key icon, all fields share one tag here, so only the most recent field and state
     * are replayed.
     */
    override fun setPasswordIconState(identityEditorField: IdentityEditorLayout.IdentityEditorField, selected: Boolean) =
        apply("setPasswordIconState", AddToEndSingleTagStrategy::class.java) { it.setPasswordIconState(identityEditorField, selected) }

    override fun setIdentityAttached(visible: Boolean) =
        apply("setIdentityAttached", AddToEndSingleTagStrategy::class.java) { it.setIdentityAttached(visible) }

    /**
     * Proxy and key are set together in one kept command, so a replay never pairs one call's proxy
     * with another call's key.
     */
    override fun setProxyAndKey(proxy: Proxy?, vaultKeyId: VaultKeyId) =
        apply("setProxyAndKey", AddToEndSingleTagStrategy::class.java) { it.setProxyAndKey(proxy, vaultKeyId) }

    override fun setPasswordEditable(enabled: Boolean) =
        apply("setPasswordEditable", AddToEndSingleTagStrategy::class.java) { it.setPasswordEditable(enabled) }

    override fun setKeyTitle(identityName: String?) =
        apply("setKeyTitle", AddToEndSingleTagStrategy::class.java) { it.setKeyTitle(identityName) }

    /**
     * The vault state is applied once per call rather than replayed.
     */
    override fun applyVaultState(vaultKeyId: VaultKeyId) =
        apply("applyVaultState", OneExecutionStateStrategy::class.java) { it.applyVaultState(vaultKeyId) }

    override fun setKeyAttached(closeOnSave: Boolean) =
        apply("setKeyAttached", AddToEndSingleTagStrategy::class.java) { it.setKeyAttached(closeOnSave) }

    override fun setMultikeyVisible(loading: Boolean) =
        apply("setMultikeyVisible", AddToEndSingleTagStrategy::class.java) { it.setMultikeyVisible(loading) }

    override fun setPasswordVisible(visible: Boolean) =
        apply("setPasswordVisible", AddToEndSingleTagStrategy::class.java) { it.setPasswordVisible(visible) }

    /**
     * Starting the vault flow is one-execution, so a view that reattaches does not start it a
     * second time.
     */
    override fun startVaultFlow(entryType: EntryType, selected: Boolean) =
        apply("startVaultFlow", OneExecutionStateStrategy::class.java) { it.startVaultFlow(entryType, selected) }

    override fun setRevealPasswordVisible(checked: Boolean) =
        apply("setRevealPasswordVisible", AddToEndSingleTagStrategy::class.java) { it.setRevealPasswordVisible(checked) }

    override fun setSyncEnabled(enabled: Boolean) =
        apply("setSyncEnabled", AddToEndSingleTagStrategy::class.java) { it.setSyncEnabled(enabled) }

    /**
     * The value and its inherited-from source travel in one command, so the latest call fixes both
     * together on replay. The colour scheme below works the same way.
     */
    override fun setCharsetName(value: String?, inheritedFrom: String?) =
        apply("setCharsetName", AddToEndSingleTagStrategy::class.java) { it.setCharsetName(value, inheritedFrom) }

    override fun setColorSchemeName(value: String?, inheritedFrom: String?) =
        apply("setColorSchemeName", AddToEndSingleTagStrategy::class.java) { it.setColorSchemeName(value, inheritedFrom) }

    override fun openColorSchemePicker() =
        apply("openColorSchemePicker", OneExecutionStateStrategy::class.java) { it.openColorSchemePicker() }

    override fun openNewEnvironmentVariable() =
        apply("openNewEnvironmentVariable", OneExecutionStateStrategy::class.java) { it.openNewEnvironmentVariable() }

    /**
     * bindFields, onScreenStarted and onStopEditing are one-execution. Each is queued while no
     * view is attached, then run on the first view that attaches and removed.
     */
    override fun bindFields() =
        apply("bindFields", OneExecutionStateStrategy::class.java) { it.bindFields() }

    override fun onScreenStarted() =
        apply("onScreenStarted", OneExecutionStateStrategy::class.java) { it.onScreenStarted() }

    override fun onStopEditing() =
        apply("onStopEditing", OneExecutionStateStrategy::class.java) { it.onStopEditing() }

    /**
     * The PIN confirmation is requested once. If no view is attached, it is delivered on the next
     * attach.
     */
    override fun requestPinConfirmation() =
        apply("requestPinConfirmation", OneExecutionStateStrategy::class.java) { it.requestPinConfirmation() }

    /**
     * Both pickers take a VaultKeyId captured at call time, and each runs once.
     */
    override fun openIdentityPicker(vaultKeyId: VaultKeyId) =
        apply("openIdentityPicker", OneExecutionStateStrategy::class.java) { it.openIdentityPicker(vaultKeyId) }

    override fun openSnippetPicker(vaultKeyId: VaultKeyId) =
        apply("openSnippetPicker", OneExecutionStateStrategy::class.java) { it.openSnippetPicker(vaultKeyId) }

    /**
     * viewCommands.beforeApply queues the command even with no view, so nothing is lost while
     * detached. The early return skips afterApply, which keeps one-execution commands queued until
     * a view receives them.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (IdentityEditorView) -> Unit) {
        val command = object : ViewCommand<IdentityEditorView>(tag, strategy) {
            override fun apply(view: IdentityEditorView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
