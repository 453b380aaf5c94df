package processors

import com.server.auditor.ssh.client.models.UsedHost
import db.models.ConnectionDbModel

/** Turns connection history records into connections that can be opened again. */
object ConnectionListProcessor {
    @JvmStatic
    fun processList(connections: List<ConnectionDbModel>): List<UsedHost> = connections.map { UsedHost(it) }
}
