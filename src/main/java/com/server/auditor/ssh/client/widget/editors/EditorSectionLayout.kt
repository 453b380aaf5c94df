package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import states.EditorState
import states.EditorStateView

/**
 * A section of a settings editor: a vertical column of rows. In a vault the account may only look
 * at ([EditorState.ReadOnly]) its rows take no input.
 */
abstract class EditorSectionLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), EditorStateView {

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
    }

    protected fun <T : View> row(view: T): T {
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    protected fun text(): TextView = row(TextView(context))

    override fun setState(state: EditorState) {
        isEnabled = state == EditorState.Editable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (index in 0 until childCount) getChildAt(index).isEnabled = enabled
    }

    /** "value" or, for an inherited value, "value (from group)". */
    protected fun inheritedText(value: String?, from: String?): String =
        if (from.isNullOrEmpty()) value.orEmpty() else context.getString(com.server.auditor.ssh.client.R.string.config_editor_inherited, value.orEmpty(), from)
}
