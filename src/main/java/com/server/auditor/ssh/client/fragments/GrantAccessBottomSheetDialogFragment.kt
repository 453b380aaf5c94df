package com.server.auditor.ssh.client.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.InAppMessage

/**
 * The sheet asking to grant a team member access (an in-app "kex" message): it shows the message
 * and the member it names; Continue hands the message to the listener, and every way the sheet
 * closes reports the dismissal. A sheet restored without its message (after the process was
 * recreated) closes at once.
 */
class GrantAccessBottomSheetDialogFragment(
    private val inAppMessage: InAppMessage?,
    private val listener: GrantAccessListener?,
) : BottomSheetDialogFragment() {

    constructor() : this(null, null)

    interface GrantAccessListener {
        fun onContinue(inAppMessage: InAppMessage)
        fun onRetry(inAppMessage: InAppMessage)
        fun onDismiss(inAppMessage: InAppMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (inAppMessage == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val message = inAppMessage ?: return@apply
            val member = message.attributes?.let { it.userFullName.ifEmpty { it.username } } ?: message.text
            setContent {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(message.subject)
                    Text(member)
                    Row {
                        TextButton(onClick = { dismiss() }) { Text(getString(R.string.notify_dismiss)) }
                        TextButton(onClick = {
                            listener?.onContinue(message)
                            dismiss()
                        }) { Text(getString(R.string.grant_access_continue)) }
                    }
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        inAppMessage?.let { listener?.onDismiss(it) }
    }
}
