package com.server.auditor.ssh.client.fragments.connection

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType

/** Tells the user the host needs a username (or key) before it can connect. */
class TransitionToIdentityConfigurationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alias = arguments?.getString(ARG_HOST_ALIAS).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.connection_flow_identity_required_title)
            .setMessage(getString(R.string.connection_flow_identity_required_message, alias))
            .setPositiveButton(android.R.string.ok, null)
            .create()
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
