package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The known hosts' destinations of the Vaults tab. The known hosts list and its view screen
 * register here as they come into the build; neither is in it yet, so the graph holds no known
 * hosts route so far.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.addKnownHostsDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
}
