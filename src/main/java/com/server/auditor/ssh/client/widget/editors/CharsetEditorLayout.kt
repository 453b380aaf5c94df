package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.editors.CharsetActionsListener
import com.server.auditor.ssh.client.R

/** The charset row: the charset in use (and the group it comes from); tap to pick another. */
class CharsetEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    private val title: TextView = text().apply { id = R.id.charset_editor_title }

    fun setCharsetActionsListener(listener: CharsetActionsListener) {
        title.setOnClickListener { listener.onCharsetOptionsRequested() }
    }

    fun setCharsetForUI(value: String, inheritedFrom: String?) {
        title.text = context.getString(R.string.host_editor_charset_row, inheritedText(value, inheritedFrom))
    }
}
