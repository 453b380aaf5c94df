package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The team's members, their devices and each device's public key, as the service lists them. */
@Serializable
data class TeamPublicKeysByDevices(
    @SerialName("users")
    val users: List<TeamPublicKeyUser>,
    @SerialName("devices")
    val devices: List<TeamPublicKeyDevice>,
    @SerialName("public_keys")
    val publicKey: List<TeamPublicKey>,
)
