package com.server.auditor.ssh.client.navigation

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R

/**
 * The logout screen of the master password flow: asks before the account is logged out of this
 * device and hands the answer back to the screen below (CONFIRM_LOGOUT_SCREEN_RESULT_KEY).
 */
class ConfirmLogoutDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.logout_confirm_message)
            .setPositiveButton(R.string.master_password_logout) { _, _ ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set("CONFIRM_LOGOUT_SCREEN_RESULT_KEY", true)
            }
            .setNegativeButton(R.string.logout_confirm_cancel, null)
            .create()
}
