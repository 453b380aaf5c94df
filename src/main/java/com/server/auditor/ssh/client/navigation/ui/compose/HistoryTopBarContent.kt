/*
 * Renders one icon button inside a row, and the shared top-bar state decides its role. In action
 * mode it shows a close icon that calls the caller's onDismiss. In any other state it shows a back
 * arrow that sends the Back compose action to the view model. The two private helpers hold the
 * click bodies that the remembered lambdas call.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel

private fun dismissAction(onDismiss: () -> Unit) {
    onDismiss.invoke()
}

private fun sendBackAction(model: TerminalHistoryScreenViewModel) {
    model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.Back)
}

@Composable
fun RowScope.renderTopBar(
    state: State<TerminalHistoryScreenViewModel.CommonTopBarState>,
    model: TerminalHistoryScreenViewModel,
    onDismiss: () -> Unit,
) {
    val screenState = state.value
    when (screenState) {
        is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> {
            // Keyed on onDismiss, so the same click lambda is reused across recompositions until
            // the caller passes a different onDismiss.
            val dismissAction = remember(onDismiss) {
                { dismissAction(onDismiss) }
            }
            IconButton(onClick = dismissAction) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        else -> {
            // Keyed on model only, so a new view model instance produces a new lambda and clicks
            // reach the current model.
            val backAction = remember(model) {
                { sendBackAction(model) }
            }
            IconButton(onClick = backAction) {
                Icon(imageVector = Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
            }
        }
    }
}
