package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The team's encryption key, encrypted for one member's public key. */
@Serializable
data class EncryptedEncryptionKey(
    @SerialName("encrypted_key") val encryptedKey: String,
    @SerialName("encrypted_with") val encryptedWith: EncryptedWith,
    @SerialName("salt") val salt: String? = null,
    @SerialName("hmac_salt") val hmacSalt: String? = null
)

/** The public key a team key was encrypted with. */
@Serializable
data class EncryptedWith(
    @SerialName("public_key") val publicKey: String,
)
