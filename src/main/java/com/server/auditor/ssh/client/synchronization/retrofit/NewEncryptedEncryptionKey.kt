package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Uploads the team's encryption key encrypted for the public key with the given id. */
@Serializable
data class NewEncryptedEncryptionKey(
    @SerialName("encrypted_with") val encryptedWith: Int,
    @SerialName("encrypted_key") val encryptedKey: String
)
