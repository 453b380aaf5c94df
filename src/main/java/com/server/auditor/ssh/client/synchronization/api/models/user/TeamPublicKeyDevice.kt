/*
 * Describes a device decoded from snake_case JSON keys; no field has a default, so a missing key
 * makes decoding fail.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamPublicKeyDevice(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("os_version")
    val osVersion: String,
    @SerialName("user_id")
    val userId: Long,
)
