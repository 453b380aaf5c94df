/*
 * Renders the history screen's top-bar title from the shared top-bar state. In action mode it
 * shows the count text carried by that state; in every other state it shows the fixed history
 * title string resource.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

@Composable
fun CommandsHistoryTitleContent(
    state: State<TerminalHistoryScreenViewModel.CommonTopBarState>,
) {
    // Copying state.value into a local lets the ActionMode branch smart-cast it to read
    // countString. The read also makes this title recompose whenever the top-bar state changes.
    val screenState = state.value
    when (screenState) {
        is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> {
            Text(
                text = screenState.countString,
                style = AppTheme.typography.topBarTitle,
            )
        }

        else -> {
            Text(
                text = stringResource(id = R.string.history_title),
                style = AppTheme.typography.topBarTitle,
            )
        }
    }
}
