/*
 * Sends the presenter's calls to the view as Moxy commands. keep queues a call with
 * AddToEndSingleTagStrategy, so only the latest call per tag stays and is replayed to a view that
 * attaches. once queues it with OneExecutionStateStrategy, so it runs on the first view that sees
 * it and is then dropped. Both go through apply, which queues the call before it checks for views.
 */
package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.widget.ProgressButton
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for EditKeyView: the form's state (texts, switches, enabled states, the button)
 * is replayed to each new view, the last of each kind only; messages, registration and navigation
 * go once.
 */
class EditKeyViewState : MvpViewState<EditKeyView>(), EditKeyView {

    /**
     * showEditForm and showKeySaved share the "passphraseShown" tag, so each replaces the other.
     * showEditForm followed by showKeySaved leaves only showKeySaved to replay.
     */
    override fun showEditForm() = keep("passphraseShown") { it.showEditForm() }

    override fun showKeySaved() = keep("passphraseShown") { it.showKeySaved() }

    override fun setSaveEnabled(enabled: Boolean) = keep("setSaveEnabled") { it.setSaveEnabled(enabled) }

    override fun setProgressVisible(progressVisible: Boolean) = keep("setProgressVisible") { it.setProgressVisible(progressVisible) }

    override fun showTitle(title: String) = keep("showTitle") { it.showTitle(title) }

    /**
     * Key data is delivered once, so a view that attaches after it ran does not get it again from
     * this queue.
     */
    override fun showKeyData(keyData: EditKeyData, algorithm: String) = once("showKeyData") { it.showKeyData(keyData, algorithm) }

    override fun setPassphraseVisible(enabled: Boolean) = keep("setPassphraseVisible") { it.setPassphraseVisible(enabled) }

    override fun setGenerateEnabled(enabled: Boolean) = keep("setGenerateEnabled") { it.setGenerateEnabled(enabled) }

    override fun setSaveButton(state: ProgressButton.ButtonState) = keep("setSaveButton") { it.setSaveButton(state) }

    override fun showHelp(helpTopic: HelpTopic) = once("showHelp") { it.showHelp(helpTopic) }

    override fun showKeyName(name: String) = keep("showKeyName") { it.showKeyName(name) }

    override fun showKeyGenerated() = keep("showKeyGenerated") { it.showKeyGenerated() }

    override fun setNameEnabled(enabled: Boolean) = keep("setNameEnabled") { it.setNameEnabled(enabled) }

    /**
     * The error code and message travel together in one command and are shown once; a later
     * reattach does not repeat them.
     */
    override fun showKeyError(errorCode: String, message: String) = once("showKeyError") { it.showKeyError(errorCode, message) }

    override fun setLoading(loading: Boolean) = keep("setLoading") { it.setLoading(loading) }

    override fun showKeyFormReset() = once("showKeyFormReset") { it.showKeyFormReset() }

    override fun setPassphraseEnabled(enabled: Boolean) = keep("setPassphraseEnabled") { it.setPassphraseEnabled(enabled) }

    private fun keep(tag: String, action: (EditKeyView) -> Unit) = apply(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun once(tag: String, action: (EditKeyView) -> Unit) = apply(tag, OneExecutionStateStrategy::class.java, action)

    /**
     * Without a view the command stays queued and afterApply is skipped, so a one-execution call
     * is kept until a view attaches rather than lost.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (EditKeyView) -> Unit) {
        val command = object : ViewCommand<EditKeyView>(tag, strategy) {
            override fun apply(view: EditKeyView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }
}
