/*
 * Adapts VaultsNavHost to a navigation destination's content callback. invoke takes an
 * AnimatedContentScope and a NavBackStackEntry but uses neither. It passes the five constructor
 * values to VaultsNavHost unchanged, so the nested host always sees the values captured at
 * construction.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostSelection

import vaults.VaultsNavHost

internal class HomeScreenComposable(
    private val onNavigate: (Int) -> Unit,
    private val showBack: Boolean,
    private val onBack: () -> Unit,
    private val selectedHost: HostSelection?,
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, core: NavBackStackEntry) {
        VaultsNavHost(onNavigate = onNavigate, showBack = showBack, onBack = onBack, selectedHost = selectedHost, onClose = onClose)
    }
}
