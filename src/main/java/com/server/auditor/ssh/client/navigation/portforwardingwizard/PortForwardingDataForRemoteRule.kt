package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingPortAndAddressViewModel

/**
 * The remote rule's port-and-address step: the port the SSH server listens on and the address it
 * binds it to there. Continue stores both in the wizard data and goes on to the destination step.
 */
class PortForwardingDataForRemoteRule : Fragment() {

    lateinit var portField: EditText
    lateinit var bindAddressField: EditText
    lateinit var continueButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val wizardData = PortForwardingDataForRemoteRuleArgs.fromBundle(requireArguments()).wizardData
        portField = EditText(context).apply {
            setHint(R.string.pfrules_remote_port_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
            wizardData.localPortNumber?.let { setText(it.toString()) }
        }
        bindAddressField = EditText(context).apply {
            setHint(R.string.pfwizard_bind_address_hint)
            setText(wizardData.bindAddress ?: DEFAULT_BIND_ADDRESS)
        }
        continueButton = Button(context).apply {
            setText(R.string.port_forwarding_continue)
            setOnClickListener { onContinue(wizardData) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(portField)
            addView(bindAddressField)
            addView(continueButton)
        }
    }

    private fun onContinue(wizardData: PortForwardingWizardData) {
        val port = portField.text.toString().trim().toIntOrNull()
        if (port == null || port !in 1..65535) {
            portField.error = getString(R.string.host_editor_port_invalid)
            return
        }
        wizardData.localPortNumber = port
        wizardData.bindAddress = bindAddressField.text.toString().trim().ifEmpty { DEFAULT_BIND_ADDRESS }
        PortForwardingPortAndAddressViewModel.getInstance()
            ?.navigate(PortForwardingNavGraphRoute.DestinationHostForRemoteRuleRoute(wizardData))
    }

    private companion object {
        const val DEFAULT_BIND_ADDRESS = "127.0.0.1"
    }
}
