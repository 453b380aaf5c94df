/*
 * Shows the terminal colour scheme as one tappable row. Taps go to the listener that was set last,
 * and the row's text changes only through setColorSchemeName.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.editors.ColorSchemeActionsListener
import com.server.auditor.ssh.client.R

/** The terminal colour scheme row: the scheme in use (and the group it comes from); tap to pick. */
class ColorSchemeEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    private val title: TextView = text().apply { id = R.id.color_scheme_editor_title }
    private var isGroupEditor = false

    fun setIsGroupEditor(isGroupEditor: Boolean) {
        this.isGroupEditor = isGroupEditor
    }

    fun setColorSchemeActionsListener(listener: ColorSchemeActionsListener) {
        title.setOnClickListener { listener.onColorSchemeRequested() }
    }

    fun setColorSchemeName(value: String, inheritedFrom: String?) {
        // With a null or empty group title the row shows just the value; otherwise it uses the
        // inherited format with the group's title.
        title.text = context.getString(R.string.host_editor_color_scheme_row, inheritedText(value, inheritedFrom))
    }
}
