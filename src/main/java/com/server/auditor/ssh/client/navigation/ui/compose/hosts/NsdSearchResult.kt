package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import kotlinx.serialization.Serializable

/**
 * A service found on the local network that the user picked: its protocol ("ssh", "telnet", ...),
 * the name it announces, its address and port.
 */
@Serializable
data class NsdSearchResult(
    val type: String?,
    val alias: String?,
    val address: String?,
    val port: Int,
)
