/*
 * Shows the hosts list's empty state. A non-empty search query gets the no-results screen and
 * nothing else. Otherwise the screen shows an icon, a title for an empty vault or group, and a
 * subtitle. When the vault has edit permissions, it adds an address field, a create button that
 * passes the trimmed text on, and a local discovery button.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.NoResultsDefaultEmptyScreen
import vault.VaultAccessState

/**
 * The hosts list's empty state: no results for a search; otherwise an empty vault or group, with
 * (where the vault may be written to) a field for "address[:port]" that opens the new host's
 * editor with it, and the local network discovery.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HostsEmptyState(
    isDetailPaneOpened: Boolean,
    state: VaultAccessState.Default,
    onHostCreateClick: (String) -> Unit,
    onDiscoverLocalDevicesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This check comes first, so a search with no matches never shows the create-host controls.
    if (state.searchQuery.isNotEmpty()) {
        // Uses the shared no-results screen, which takes no arguments from this state.
        NoResultsDefaultEmptyScreen()
        // The early return keeps the empty-vault column from being composed under the no-results
        // screen.
        return
    }
    // The typed address survives recreation of the screen. Because it follows the early return,
    // the text is only held while no search is shown.
    var hostPort by rememberSaveable { mutableStateOf("") }
    // The column is centred both ways, with 12dp between the empty message, the field and the
    // buttons.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        // The title switches between group and vault wording on isInsideGroup; the subtitle is the
        // same in both cases.
        DefaultEmptyScreen(
            Icons.Filled.Dns,
            stringResource(if (state.isInsideGroup) R.string.hosts_empty_group_title else R.string.hosts_empty_title),
            stringResource(R.string.hosts_empty_subtitle),
        )
        // Without edit permissions, only the message is shown and there is no way to create a host
        // here.
        if (state.hasEditPermissions) {
            // A single-line field for the "address[:port]" text.
            OutlinedTextField(
                value = hostPort,
                onValueChange = { hostPort = it },
                singleLine = true,
                placeholder = { Text(stringResource(R.string.hosts_empty_address_hint)) },
            )
            // The button is always enabled, so a blank field passes an empty string on.
            // Surrounding spaces are trimmed, so "  myhost:2222 " arrives as "myhost:2222".
            Button(onClick = { onHostCreateClick(hostPort.trim()) }) {
                Text(stringResource(R.string.hosts_empty_create_host))
            }
            // The discovery callback is passed straight through, with no input from the field.
            TextButton(onClick = onDiscoverLocalDevicesClick) {
                // The label comes from the shared discover_local_hosts string.
                Text(stringResource(R.string.discover_local_hosts))
            }
        }
    }
}
