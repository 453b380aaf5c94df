/*
 * Pairs an id with a local id under "id" and "local_id"; neither has a default, so JSON missing
 * either key fails to decode.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryPostRemote(
    @SerialName("id")
    val id: Long,
    @SerialName("local_id")
    val localId: Long
)
