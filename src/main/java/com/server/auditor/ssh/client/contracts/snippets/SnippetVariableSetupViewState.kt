/*
 * Stands between the variable setup presenter and its form. Each call becomes a Moxy ViewCommand,
 * which is recorded in viewCommands and, if views are attached, run at once on each of them. A tag
 * with AddToEndSingleTagStrategy holds one queued entry, and when a view attaches it is restored
 * by replaying the queue in order. One-off entries are removed after their first delivery.
 */
package com.server.auditor.ssh.client.contracts.snippets

import android.text.Editable
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Queues the presenter's commands for the variable setup form: the preview, the shown variable and
 * the buttons are kept (the latest of each is replayed when the view comes back); span updates and
 * the finished run go once.
 */
class SnippetVariableSetupViewState : MvpViewState<SnippetVariableSetupContract>(), SnippetVariableSetupContract {

    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        block: (SnippetVariableSetupContract) -> Unit,
    ) {
        val command = object : ViewCommand<SnippetVariableSetupContract>(tag, strategy) {
            override fun apply(mvpView: SnippetVariableSetupContract) = block(mvpView)
        }
        // beforeApply records the command ahead of the view check, so a call made with no view
        // attached is still queued; afterApply runs only after delivery, and that step is what
        // removes a one-off command.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    /**
     * state and once set only the strategy; the tag passed in decides which earlier entry a state
     * call replaces.
     */
    private fun state(tag: String, block: (SnippetVariableSetupContract) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (SnippetVariableSetupContract) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, block)

    override fun onViewReady() = state("viewReady") { it.onViewReady() }
    override fun setPreviewText(editableText: Editable) = state("preview") { it.setPreviewText(editableText) }
    override fun invalidatePreview() = once("invalidatePreview") { it.invalidatePreview() }
    /**
     * One-off commands are not merged by tag: three span updates sent with no view attached are
     * all queued, then run in the order sent when a view attaches, and then dropped.
     */
    override fun updateAnnotation(span: TextRoundedBgAnnotation, isFilled: Boolean, isBefore: Boolean) =
        once("updateAnnotation") { it.updateAnnotation(span, isFilled, isBefore) }
    override fun showVariable(variableInfo: SnippetVariableSetupPresenter.VariableInfo) =
        state("variable") { it.showVariable(variableInfo) }
    override fun setActionButtonText(manyTime: Boolean) = state("actionText") { it.setActionButtonText(manyTime) }
    override fun setActionButtonVisible(visible: Boolean) = state("actionVisible") { it.setActionButtonVisible(visible) }
    override fun setEditLayoutVisible(visible: Boolean) = state("editVisible") { it.setEditLayoutVisible(visible) }
    override fun setRunButtonEnabled(enabled: Boolean) = state("runEnabled") { it.setRunButtonEnabled(enabled) }
    /**
     * requestInitialLoad goes out once while onViewReady is kept, so a form that attaches again
     * gets onViewReady replayed but not the load request.
     */
    override fun requestInitialLoad() = once("initialLoad") { it.requestInitialLoad() }
    override fun setSnippetData(
        snippet: SnippetItem,
        sessionId: Int,
        isNeedExecuteImmediately: Boolean,
        snippetSourceOrigin: SnippetSourceOrigin
    ) = once("snippetData") { it.setSnippetData(snippet, sessionId, isNeedExecuteImmediately, snippetSourceOrigin) }
}
