/*
 * Converts connection history entries between the local ConnectionDbModel and the service's JSON
 * form. HistoryConnectionApiModel fixes the wire field names and defaults.
 * HistoryConnectionSerializer maps each ConnectionDbModel onto that model when encoding and back
 * when decoding, so the history request and response lists can hold ConnectionDbModel directly.
 * Enum fields travel as their constant names and fall back to a fixed constant when a name is
 * unknown.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.connections.ConnectionType
import db.models.ConnectionDbModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** One connection history entry as the service keeps it. */
@Serializable
class HistoryConnectionApiModel(
    @SerialName("id") val id: Long? = null,
    @SerialName("local_id") val localId: Long? = null,
    @SerialName("host") val hostId: Long? = null,
    @SerialName("label") val name: String? = null,
    @SerialName("custom_label") val customLabel: String? = null,
    @SerialName("address") val host: String? = null,
    @SerialName("port") val port: Int? = null,
    @SerialName("username") val username: String? = null,
    @SerialName("protocol") val protocol: String = "ssh",
    @SerialName("type") val type: String? = null,
    @SerialName("os_name") val osModelType: String? = null,
    @SerialName("is_quick_connect") val isQuickConnect: Boolean = false,
    @SerialName("tags") val tags: List<String> = emptyList(),
    @SerialName("created_at") val createdAt: String,
    @SerialName("last_used_at") val lastUsedTime: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("connection_id") val connectionId: String? = null,
    @SerialName("user") val userId: Long? = null,
    @SerialName("device") val deviceId: Long? = null,
)

/** Writes a history entry of the local table in the service's form, and reads one back as a new entry. */
object HistoryConnectionSerializer : KSerializer<ConnectionDbModel> {
    /**
     * Reuses the wire model's descriptor, so the encoded shape is exactly that of
     * HistoryConnectionApiModel.
     */
    override val descriptor: SerialDescriptor = HistoryConnectionApiModel.serializer().descriptor

    override fun serialize(encoder: Encoder, value: ConnectionDbModel) {
        // Falls back to the row's own id when no local id is set, so every sent entry carries a
        // local id. Type, OS model and status are sent by their constant names.
        encoder.encodeSerializableValue(
            HistoryConnectionApiModel.serializer(),
            HistoryConnectionApiModel(
                id = value.remoteId, localId = value.localId ?: value.id, hostId = value.hostId, name = value.name,
                customLabel = value.customLabel, host = value.host, port = value.port, username = value.username,
                protocol = value.protocol, type = value.type.name, osModelType = value.osModelType.name,
                isQuickConnect = value.isQuickConnect, tags = value.tags, createdAt = value.createdAt,
                lastUsedTime = value.lastUsedTime, startedAt = value.startedAt, status = value.connectionStatus.name,
                connectionId = value.connectionId, userId = value.userId, deviceId = value.deviceId,
            )
        )
    }

    override fun deserialize(decoder: Decoder): ConnectionDbModel {
        // Decodes the wire model first and then copies it field by field. This call passes no
        // value for the row's own id, only the local and remote ids from the JSON.
        val item = decoder.decodeSerializableValue(HistoryConnectionApiModel.serializer())
        // Each name lookup compares exactly, so it is case-sensitive. A type, OS model or status
        // that is null or matches no constant becomes ssh, none or unknown respectively. For
        // example, a "status" name that ConnectionStatus lacks yields unknown rather than a
        // failure.
        return ConnectionDbModel(
            localId = item.localId, remoteId = item.id, hostId = item.hostId, name = item.name,
            customLabel = item.customLabel, host = item.host, port = item.port, username = item.username,
            protocol = item.protocol,
            type = ConnectionType.values().firstOrNull { it.name == item.type } ?: ConnectionType.ssh,
            osModelType = HostIconUtil.OsModelType.values().firstOrNull { it.name == item.osModelType } ?: HostIconUtil.OsModelType.none,
            isQuickConnect = item.isQuickConnect, tags = item.tags, createdAt = item.createdAt,
            lastUsedTime = item.lastUsedTime, startedAt = item.startedAt,
            connectionStatus = ConnectionStatus.values().firstOrNull { it.name == item.status } ?: ConnectionStatus.unknown,
            connectionId = item.connectionId, userId = item.userId, deviceId = item.deviceId,
        )
    }
}
