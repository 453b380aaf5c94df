/*
 * Reads each count on the IO dispatcher inside one coroutine per loadData call, setting the flows
 * one after another. So the screen can briefly show some counts while others are still null or
 * hold an earlier value. Nothing refreshes on its own; the counts change only when loadData is
 * called again.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.SessionLogsAndLastConnectionsRepository

/**
 * The Vaults screen's item counts: stored hosts, snippets, port forwarding rules, keychain
 * entries (keys and identities), known hosts and session logs; null until [loadData] has run.
 */
class VaultsScreenViewModel : ViewModel() {

    /**
     * Null means not yet counted, which the screen can tell apart from zero.
     */
    private val _hostsCount = MutableStateFlow<Int?>(null)
    val hostsCount: StateFlow<Int?> = _hostsCount.asStateFlow()

    private val _snippetCount = MutableStateFlow<Int?>(null)
    val snippetCount: StateFlow<Int?> = _snippetCount.asStateFlow()

    private val _portForwardingCount = MutableStateFlow<Int?>(null)
    val portForwardingCount: StateFlow<Int?> = _portForwardingCount.asStateFlow()

    private val _keychainCount = MutableStateFlow<Int?>(null)
    val keychainCount: StateFlow<Int?> = _keychainCount.asStateFlow()

    private val _knownHostsCount = MutableStateFlow<Int?>(null)
    val knownHostsCount: StateFlow<Int?> = _knownHostsCount.asStateFlow()

    private val _logsCount = MutableStateFlow<Int?>(null)
    val logsCount: StateFlow<Int?> = _logsCount.asStateFlow()

    /** Counts what the database holds now. */
    fun loadData() {
        // Calls are not merged: two quick calls run two counts, and each flow keeps whichever
        // write lands last.
        viewModelScope.launch {
            val repositories = RepositoryProvider.getInstance()
            withContext(Dispatchers.IO) {
                // Each count covers non-deleted items only.
                _hostsCount.value = repositories.getHostsDBAdapter().itemListWhichNotDeleted.size
                _snippetCount.value = repositories.getSnippetDBAdapter().itemListWhichNotDeleted.size
                _portForwardingCount.value = repositories.getPFRulesDBAdapter().itemListWhichNotDeleted.size
                // Every non-deleted key counts, but only visible identities: 4 keys and 3
                // identities with 1 hidden give 6.
                _keychainCount.value = repositories.getSshKeyDBAdapter().itemListWhichNotDeleted.size +
                    repositories.getIdentityDBAdapter().itemListWhichNotDeleted.count { it.isVisible }
                _knownHostsCount.value = repositories.getKnownHostsDBAdapter().itemListWhichNotDeleted.size
                // The logs count is the size of the session logs repository's list of logs with
                // last connections.
                _logsCount.value = SessionLogsAndLastConnectionsRepository.getInstance().getAllLogsWithLastConnections().size
            }
        }
    }
}
