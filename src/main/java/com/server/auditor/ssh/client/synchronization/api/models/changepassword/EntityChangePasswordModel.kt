package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One object of the vault as a password change sends it: its kind ("host_set", …), the id the
 * service gave it and its content, plain JSON until the cryptor annotates (encrypts) it with the
 * new key.
 */
@Serializable
class EntityChangePasswordModel(
    @SerialName("type") val type: String,
    @SerialName("id") val id: Long,
    @SerialName("content") var content: String,
)
