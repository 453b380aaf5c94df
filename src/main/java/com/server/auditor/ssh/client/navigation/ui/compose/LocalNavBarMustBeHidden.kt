package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What the home screen hears when a Vaults screen opens or closes its detail pane (the navigation
 * bar is hidden meanwhile). The screens' content classes (HostsScreenContent, KnownHostScreenContent,
 * PortForwardingsScreenContent) carry no such callback, so their destinations provide it around them.
 */
val LocalNavBarMustBeHidden = staticCompositionLocalOf<(Boolean) -> Unit> { {} }
