package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * What a screen above left in this entry's saved state under [key] (the group editor's name for
 * [read]; the caller casts it).
 */
@Composable
fun NavBackStackEntry.getNavigationResult(key: String): Any? = SavedStateReader.read<Any?>(this, key)
