/*
 * Holds a host's numeric id, which maps to the JSON key "id".
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryHostInfo(
    @SerialName("id")
    val id: Long
)
