package sessionlogging

import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType

/**
 * Session logs are written for SSH, Telnet, local and serial terminals; a Mosh session (its
 * output is drawn from screen states, not a byte stream) and a connection of no single type are
 * not logged.
 */
fun isSessionLogUnsupported(connection: ActiveConnection): Boolean = when (connection.type) {
    ConnectionType.ssh -> connection.safeSshProperties.isUseMosh
    ConnectionType.telnet, ConnectionType.local, ConnectionType.serial -> false
    else -> true
}
