/*
 * Builds the dialog shown when a host needs a username or key before it can connect, from the
 * arguments that getInstance stores. The presenter comes from the activity's
 * NewConnectionFlowViewModel. If the presenter does not ask for a username, the dialog is plain
 * text with an OK button. Otherwise it shows an EditText, and OK passes the trimmed text to
 * presenter.onUsernameEntered.
 */
package com.server.auditor.ssh.client.fragments.connection

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType

/**
 * Tells the user the host needs a username (or key) before it can connect. Where the connection
 * asked for its user name, the name is typed here and the connection goes on with it.
 */
class TransitionToIdentityConfigurationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If there are no arguments, or getInstance stored a null alias because the host was null,
        // the message is formatted with empty text.
        val alias = arguments?.getString(ARG_HOST_ALIAS).orEmpty()
        // The provider is scoped to the activity, so this reaches the same view model instance the
        // connection flow's screens use.
        val presenter = ViewModelProvider(requireActivity())[NewConnectionFlowViewModel::class.java].presenter
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.connection_flow_identity_required_title)
            .setMessage(getString(R.string.connection_flow_identity_required_message, alias))
        if (!presenter.asksForUsername()) {
            // A null listener means OK only dismisses the dialog.
            return builder.setPositiveButton(android.R.string.ok, null).create()
        }
        val usernameField = EditText(requireContext()).apply {
            id = R.id.connection_flow_username
            hint = getString(R.string.connection_flow_username_hint)
            inputType = InputType.TYPE_CLASS_TEXT
            isSingleLine = true
        }
        // The typed name is trimmed first, so "  root " reaches the presenter as "root".
        val dialog = builder.setView(usernameField)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.onUsernameEntered(usernameField.text.toString().trim()) }
            .create()
        // A blank name is no answer: OK waits for one.
        dialog.setOnShowListener {
            // getButton returns the button only once the dialog is shown, which is why this work
            // sits in the show listener.
            val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // This sets the starting state: a field that already holds text (for example after a
            // restore) starts with OK enabled.
            ok.isEnabled = !usernameField.text.isNullOrBlank()
            // Whitespace-only input such as "   " counts as blank, so after trimming the presenter
            // never receives an empty name.
            usernameField.doAfterTextChanged { ok.isEnabled = !it.isNullOrBlank() }
        }
        return dialog
    }

    companion object {
        const val TAG = "TransitionToIdentityConfigurationDialog"
        private const val ARG_HOST_ALIAS = "host_alias"
        private const val ARG_CONNECTION_TYPE = "connection_type"
        private const val ARG_HAS_BIOMETRIC_KEYS = "has_biometric_keys"

        fun getInstance(host: Host?, connectionType: ConnectionType?, hasBiometricKeys: Boolean) =
            TransitionToIdentityConfigurationDialog().apply {
                arguments = bundleOf(
                    ARG_HOST_ALIAS to (host?.alias?.takeIf { it.isNotEmpty() } ?: host?.host),
                    ARG_CONNECTION_TYPE to connectionType?.name,
                    ARG_HAS_BIOMETRIC_KEYS to hasBiometricKeys,
                )
            }
    }
}
