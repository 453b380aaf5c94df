package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

/**
 * The styles of the open sessions' tabs, in tab order, as the Connections item of the home
 * navigation shows them (one, two, three icons, or two and a counter).
 */
data class ConnectionStyles(val styles: List<ConnectionStyle>)
