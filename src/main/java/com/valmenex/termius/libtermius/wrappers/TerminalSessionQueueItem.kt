/*
 * Holds one queued terminal session request: its id, an optional host id, the connection, an
 * optional index callback and an isOnlySnippet flag that defaults to false.
 */
package com.valmenex.termius.libtermius.wrappers

import app.util.callbacks.IndexCallback
import com.server.auditor.ssh.client.models.connections.Connection

data class TerminalSessionQueueItem(
    val id: Long,
    val hostId: Long?,
    val isOnlySnippet: Boolean = false,
    val connection: Connection,
    val callback: IndexCallback?,
)
