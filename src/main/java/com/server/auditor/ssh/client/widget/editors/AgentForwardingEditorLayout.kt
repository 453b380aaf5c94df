/*
 * A switch holds the host's own agent forwarding setting, with a label below it naming the group
 * value it would otherwise inherit. The bind method pushes state in without reporting it back, so
 * only user toggles reach the callback, together with the inherited value from the last bind.
 * Turning the switch on with a non-Pro account also asks for onboarding, after the change has been
 * reported.
 */
package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Switch
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.UserStorage

/** Agent forwarding on or off, with the group's setting it would inherit. */
class AgentForwardingEditorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditorSectionLayout(context, attrs) {

    data class InheritedAgentForwarding(val isUseAgentForwarding: Boolean, val title: String?)

    data class AgentForwardingProperties(val isUseAgentForwarding: Boolean, val inherited: InheritedAgentForwarding?)

    interface AgentForwardingEditorLayoutCallback {
        fun onPropertiesChanged(properties: AgentForwardingProperties)
        fun onOnboardingRequested()
    }

    /**
     * Property initializers run in order, so the switch row is added above the inherited label.
     */
    private val switch = row(Switch(context)).apply {
        id = R.id.agent_forwarding_switch
        setText(R.string.config_editor_agent_forwarding)
    }
    private val inheritedLabel: TextView = text()
    private var callback: AgentForwardingEditorLayoutCallback? = null
    private var inherited: InheritedAgentForwarding? = null
    /**
     * Reads the inherited field at toggle time, so each report carries the value from the most
     * recent bind.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        callback?.onPropertiesChanged(AgentForwardingProperties(isChecked, inherited))
        // Agent forwarding is a Pro feature: a free account is shown what it gets.
        if (isChecked && !UserStorage.getInstance().isProAccount()) callback?.onOnboardingRequested()
    }

    init {
        switch.setOnCheckedChangeListener(listener)
    }

    fun setAgentForwardingEditorLayoutCallback(callback: AgentForwardingEditorLayoutCallback) {
        this.callback = callback
    }

    fun bind(properties: AgentForwardingProperties) {
        // Stored before the switch is touched, so the listener already sees the new value.
        inherited = properties.inherited
        // Detaching the listener keeps a programmatic check from being reported as a user change
        // or from starting onboarding.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = properties.isUseAgentForwarding
        switch.setOnCheckedChangeListener(listener)
        val inherited = properties.inherited
        inheritedLabel.text = if (inherited != null) inheritedText(context.getString(R.string.config_editor_on), inherited.title) else ""
        // Shown only when a group value exists and the host's own switch is off. For example, with
        // the inherited title Prod and the switch off, the label shows the on string marked as
        // coming from Prod.
        inheritedLabel.visibility = if (inherited != null && !properties.isUseAgentForwarding) VISIBLE else GONE
    }
}
