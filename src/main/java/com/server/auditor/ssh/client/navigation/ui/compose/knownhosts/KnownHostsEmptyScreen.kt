/*
 * Chooses the known hosts empty view from the search text of a VaultAccessState.Default. Any
 * non-empty query shows the generic no-results screen, and an empty query shows the known hosts
 * illustration with a title and a subtitle.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.server.auditor.ssh.client.R
import ui.compose.components.DefaultEmptyScreen
import ui.compose.components.NoResultsDefaultEmptyScreen
import vault.VaultAccessState

/** The known hosts list's empty state: no entries yet, or none matching the search. */
@Composable
internal fun renderChanged(emptyScreenState: VaultAccessState.Default, modifier: Modifier = Modifier) {
    Box(modifier) {
        // isNotEmpty also counts whitespace, so a query of " " shows the no-results screen.
        if (emptyScreenState.searchQuery.isNotEmpty()) {
            NoResultsDefaultEmptyScreen()
        } else {
            DefaultEmptyScreen(
                ImageVector.vectorResource(R.drawable.ic_known_hosts_oval),
                stringResource(R.string.known_hosts_empty_title),
                stringResource(R.string.known_hosts_empty_subtitle),
            )
        }
    }
}
