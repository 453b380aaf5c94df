package db.models

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

/**
 * One entry of the connection history (the "last connections" table): what was connected to, when,
 * in which vault, and the session log file recorded for it (named by connectionId).
 */
data class ConnectionDbModel(
    val id: Long = 0L,
    val localId: Long? = null,
    val remoteId: Long? = null,
    val hostId: Long? = null,
    val name: String? = null,
    val customLabel: String? = null,
    val host: String? = null,
    val port: Int? = null,
    val username: String? = null,
    val protocol: String = "ssh",
    val teamId: Long? = null,
    val type: ConnectionType = ConnectionType.ssh,
    val osModelType: HostIconUtil.OsModelType = HostIconUtil.OsModelType.none,
    val isQuickConnect: Boolean = false,
    val tags: List<String> = emptyList(),
    val createdAt: String,
    val lastUsedTime: String? = null,
    val sessionLogDate: String? = null,
    val connectionId: String? = null,
    val lastConnectionLogFileStatus: SessionLogFileStatus = SessionLogFileStatus.NONE,
    val vaultKeyId: VaultKeyId? = null,
    /** When the session started (the record is made as it connects). */
    val startedAt: String? = null,
    /** How the connection attempt ended: connected, failed or cancelled. */
    val connectionStatus: ConnectionStatus = ConnectionStatus.unknown,
    /** The account that connected, and the device it connected from (team history). */
    val userId: Long? = null,
    val deviceId: Long? = null,
) {
    /** The session log file of this connection, if one was recorded. */
    val logFileName: String? get() = connectionId

    val sessionLogFileName: String? get() = connectionId

    val fileStatus: SessionLogFileStatus get() = lastConnectionLogFileStatus

    val uploadStatus: SessionLogFileStatus get() = lastConnectionLogFileStatus

    val sessionLogFilename: String? get() = connectionId

    val filename: String? get() = connectionId

    /** The same connection with another session log file status (the upload worker's name for it). */
    fun copy(uploadStatus: SessionLogFileStatus): ConnectionDbModel = copy(lastConnectionLogFileStatus = uploadStatus)

    /** Made to a host of a shared (team) vault. */
    val isShared: Boolean get() = vaultKeyId != null && vaultKeyId != VaultKeyId.personal()

    val connectionType: ConnectionType get() = type

    /** The address connected to. */
    val hostname: String? get() = host

    /** The host's label (its alias) when it has one. */
    val label: String? get() = customLabel ?: name

    /** [connectionStatus] by its ordinal, as the history filter compares it. */
    val status: Int get() = connectionStatus.ordinal

    /** When this entry was last used, the order of the history list. */
    val dateTime: String get() = lastUsedTime ?: createdAt

    /** This entry's row id, the one an active connection keeps as its last connection id. */
    val lastConnectionId: Long get() = id
}
