package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import app.keychain.KeychainListItem

/** The state of the keychain screen. */
class KeychainScreenViewModel : ViewModel() {

    /** The keychain rows a search found, with the query that found them. */
    data class SearchResult(
        val containers: List<KeychainListItem.Entry>,
        val query: String,
    )
}
