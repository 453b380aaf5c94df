package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** What a screen above left in this entry's saved state under [key] (see SavedStateReader). */
@Composable
fun <T> NavBackStackEntry.read(key: String): T? = SavedStateReader.read(this, key)
