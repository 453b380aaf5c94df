/*
 * Shows the host's jump-host chain as a single tappable row. A tap opens the chain editor for Pro
 * accounts and onboarding for others, checked at each tap.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.UserStorage

/** The jump hosts the host is reached through, as one line; tap to edit the chain. */
class HostChainEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    interface HostChainCallback {
        fun onEditRequested()
        fun onOnboardingRequested()
    }

    private val title: TextView = text().apply { id = R.id.host_chain_editor_title }

    init {
        // The row shows the none text until a header is set.
        setHeader("")
    }

    fun setOnHostChainEditorCallback(callback: HostChainCallback) {
        title.setOnClickListener {
            if (UserStorage.getInstance().isProAccount()) callback.onEditRequested() else callback.onOnboardingRequested()
        }
    }

    fun setHeader(header: String) {
        // An empty header shows the none string in place of an empty chain.
        title.text = context.getString(R.string.config_editor_chain_row, header.ifEmpty { context.getString(R.string.config_editor_none) })
    }

    /** The chain the host inherits from its group. */
    fun setInheritedHeader(header: String, groupTitle: String) {
        // Unlike setHeader, an empty header is not replaced by the none string here. An empty
        // group title leaves just the header.
        title.text = context.getString(R.string.config_editor_chain_row, inheritedText(header, groupTitle))
    }
}
