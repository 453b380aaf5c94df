/*
 * Lists environment variables as tappable rows above an add row, rebuilding every row each time a
 * new list is passed in. Taps and long presses become callback calls that carry the row's
 * position. The add row sends free accounts to onboarding instead of asking to add.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.UserStorage

/** The environment variables, one row each (tap to edit, long press to remove), and an add row. */
class EnvironmentVariablesEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    data class EnvironmentVariables(val variables: List<Pair<String, String>>)

    interface EnvironmentVariablesEditorCallback {
        fun onRemoveRequested(index: Int)
        fun onVariableChanged(variable: Pair<String, String>, index: Int)
        fun onAddRequested()
        fun onOnboardingRequested()
    }

    /**
     * Added before the add row, so the variables always appear above it.
     */
    private val rows = row(LinearLayout(context)).apply {
        id = R.id.environment_variables_rows
        orientation = VERTICAL
    }
    private val add: TextView = text().apply {
        id = R.id.environment_variables_add
        setText(R.string.host_editor_env_add)
    }
    private var callback: EnvironmentVariablesEditorCallback? = null

    init {
        add.setOnClickListener {
            // Pro status is checked at each tap, not when the view is built.
            if (UserStorage.getInstance().isProAccount()) callback?.onAddRequested() else callback?.onOnboardingRequested()
        }
    }

    fun setEnvironmentVariablesEditorCallback(callback: EnvironmentVariablesEditorCallback) {
        this.callback = callback
    }

    fun setVariables(variables: EnvironmentVariables) {
        rows.removeAllViews()
        // Each row captures its index at build time, so reported indices are positions in the list
        // last passed here. After a removal the list must be set again to keep them aligned.
        variables.variables.forEachIndexed { index, variable ->
            rows.addView(TextView(context).apply {
                text = context.getString(R.string.host_editor_env_variable_row, variable.first, variable.second)
                // The section's setEnabled reaches only direct children such as rows, not these
                // row views, so the read-only state is checked here.
                setOnClickListener { if (rows.isEnabled) callback?.onVariableChanged(variable, index) }
                setOnLongClickListener {
                    if (rows.isEnabled) callback?.onRemoveRequested(index)
                    // The long press is consumed even when it is ignored in read-only state.
                    true
                }
            })
        }
    }
}
