/*
 * Links a host id to its last interaction time, which stays an unparsed String under
 * "last_interacted_at".
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostInteractionModel(
    @SerialName("host")
    val hostId: Long,
    @SerialName("last_interacted_at")
    val lastInteractedAt: String
)
