package usecases

import app.helpers.DateUtils
import app.events.EventBusImpl
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.valmenex.termius.libtermius.wrappers.SessionManager
import db.models.ConnectionDbModel
import storage.LastConnectionsDaoRepository
import java.util.Date

/** Where a history record's bookkeeping messages go. */
interface HistoryRecordLogger {
    fun log(message: String)
}

/**
 * Adds a connection to the connection history (the recent connections list): host, address,
 * user, protocol and OS icon of the session, the session's UUID (the name of its log file) and,
 * when a session log is written, the log's date. A connection without a saved host counts as a
 * quick connect.
 */
class CreateHistoryRecordUseCase(
    private val sessionManager: SessionManager,
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val hostsDBAdapter: HostsDBAdapter,
    private val syncServiceHelper: SyncServiceHelper,
    private val termiusStorage: TermiusStorage,
    private val instanceHolder: EventBusImpl,
    private val logger: HistoryRecordLogger,
) {
    /**
     * Adds [connection]'s row; [filename] names its session log file when one is written, and [key]
     * is that log's secret key (Base64), which the history table has no column for. The row's id
     * becomes the connection's last connection id, which the end of its session log looks up.
     */
    suspend fun execute(connection: ActiveConnection, filename: String?, key: String?): Long {
        val hostId = connection.hostId
        val host = hostId?.let { hostsDBAdapter.getItemByLocalId(it) as HostDBModel? }
        // The database form (yyyy-MM-dd HH:mm:ss), which the session logs table reads its time and date from.
        val now = DateUtils.formatDbDateTime(Date())
        val type = connection.type ?: ConnectionType.ssh
        val record = ConnectionDbModel(
            hostId = hostId,
            // The host's label is the entry's custom label; the history filter keeps a successful entry
            // only while its name is blank.
            customLabel = connection.alias,
            host = connection.host,
            port = portOf(connection, type),
            username = usernameOf(connection, type),
            protocol = type.name,
            type = type,
            osModelType = connection.osModelType ?: HostIconUtil.OsModelType.none,
            isQuickConnect = host == null,
            createdAt = now,
            lastUsedTime = now,
            sessionLogDate = if (filename != null) now else null,
            connectionId = connection.getUUID(),
            // A quick connect (no saved host) goes to the default vault, as a host loaded without one does (HostLoader).
            vaultKeyId = host?.vaultKeyId ?: com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId.defaultKeyId(),
            startedAt = now,
            connectionStatus = connection.connectionStatus,
            userId = termiusStorage.getUserId()?.toLong(),
        )
        val id = lastConnectionsDaoRepository.insertLastConnection(record)
        connection.lastConnectionId = id
        // Signed in, the entry goes to the cloud now: its session log is uploaded only once the entry has the cloud's id.
        if (termiusStorage.hasAccount()) syncServiceHelper.startFullSync()
        logger.log("history record $id for session ${connection.id}")
        return id
    }

    private fun portOf(connection: ActiveConnection, type: ConnectionType): Int? = when (type) {
        ConnectionType.telnet -> connection.safeTelnetProperties.port
        ConnectionType.local, ConnectionType.serial -> null
        else -> connection.safeSshProperties.port
    }

    private fun usernameOf(connection: ActiveConnection, type: ConnectionType): String? = when (type) {
        ConnectionType.telnet -> connection.safeTelnetProperties.identity?.username
        ConnectionType.local, ConnectionType.serial -> null
        else -> connection.safeSshProperties.identity?.username
    }
}
