package com.server.auditor.ssh.client.models.proxy

import com.server.auditor.ssh.client.models.Identity
import java.io.Serializable

/**
 * A proxy an SSH host is reached through. id is the local database id (-1 or 0 while not stored).
 */
class Proxy(
    proxyId: Long,
    var type: ProxyType,
    var host: String,
    var port: Int,
    var identity: Identity? = null,
) : Serializable {
    var id: Long = proxyId
}
