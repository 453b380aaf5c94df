package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import app.snippets.SnippetsPackagesAdapter

/** The state of the snippets screen. */
class SnippetsScreenViewModel : ViewModel() {

    /**
     * What the list shows: its rows, the search they answer, the package open (-1 for the top
     * level) and whether that package's vault key can be used (null at the top level).
     */
    data class ScreenState(
        val containers: List<SnippetsPackagesAdapter.ListItem>,
        val searchString: String,
        val packageId: Long,
        val canUseVaultKey: Boolean?,
    )
}
