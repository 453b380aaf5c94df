/*
 * Turns the stored last-connections stream into recent-connection entries for the current team. On
 * each emission the list is filtered, sorted newest first, deduplicated and cut to RECENT_LIMIT,
 * then passed through ConnectionListProcessor. Each resulting host is looked up through the host
 * loader. A found host supplies the entry's id, header text and details; otherwise the used host
 * fills the entry and its title is built from user and address. Both branches share the command
 * text from buildConnectionCommand, which wraps buildUserAtHost with a protocol prefix and a port
 * suffix.
 */
package app.beltetec

import app.assist.HostLoader
import app.ui.events.ConnectionExtensionsKt.isUsingMosh
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.models.UsedHost
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ui.connections.data.RecentConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import processors.ConnectionListProcessor
import storage.LastConnectionsDaoRepository

class BelteTecBuilder(
    private val lastConnectionsRepository: LastConnectionsDaoRepository,
    private val hostsDBRepository: HostLoader
) {
    private fun buildUserAtHost(host: UsedHost): String {
        val stringBuilder = StringBuilder()
        val username: String = when {
            host.sshProperties?.identity?.username != null -> host.sshProperties.identity!!.username!!
            host.telnetProperties?.identity?.username != null -> host.telnetProperties.identity!!.username!!
            else -> ""
        }
        if (username.isNotEmpty()) {
            stringBuilder.append(username)
            stringBuilder.append("@")
        }
        when {
            host.host.isNotEmpty() -> stringBuilder.append(host.host)
            host.localProperties != null -> stringBuilder.append("local connection")
            host.serialProperties != null -> stringBuilder.append("serial connection")
        }

        return stringBuilder.toString()
    }

    /**
     * Types other than ssh and telnet get neither a prefix nor a port, leaving just the user@host
     * text. For example, plain SSH to "h" as "root" on port 22 gives "ssh root@h -p 22".
     */
    private fun buildConnectionCommand(host: UsedHost): String {
        val stringBuilder = StringBuilder()
        when {
            // `when` takes the first matching branch, so this mosh check must stay ahead of the
            // plain ssh branch or mosh hosts would get the "ssh" prefix.
            host.type == ConnectionType.ssh && isUsingMosh(host) -> {
                stringBuilder.append("mosh ")
            }

            host.type == ConnectionType.ssh -> {
                stringBuilder.append("ssh")
                stringBuilder.append(" ")
            }

            host.type == ConnectionType.telnet -> {
                stringBuilder.append("telnet")
                stringBuilder.append(" ")
            }
        }
        stringBuilder.append(buildUserAtHost(host))
        when {
            host.type == ConnectionType.ssh && isUsingMosh(host) -> {
                stringBuilder.append(" -p ${host.sshProperties?.port}")
            }

            host.type == ConnectionType.ssh -> {
                stringBuilder.append(" -p ${host.sshProperties?.port}")
            }

            host.type == ConnectionType.telnet -> {
                stringBuilder.append(" -p ${host.telnetProperties?.port}")
            }
        }

        return stringBuilder.toString()
    }

    private fun buildHostTitle(host: UsedHost): String {
        return buildUserAtHost(host)
    }

    fun getBelteTec(): Flow<List<RecentConnection>> {
        // With no current team id this falls back to 0, so only connections whose team is null or
        // 0 pass the filter below.
        val currentTeamId = (AppStorage.getInstance().getCurrentTeamId()?.toLong()) ?: 0L

        // Sorting newest first before distinctBy makes each protocol/user/host/port key keep its
        // latest entry. For example, two "ssh root@h:22" rows at times 10 and 20 leave only the
        // one at 20, and take then keeps at most five keys.
        return lastConnectionsRepository.getLastConnections()
            .map { connections ->
                connections
                    // Keep ssh/telnet connections without a team or belonging to the current team
                    .filter { (it.teamId == null || it.teamId == 0L  || it.teamId == currentTeamId) && it.protocol in listOf("ssh", "telnet") }
                    .sortedWith { o1, o2 ->
                        compareValues(o2.dateTime, o1.dateTime)
                    }
                    .distinctBy { "${it.protocol}_${it.username ?: ""}@${it.host ?: ""}:${it.port}" }
                    .take(RECENT_LIMIT)
            }
            .map { ConnectionListProcessor.processList(it) }
            .map {
                it.map { host ->
                    val hostDetails = hostsDBRepository.getHostDetails(host.hostId)
                    // A nullable lookup result picks the branch, and in both branches the used
                    // host's own id is passed as the last argument.
                    if (hostDetails != null) {
                        RecentConnection(
                            hostDetails.id,
                            hostDetails.headerText ?: "",
                            buildConnectionCommand(host),
                            hostDetails,
                            host.id
                        )
                    } else {
                        RecentConnection(
                            host.id,
                            buildHostTitle(host),
                            buildConnectionCommand(host),
                            host,
                            host.id
                        )
                    }

                }
            }
    }

    companion object {
        /**
         * Applied before ConnectionListProcessor runs, so it caps the rows handed to processing.
         */
        private const val RECENT_LIMIT = 5
    }
}
