package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/**
 * A service found on the local network that the user picked: its protocol ("ssh", "telnet", ...),
 * the name it announces, its address and port.
 */
data class NsdSearchResult(
    val type: String?,
    val alias: String?,
    val address: String?,
    val port: Int,
)
