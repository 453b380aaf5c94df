/*
 * Picks the top-bar icon from the shared top-bar state. Action mode shows a close icon; every
 * other state shows an auto-mirrored back arrow, which flips for right-to-left layouts.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel

@Composable
fun HistoryIconContent(
    state: State<TerminalHistoryScreenViewModel.CommonTopBarState>,
) {
    // Reading state.value here makes the icon recompose whenever the mode changes.
    val screenState = state.value
    Icon(
        imageVector = when (screenState) {
            is TerminalHistoryScreenViewModel.CommonTopBarState.ActionMode -> Icons.Default.Close
            else -> Icons.AutoMirrored.Default.ArrowBack
        },
        contentDescription = null,
    )
}
