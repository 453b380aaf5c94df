package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The team's encryption key, encrypted for one member's public key. */
@Serializable
data class EncryptedEncryptionKey(
    @SerialName("encrypted_key") val encryptedKey: String,
    @SerialName("encrypted_with") val encryptedWith: TeamMemberPublicKey,
    @SerialName("salt") val salt: String? = null,
    @SerialName("hmac_salt") val hmacSalt: String? = null
)
