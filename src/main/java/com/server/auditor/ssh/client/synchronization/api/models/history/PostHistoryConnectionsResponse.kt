package com.server.auditor.ssh.client.synchronization.api.models.history

import app.vault.settings.HistoryDeviceInfoMapperKt
import app.vault.settings.SessionLogItemMapperKt
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogItemApiModel
import db.models.ConnectionDbModel
import db.models.HostInteractionDbModel
import db.models.SessionLogDbModel
import db.models.TeamDeviceDbModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account's history since the posted revision: connections (the posted ones with their remote
 * ids among them), when its hosts were last used, the deleted entries, the session logs, the
 * devices the connections were made from, and the revision to post next time.
 */
@Serializable
class PostHistoryConnectionsResponse(
    @SerialName("history_connections")
    val historyConnections: List<@Serializable(with = HistoryConnectionSerializer::class) ConnectionDbModel> = emptyList(),
    @SerialName("host_interactions")
    private val hostInteractionItems: List<HostInteractionModel> = emptyList(),
    @SerialName("deleted_history_connections")
    val deleteHistoryConnectionIds: List<String> = emptyList(),
    @SerialName("session_logs")
    private val sessionLogItems: List<SessionLogItemApiModel> = emptyList(),
    @SerialName("deleted_session_logs")
    val deletedSessionLogIds: List<String> = emptyList(),
    @SerialName("devices")
    private val deviceItems: List<HistoryDeviceApiModel> = emptyList(),
    @SerialName("revision")
    val revision: String? = null,
) {
    val hostInteractions: List<HostInteractionDbModel>
        get() = hostInteractionItems.map { HostInteractionModelKt.toDbModel(it) }

    val sessionLogs: List<SessionLogDbModel>
        get() = sessionLogItems.map { SessionLogItemMapperKt.toUploadModel(it) }

    val devicesInfo: List<TeamDeviceDbModel>
        get() = deviceItems.map { device ->
            HistoryDeviceInfoMapperKt.toDeviceInfoModel(
                HistoryDeviceInfo(
                    device.id,
                    HistoryDeviceType.entries.firstOrNull { it.name.equals(device.type, true) } ?: HistoryDeviceType.UNKNOWN,
                    device.name.orEmpty(),
                )
            )
        }
}

/** A device of the account's history. */
@Serializable
class HistoryDeviceApiModel(
    @SerialName("id") val id: Long,
    @SerialName("type") val type: String? = null,
    @SerialName("name") val name: String? = null,
)
