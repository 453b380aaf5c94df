/*
 * Edits a host's Mosh setting: a switch that shows the server command field only while it is on,
 * and a learn-more link whose tap goes to the callback. bind pushes stored values into the views,
 * and the switch's listener then shows or hides the field; getMoshProperties reads the current
 * values back.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import android.widget.Switch
import com.server.auditor.ssh.client.R

/** Mosh on or off and the server command that starts it, with what the group gives. */
class MoshEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    data class InheritedMosh(val useMosh: Boolean, val moshServerCommand: String?, val title: String?)

    data class MoshEditorProperties(val useMosh: Boolean, val moshServerCommand: String?, val inherited: InheritedMosh?)

    interface MoshEditorCallback {
        fun onLearnMoreClicked()
    }

    private val switch = row(Switch(context)).apply {
        id = R.id.mosh_switch
        setText(R.string.config_editor_use_mosh)
    }
    private val commandField = row(EditText(context)).apply {
        id = R.id.mosh_server_command
        inputType = InputType.TYPE_CLASS_TEXT
        setHint(R.string.config_editor_mosh_command_hint)
    }
    private val learnMore: TextView = text().apply {
        id = R.id.mosh_learn_more
        setText(R.string.config_editor_mosh_learn_more)
    }

    init {
        // bind's isChecked assignment fires this only when the state changes, so bind with useMosh
        // true shows the field, while false on a fresh view leaves the field hidden by the next
        // line.
        switch.setOnCheckedChangeListener { _, isChecked -> commandField.visibility = if (isChecked) VISIBLE else GONE }
        commandField.visibility = GONE
    }

    fun setOnMoshEditorCallback(callback: MoshEditorCallback) {
        learnMore.setOnClickListener { callback.onLearnMoreClicked() }
    }

    /** The host's own setting; with none, the group's command shows as the hint. */
    fun bind(properties: MoshEditorProperties) {
        switch.isChecked = properties.useMosh
        commandField.setText(properties.moshServerCommand)
        // The inherited command only replaces the hint; the text stays the host's own value, so a
        // null own command with an inherited one leaves the box empty but hinted. With no
        // inherited command the hint is left as it was.
        properties.inherited?.moshServerCommand?.let { commandField.hint = inheritedText(it, properties.inherited.title) }
    }

    /** What the editor shows: an empty command is none. */
    fun getMoshProperties(): MoshEditorProperties =
        MoshEditorProperties(switch.isChecked, commandField.text.toString().trim().ifEmpty { null }, null)
}
