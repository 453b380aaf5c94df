/*
 * Shows the snippet a host runs at session start as one row, with a clear button for the host's
 * own choice. bind stores the properties and fills the row from the host's snippet, else the
 * inherited one, else the none string, each through config_editor_snippet_row. Row taps go to the
 * callback's refresh or onboarding method depending on the pro-account check; clear rebinds
 * keeping only the inherited part and reports it.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.UserStorage
import com.server.auditor.ssh.client.models.SnippetItem

/** The snippet run when a session starts: tap to pick one, the clear button to remove it. */
class SnippetEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    data class InheritedSnippet(val snippet: SnippetItem, val title: String?)

    data class SnippetEditorProperties(val snippet: SnippetItem?, val inherited: InheritedSnippet?)

    interface SnippetEditorCallback {
        fun onSnippetRefreshRequested()
        fun onSnippetChanged(snippetEditorProperties: SnippetEditorProperties)
        fun onOnboardingRequested()
    }

    private val title: TextView = text().apply { id = R.id.snippet_editor_title }
    private val clear: TextView = text().apply {
        id = R.id.snippet_editor_clear
        setText(R.string.config_editor_clear)
    }
    private var callback: SnippetEditorCallback? = null
    private var properties = SnippetEditorProperties(null, null)

    init {
        title.setOnClickListener {
            if (UserStorage.getInstance().isProAccount()) callback?.onSnippetRefreshRequested()
            else callback?.onOnboardingRequested()
        }
        clear.setOnClickListener {
            // Binding before the callback means the reported properties hold a null snippet with
            // inherited kept, and the row already shows the inherited snippet.
            bind(SnippetEditorProperties(null, properties.inherited))
            callback?.onSnippetChanged(properties)
        }
    }

    fun setOnSnippetEditorCallback(callback: SnippetEditorCallback) {
        this.callback = callback
    }

    fun bind(properties: SnippetEditorProperties) {
        this.properties = properties
        val inherited = properties.inherited
        title.text = when {
            // A snippet whose title is null gives an empty name in the row rather than the text
            // "null".
            properties.snippet != null -> context.getString(R.string.config_editor_snippet_row, properties.snippet.title.orEmpty())
            inherited != null -> context.getString(R.string.config_editor_snippet_row, inheritedText(inherited.snippet.title, inherited.title))
            else -> context.getString(R.string.config_editor_snippet_row, context.getString(R.string.config_editor_none))
        }
        // Only the host's own snippet can be cleared; with just an inherited one the button stays
        // hidden.
        clear.visibility = if (properties.snippet != null) VISIBLE else GONE
    }
}
