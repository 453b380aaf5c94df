package com.server.auditor.ssh.client.ui.connections.data

import com.server.auditor.ssh.client.models.connections.Connection

/**
 * One recent connection as the lists show it: the id it is opened by (the saved host's id when
 * the connection belongs to one), its title, the connection command under it, the connection
 * itself and the id of its history entry.
 */
data class RecentConnection(
    val id: Long,
    val title: String,
    val subtitle: String,
    val connection: Connection,
    val connectionId: Long,
)
