package com.server.auditor.ssh.client.fragments.connection

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.connections.ConnectionType

/** The connection flow dialog: the steps it shows and the icon of the current one. */
interface INewConnectionFlow {

    /** Where a connection is in its flow; prompt steps wait for the user. */
    sealed class ConnectionFlowStep(open val connectionType: ConnectionType? = null) {
        data object Hidden : ConnectionFlowStep()
        data object Started : ConnectionFlowStep()
        data class Pending(override val connectionType: ConnectionType?) : ConnectionFlowStep(connectionType)
        data class Waiting(val message: String) : ConnectionFlowStep()
        data class FingerprintPrompt(val hostname: String, val port: Int, val fingerprint: String) : ConnectionFlowStep(ConnectionType.ssh)
        data class InteractivePrompt(val message: String) : ConnectionFlowStep(ConnectionType.ssh) {
            val title: String get() = message
        }
        data class PasswordPrompt(val message: String, override val connectionType: ConnectionType?) : ConnectionFlowStep(connectionType)
        data class KeyPrompt(val message: String) : ConnectionFlowStep(ConnectionType.ssh)
        data class PassphrasePrompt(val message: String) : ConnectionFlowStep(ConnectionType.ssh)
        data class IdentityPrompt(override val connectionType: ConnectionType?) : ConnectionFlowStep(connectionType)
        /** The address names no type ("SSH or Telnet"): the user picks one, on the port the connection holds for it. */
        data class ConnectionTypePrompt(val sshPort: Int, val telnetPort: Int) : ConnectionFlowStep()
        data class HostSnippetStep(
            val variableName: String,
            val snippet: String,
            val originalSnippet: String,
            val highlightedSnippet: CharSequence?,
        ) : ConnectionFlowStep()
        data object BiometricApproval : ConnectionFlowStep(ConnectionType.ssh)
        data class BiometricPrompt(val message: String) : ConnectionFlowStep(ConnectionType.ssh)
        data class Ready(
            val message: String,
            val isHostButtonEnabled: Boolean = true,
            val isEditFocused: Boolean = false,
        ) : ConnectionFlowStep()
        data object Completed : ConnectionFlowStep()
        data object Dismissed : ConnectionFlowStep()
        data object Closed : ConnectionFlowStep()
    }

    /** Subscribes the dialog to its view model's state and events. */
    fun observeSequence()

    /** Shows the step's icon in the dialog. */
    fun showIcon(iconRes: Int) {
        (this as? Fragment)?.view?.findViewById<ImageView>(R.id.connection_flow_icon)?.setImageResource(iconRes)
    }
}
