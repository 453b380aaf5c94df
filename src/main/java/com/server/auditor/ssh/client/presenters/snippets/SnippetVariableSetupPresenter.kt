package com.server.auditor.ssh.client.presenters.snippets

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.snippets.SnippetVariableSetupContract
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import moxy.MvpPresenter

/**
 * Asks for a snippet's variables one after another (a variable used twice is asked once), shows
 * the script with the values put in, and hands the filled-in script on once every value is set.
 */
class SnippetVariableSetupPresenter(
    private val snippet: SnippetItem,
    private val sessionId: Int,
    private val isNeedExecuteImmediately: Boolean,
    private val snippetSource: SnippetSourceOrigin,
) : MvpPresenter<SnippetVariableSetupContract>() {

    /** One variable: its name is the field's hint; the form writes the typed value into [value]. */
    class VariableInfo(val hint: String, var value: String)

    private val structure = SnippetVariablesInteractor(TermiusStorage.getInstance())
        .parseScriptStructure(snippet.scriptStructure).orEmpty()
    private val variables: List<VariableInfo> = structure
        .filter { it.type == SnippetScriptStructureType.VARIABLE }
        .map { it.content }
        .distinct()
        .map { VariableInfo(it, "") }
    private var current = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.onViewReady()
        if (variables.isNotEmpty()) showCurrent()
        updatePreview()
    }

    fun onVariableChanged() {
        updatePreview()
    }

    /** The form's next/done button: the next variable, or after the last one, the run. */
    fun onActionClick() {
        if (current < variables.lastIndex) {
            current++
            showCurrent()
            updatePreview()
        } else {
            onDoneHandled()
        }
    }

    /** The run: with every value set the filled-in script goes on, else the first empty variable is asked for. */
    fun onDoneHandled() {
        val empty = variables.indexOfFirst { it.value.isEmpty() }
        if (empty >= 0) {
            current = empty
            showCurrent()
            updatePreview()
            return
        }
        viewState.setEditLayoutVisible(false)
        val filled = SnippetItem(snippet)
        filled.script = filledScript()
        viewState.setSnippetData(filled, sessionId, isNeedExecuteImmediately, snippetSource)
    }

    /** With the field gone no variable is the current one. */
    fun onEditHidden() {
        current = variables.size
        updatePreview()
    }

    private fun showCurrent() {
        viewState.setEditLayoutVisible(true)
        viewState.showVariable(variables[current])
        viewState.setActionButtonText(current == variables.lastIndex)
        viewState.setActionButtonVisible(true)
    }

    private fun variable(name: String): VariableInfo? = variables.firstOrNull { it.hint == name }

    private fun filledScript(): String = structure.joinToString("") {
        if (it.type == SnippetScriptStructureType.VARIABLE) variable(it.content)?.value.orEmpty() else it.content
    }

    /** The script with each variable shown by its value (or its name while empty), marked by a span. */
    private fun updatePreview() {
        val text = SpannableStringBuilder()
        for (piece in structure) {
            val info = if (piece.type == SnippetScriptStructureType.VARIABLE) variable(piece.content) else null
            if (info == null) {
                text.append(piece.content)
                continue
            }
            val span = TextRoundedBgAnnotation()
            text.append(info.value.ifEmpty { info.hint }, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewState.updateAnnotation(span, info.value.isNotEmpty(), variables.indexOf(info) < current)
        }
        viewState.setPreviewText(text)
        viewState.invalidatePreview()
        viewState.setRunButtonEnabled(variables.all { it.value.isNotEmpty() })
    }
}
