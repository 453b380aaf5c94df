package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import app.portforwarding.PortForwardingAdapter

/** The state of the port forwarding rules screen. */
class PortForwardingScreenViewModel : ViewModel() {

    /** The rules a search found, with the query that found them. */
    data class SearchResult(
        val displayed: List<PortForwardingAdapter.SelectedItem>,
        val lastUserSearch: String,
    )
}
