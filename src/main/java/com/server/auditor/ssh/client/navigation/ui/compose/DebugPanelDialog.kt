/*
 * Shows DebugPanelFragment in a full-window dialog under a top bar with a close button, only while
 * show is true.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.compose.AndroidFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.debug.DebugPanelFragment

/** The debug panel, opened from the settings' debug row: a full-window dialog holding [DebugPanelFragment]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugPanelDialog(show: Boolean, onDismissRequest: () -> Unit) {
    // When show is false nothing is composed, so the dialog and the fragment inside it leave
    // composition.
    if (!show) return
    // usePlatformDefaultWidth = false lets the dialog take the whole width instead of the
    // platform's dialog width. Back presses call onDismissRequest, as the close button does.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The Scaffold's inner padding is applied to the fragment, so its content starts below the
        // top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.debug_panel_title)) },
                    navigationIcon = {
                        IconButton(onClick = onDismissRequest) { Icon(Icons.Filled.Close, contentDescription = null) }
                    },
                )
            },
        ) { innerPaddings ->
            AndroidFragment<DebugPanelFragment>(modifier = Modifier.padding(innerPaddings).fillMaxSize())
        }
    }
}
