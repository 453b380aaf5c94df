/*
 * Serializable payload pairing an encrypted private key with a public key, both as strings.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties serialize under the snake_case keys encrypted_private_key and public_key.
 */
@Serializable
data class EncryptedPersonalKeySetRequest(
    @SerialName("encrypted_private_key")
    val encryptedPrivateKey: String,
    @SerialName("public_key")
    val publicKey: String
)
