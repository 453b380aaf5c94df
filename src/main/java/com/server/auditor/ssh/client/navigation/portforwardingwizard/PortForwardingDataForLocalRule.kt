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
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel

/**
 * The local rule's port-and-address step: the local port to listen on and the address to bind it
 * to. Continue stores both in the wizard data and goes on to the intermediate host step.
 */
open class PortForwardingDataForLocalRule : Fragment() {

    lateinit var portField: EditText
    lateinit var bindAddressField: EditText
    lateinit var continueButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val wizardData = readWizardData()
        portField = EditText(context).apply {
            setHint(portHint)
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
        goOn(wizardData)
    }

    /** The hint of the port field: the port to listen on. */
    protected open val portHint = R.string.pfwizard_local_port_hint

    /** The wizard data this step was opened with. */
    protected open fun readWizardData() = PortForwardingDataForLocalRuleArgs.fromBundle(requireArguments()).wizardData

    /** Hands the filled-in wizard data on to the intermediate host step. */
    protected open fun goOn(wizardData: PortForwardingWizardData) {
        PortForwardingDataForLocalRuleScreenViewModel.getInstance()
            ?.submit(PortForwardingNavGraphRoute.IntermediateHostForLocalRuleRoute(wizardData))
    }

    private companion object {
        const val DEFAULT_BIND_ADDRESS = "127.0.0.1"
    }
}
