package com.server.auditor.ssh.client.navigation.ui.compose.hosts

/**
 * A one-time request to open the host editor on the hosts screen: for the stored host [hostId],
 * or, when that is null, for a new host prefilled with the address [hostPort].
 */
data class HostListItem(val hostId: Long? = null, val hostPort: String? = null)
