/*
 * Builds the dynamic rule's local port step in code: a numeric port field, a bind address field
 * and a Continue button in a vertical column. Each edit of the port goes to the presenter's
 * validatePort, and showNext and showBack then open or close Continue. showProgress runs the same
 * check on text already in the field. Continue passes the trimmed port and address to
 * applyPortAndAddress. When the presenter calls showWizardData, the filled data goes as the next
 * route to the step's view model.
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
import androidx.core.widget.doAfterTextChanged
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.portforwardingwizard.PortForwardingWizardStepView
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel
import com.server.auditor.ssh.client.presenters.portforwardingwizard.PortForwardingDynamicRuleLocalPortPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The dynamic (SOCKS) rule's local port step: the port to listen on and the address to bind it
 * to. The presenter checks that the port can be bound here; Continue, open once it can, stores
 * both and goes on to the intermediate host step.
 */
class PortForwardingDynamicRuleLocalPort : MvpAppCompatFragment(), PortForwardingWizardStepView {

    /**
     * Read lazily from the fragment arguments, so it is first touched only once they are attached;
     * the presenter is built from this same object.
     */
    private val wizardData by lazy { PortForwardingDynamicRuleLocalPortArgs.fromBundle(requireArguments()).wizardData }
    private val presenter by moxyPresenter { PortForwardingDynamicRuleLocalPortPresenter(wizardData) }

    lateinit var portField: EditText
    lateinit var bindAddressField: EditText
    lateinit var continueButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        portField = EditText(context).apply {
            setHint(R.string.pfwizard_local_port_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
            // Set before the listener below is attached, so restoring a saved port does not by
            // itself run validatePort; showProgress covers that.
            wizardData.localPortNumber?.let { setText(it.toString()) }
            doAfterTextChanged { presenter.validatePort(it) }
        }
        bindAddressField = EditText(context).apply {
            setHint(R.string.pfwizard_bind_address_hint)
            // Only a null saved address falls back to DEFAULT_BIND_ADDRESS; a saved empty string
            // is shown as empty.
            setText(wizardData.bindAddress ?: DEFAULT_BIND_ADDRESS)
        }
        continueButton = Button(context).apply {
            setText(R.string.port_forwarding_continue)
            // Starts closed and opens only through showNext.
            isEnabled = false
            setOnClickListener {
                presenter.applyPortAndAddress(
                    portField.text.toString().trim(),
                    bindAddressField.text.toString().trim().ifEmpty { DEFAULT_BIND_ADDRESS },
                )
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(portField)
            addView(bindAddressField)
            addView(continueButton)
        }
    }

    override fun showProgress() {
        // Re-checks a port that is already in the field, such as one restored from wizardData that
        // never reached the listener. An empty field is left unchecked, so Continue stays closed.
        portField.text?.takeIf { it.isNotEmpty() }?.let { presenter.validatePort(it) }
    }

    /** The port can be bound: Continue opens. */
    override fun showNext() {
        portField.error = null
        continueButton.isEnabled = true
    }

    /** The port is out of range or taken. */
    override fun showBack() {
        portField.error = getString(R.string.host_editor_port_invalid)
        continueButton.isEnabled = false
    }

    /**
     * The step has no cancel control, so the call is ignored.
     */
    override fun setCancelEnabled(enabled: Boolean) {}

    /**
     * Sends the intermediate host route with the presenter's data; if no view model instance
     * exists, nothing happens.
     */
    override fun showWizardData(data: PortForwardingWizardData) {
        PortForwardingLocalPortForDynamicViewModel.getInstance()
            ?.sendResult(PortForwardingNavGraphRoute.IntermediateHostForDynamicRuleRoute(data))
    }

    private companion object {
        const val DEFAULT_BIND_ADDRESS = "127.0.0.1"
    }
}
