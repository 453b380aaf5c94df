/*
 * Wraps connectionsNavHost as a destination content callback. invoke accepts an animation scope
 * and a back stack entry, ignores both, and forwards only onNavigate.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class SecondaryScreenComposable(
    private val onNavigate: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, core: NavBackStackEntry) {
        connectionsNavHost(onNavigate = onNavigate)
    }
}
