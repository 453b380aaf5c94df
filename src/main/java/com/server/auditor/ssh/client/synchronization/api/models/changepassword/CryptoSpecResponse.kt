package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account's new crypto spec: the salts the vault's keys are derived with from the password. */
@Serializable
data class CryptoSpecResponse(
    @SerialName("salt") val salt: String,
    @SerialName("hmac_salt") val hmacSalt: String,
)
