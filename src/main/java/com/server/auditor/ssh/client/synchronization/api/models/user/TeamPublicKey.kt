/*
 * Holds a device's team public key decoded from JSON; only device_id is required, and an absent
 * public_key or generated_at becomes null.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamPublicKey(
    @SerialName("device_id")
    val deviceId: Long,
    @SerialName("public_key")
    val publicKey: String? = null,
    @SerialName("generated_at")
    val generatedAt: String? = null
)
