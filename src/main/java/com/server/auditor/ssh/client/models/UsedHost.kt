package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import db.models.ConnectionDbModel

/**
 * A connection from the connection history, made again: the address, port, user, protocol and OS
 * icon its history record keeps, under the record's id and saved host (if any).
 */
class UsedHost(connection: ConnectionDbModel) : BaseConnection(connection.host, connection.label) {
    init {
        setId(connection.id)
        setHostId(connection.hostId)
        setUUID(connection.connectionId)
        setOsModelType(connection.osModelType)
        setShared(connection.isShared)
        val identity = connection.username?.let { Identity(username = it) }
        when (connection.type) {
            ConnectionType.telnet -> setTelnetProperties(TelnetProperties(port = connection.port, identity = identity))
            ConnectionType.local -> setLocalProperties(LocalProperties())
            ConnectionType.serial -> Unit
            else -> setSshProperties(
                SshProperties(port = connection.port, identity = identity, isUseMosh = connection.protocol == "mosh")
            )
        }
    }
}
