/*
 * Builds the leading top-bar button of the history screen. The icon comes from HistoryIconContent.
 * A click sends the Action compose action to the view model in action mode, or calls onBack in any
 * other state.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel

@Composable
fun HistoryActionButtonContent(
    model: TerminalHistoryScreenViewModel,
    onBack: () -> Unit,
    state: State<TerminalHistoryScreenViewModel.CommonTopBarState>,
) {
    val onClick = remember(model, onBack) {
        {
            // The state is read when the button is clicked, not when the lambda is remembered. The
            // lambda is only rebuilt when model or onBack change, yet the branch still follows the
            // current mode.
            when (state.value) {
                is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> {
                    model.sendComposeAction(TerminalHistoryScreenViewModel.ComposeAction.Action)
                }

                else -> {
                    onBack()
                }
            }
        }
    }
    IconButton(
        onClick = onClick,
        content = {
            HistoryIconContent(state)
        }
    )
}
