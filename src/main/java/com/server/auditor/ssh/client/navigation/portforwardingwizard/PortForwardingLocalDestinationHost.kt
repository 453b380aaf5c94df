/*
 * Builds a destination step in code: an address field, a numeric port field and Continue, filled
 * from the wizard data the fragment was opened with. Continue checks both fields. On success it
 * writes them into that same wizardData object and hands it to goOn. The class is open:
 * readWizardData and goOn are the hooks a subclass overrides to read its own arguments and send
 * its own route, while the form and checks stay shared.
 */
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
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalDestinationHostScreenViewModel

/**
 * The local rule's destination step: the address and port the forwarded connections reach from
 * the intermediate host. Continue stores both and goes on to the label step.
 */
open class PortForwardingLocalDestinationHost : Fragment() {

    lateinit var addressField: EditText
    lateinit var portField: EditText
    lateinit var continueButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Read once per view through the overridable hook, so a subclass's own argument class is
        // used here.
        val wizardData = readWizardData()
        addressField = EditText(context).apply {
            setHint(R.string.pfwizard_destination_address_hint)
            wizardData.destinationAddress?.let { setText(it) }
        }
        portField = EditText(context).apply {
            setHint(R.string.pfwizard_destination_port_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
            wizardData.destinationPortNumber?.let { setText(it.toString()) }
        }
        continueButton = Button(context).apply {
            setText(R.string.port_forwarding_continue)
            // Gets the same wizardData object the fields were filled from, so Continue writes into
            // it directly.
            setOnClickListener { onContinue(wizardData) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(addressField)
            addView(portField)
            addView(continueButton)
        }
    }

    private fun onContinue(wizardData: PortForwardingWizardData) {
        val address = addressField.text.toString().trim()
        // toIntOrNull yields null for an empty field, non-digits, or a number beyond Int range.
        val port = portField.text.toString().trim().toIntOrNull()
        // The address is checked first; when both fields are bad, only the address error is shown
        // on this press.
        if (address.isEmpty()) {
            // The hint text is reused as the error message.
            addressField.error = getString(R.string.pfwizard_destination_address_hint)
            return
        }
        // Accepts 1 to 65535: "0" and "70000" are rejected, "8080" passes.
        if (port == null || port !in 1..65535) {
            portField.error = getString(R.string.host_editor_port_invalid)
            return
        }
        // Fields are written only after both checks pass, so a rejected press leaves wizardData
        // unchanged.
        wizardData.destinationAddress = address
        wizardData.destinationPortNumber = port
        goOn(wizardData)
    }

    /** The wizard data this step was opened with. */
    protected open fun readWizardData() = PortForwardingLocalDestinationHostArgs.fromBundle(requireArguments()).wizardData

    /** Hands the filled-in wizard data on to the label step. */
    protected open fun goOn(wizardData: PortForwardingWizardData) {
        // Nothing is sent if no view model instance exists.
        PortForwardingLocalDestinationHostScreenViewModel.getInstance()
            ?.sendResult(PortForwardingNavGraphRoute.LabelForRuleRoute(wizardData))
    }
}
