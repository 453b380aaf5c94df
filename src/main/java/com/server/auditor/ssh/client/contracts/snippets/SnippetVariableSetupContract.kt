/*
 * Declares what the snippet variable setup presenter asks of its form: fill and redraw the
 * preview, restyle a variable's span, show one variable, and switch the action, edit and run
 * controls. SnippetVariableSetupViewState in this document implements it; it keeps the preview and
 * control calls for replay and runs the rest once.
 */
package com.server.auditor.ssh.client.contracts.snippets

import android.text.Editable
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import moxy.MvpView

/** The variable setup form: the script preview with its variables, and the field for one value. */
interface SnippetVariableSetupContract : MvpView {
    fun onViewReady()
    fun setPreviewText(editableText: Editable)
    fun invalidatePreview()
    fun updateAnnotation(span: TextRoundedBgAnnotation, isFilled: Boolean, isBefore: Boolean)
    fun showVariable(variableInfo: SnippetVariableSetupPresenter.VariableInfo)
    fun setActionButtonText(manyTime: Boolean)
    fun setActionButtonVisible(visible: Boolean)
    fun setEditLayoutVisible(visible: Boolean)
    fun setRunButtonEnabled(enabled: Boolean)

    fun requestInitialLoad()

    /**
     * Carries the snippet, the session id and the source origin; the view state delivers it once,
     * so a form that attaches after that does not receive it again.
     */
    fun setSnippetData(
        snippet: SnippetItem,
        sessionId: Int,
        isNeedExecuteImmediately: Boolean,
        snippetSourceOrigin: SnippetSourceOrigin
    )
}
