/*
 * Wraps calls in Moxy commands through command. state picks AddToEndSingleTagStrategy, so each tag
 * keeps only its latest call. showWarning passes OneExecutionStateStrategy directly.
 */
package com.server.auditor.ssh.client.contracts

import keyimport.CharsetChooseListener
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the charset list: the list and texts are kept (the latest
 * of each is replayed when the view comes back), a pick is delivered once.
 */
class ImportKeysViewState : MvpViewState<ImportKeysView>(), ImportKeysView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (ImportKeysView) -> Unit) {
        val command = object : ViewCommand<ImportKeysView>(tag, strategy) {
            override fun apply(mvpView: ImportKeysView) = block(mvpView)
        }
        // The command is queued before the view check, so calls made while detached survive.
        // Skipping afterApply then leaves a one-execution warning queued for the next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (ImportKeysView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    override fun showErrorMessage(message: String?) = state("errorMessage") { it.showErrorMessage(message) }
    override fun hideLoading() = state("loading") { it.hideLoading() }
    override fun showWarning(s: String?) =
        command("warning", OneExecutionStateStrategy::class.java) { it.showWarning(s) }
    override fun showInfo(s: String?) = state("info") { it.showInfo(s) }
    /**
     * The list, the listener and the current charset are held in one kept command, so a view that
     * attaches later receives the same listener object passed here.
     */
    override fun showItems(itemsArrayList: List<String>?, charsetChooseListener: CharsetChooseListener?, curReaderCharset: String?) =
        state("items") { it.showItems(itemsArrayList, charsetChooseListener, curReaderCharset) }
}
