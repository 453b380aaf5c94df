/*
 * Decodes a TOTP registration reply into its secret, issuer and account strings.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the fields has a default, so decoding fails when any key is missing.
 */
@Serializable
data class RegisterTOTPResponse(
        @SerialName("secret")
        val secret : String,
        @SerialName("issuer")
        val issuer : String,
        @SerialName("account")
        val account : String
)
