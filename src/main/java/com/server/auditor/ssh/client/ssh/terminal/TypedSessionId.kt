package com.server.auditor.ssh.client.ssh.terminal

import com.server.auditor.ssh.client.models.connections.ConnectionType
import enums.PFType

/**
 * The id of an open session together with its kind: a terminal (SSH, Mosh, Telnet, local, serial),
 * an SFTP browser or a port forwarding rule. Tabs and session lists key on it.
 */
sealed class TypedSessionId(open val sessionId: Int) {
    abstract val connectionType: ConnectionType

    data class Terminal(
        override val sessionId: Int,
        override val connectionType: ConnectionType
    ) : TypedSessionId(sessionId)

    data class Sftp(override val sessionId: Int) : TypedSessionId(sessionId) {
        override val connectionType: ConnectionType
            get() = ConnectionType.ssh
    }

    data class PortForwarding(
        override val sessionId: Int,
        val type: PFType
    ) : TypedSessionId(sessionId) {
        override val connectionType: ConnectionType
            get() = ConnectionType.ssh
    }
}
