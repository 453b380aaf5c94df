/*
 * Models a serialized reply that pairs a crypto spec with a token string.
 */
package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key "cryptospec" fills cryptoSpec; token is read under its own name.
 */
@Serializable
data class AuthDevicePasswordResponse(
    @SerialName("cryptospec") val cryptoSpec: CryptoSpecResponse,
    val token: String,
)
