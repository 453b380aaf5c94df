/*
 * apply wraps every call in a Moxy ViewCommand tagged with the method's name and hands it to the
 * command queue before any attached view sees it. A kept command replaces the earlier one of its
 * tag, so state calls never pile up; a single-run command is dropped once views have run it.
 */
package com.server.auditor.ssh.client.contracts

import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for ChainHostEditorView: the title, final host, its icon, the click listeners
 * and the chain are replayed to each new view; selection resets and the messages to the screen
 * (open the picker, hand back the chain) go once.
 */
class ChainHostEditorViewState : MvpViewState<ChainHostEditorView>(), ChainHostEditorView {

    override fun setTitleText(title: SpannableStringBuilder) =
        apply("setTitleText", AddToEndSingleTagStrategy::class.java) { it.setTitleText(title) }

    override fun setFinalHostName(finalHostName: String) =
        apply("setFinalHostName", AddToEndSingleTagStrategy::class.java) { it.setFinalHostName(finalHostName) }

    override fun setOsIconBackground(osModelType: HostIconUtil.OsModelType) =
        apply("setOsIconBackground", AddToEndSingleTagStrategy::class.java) { it.setOsIconBackground(osModelType) }

    /**
     * Replayed to each new view, so a recreated view attaches its click handling again.
     */
    override fun observeClickActions() =
        apply("observeClickActions", AddToEndSingleTagStrategy::class.java) { it.observeClickActions() }

    /**
     * Only the newest list is kept: two calls while detached give the attaching view the second
     * list alone, or null if that was passed.
     */
    override fun updateHostList(list: ArrayList<Host>?) =
        apply("updateHostList", AddToEndSingleTagStrategy::class.java) { it.updateHostList(list) }

    override fun clearAdapterSelection() =
        apply("clearAdapterSelection", OneExecutionStateStrategy::class.java) { it.clearAdapterSelection() }

    override fun sendFilteredHosts(filteredHostId: LongArray, filterVaultKeyId: VaultKeyId) =
        apply("sendFilteredHosts", OneExecutionStateStrategy::class.java) { it.sendFilteredHosts(filteredHostId, filterVaultKeyId) }

    override fun sendOpenAction() =
        apply("sendOpenAction", OneExecutionStateStrategy::class.java) { it.sendOpenAction() }

    override fun sendChainResult(host: ChainingHost?) =
        apply("sendChainResult", OneExecutionStateStrategy::class.java) { it.sendChainResult(host) }

    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (ChainHostEditorView) -> Unit) {
        val command = object : ViewCommand<ChainHostEditorView>(tag, strategy) {
            override fun apply(view: ChainHostEditorView) = action(view)
        }
        viewCommands.beforeApply(command)
        // Returning before afterApply keeps a single-run command, such as sendChainResult, queued
        // until a view attaches.
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        // afterApply is where the strategy removes a command that was only to run once.
        viewCommands.afterApply(command)
    }
}
