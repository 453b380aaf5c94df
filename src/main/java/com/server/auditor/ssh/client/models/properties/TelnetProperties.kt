package com.server.auditor.ssh.client.models.properties

import com.server.auditor.ssh.client.models.Identity

/**
 * Telnet settings of a connection.
 */
class TelnetProperties(
    configId: Long? = null,
    colorScheme: String? = null,
    fontSize: Int? = null,
    charset: String? = null,
    port: Int? = null,
    identity: Identity? = null,
) : ConnectionRemoteProperties(configId, colorScheme, fontSize, charset, null, port, identity)
