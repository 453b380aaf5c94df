package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The port forwarding destinations of the Vaults tab. The rule list, the rule editor and the
 * wizard's steps register here as their screens come into the build; none is in it yet, so the
 * graph holds no port forwarding route so far.
 */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.addPortForwardingDestinations(
    navController: NavHostController,
    isCompact: Boolean,
    onUpdateNavBarMustBeHidden: (Boolean) -> Unit,
) {
}
