/*
 * Wraps a public key string as a request body; kotlinx.serialization writes it under the key
 * "public_key".
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StorePublicKeyRequestBody(
    @SerialName("public_key") val publicKey: String
)
