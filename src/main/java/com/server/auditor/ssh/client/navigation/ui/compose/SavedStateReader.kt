package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry

/**
 * Reads what a screen above left in this entry's saved state (a pick or a pasted value) under
 * [key], and follows it: the screen recomposes when the value is set or changed.
 */
object SavedStateReader {

    @Composable
    fun <T> read(entry: NavBackStackEntry, key: String): T? =
        entry.savedStateHandle.getStateFlow<T?>(key, null).collectAsState().value

    @Composable
    fun <T> readResult(entry: NavBackStackEntry, key: String): T? = read(entry, key)
}
