package com.server.auditor.ssh.client.synchronization.api.models.history

import db.models.ConnectionDbModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device's connection history entries, sent with the revision of the history it last got. */
@Serializable
class PostHistoryConnectionsRequest(
    @SerialName("history_connections")
    val historyConnections: List<@Serializable(with = HistoryConnectionSerializer::class) ConnectionDbModel>,
    @SerialName("revision")
    val revision: String,
)
