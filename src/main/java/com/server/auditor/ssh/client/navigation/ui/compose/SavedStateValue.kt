package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** What a screen above left in [entry]'s saved state under [key], as it was stored. */
@Composable
fun getSavedStateValue(entry: NavBackStackEntry, key: String): Any? = SavedStateReader.read<Any?>(entry, key)
