/*
 * Per-field error messages for a rejected team public key request; fields absent from the JSON
 * decode as null.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamPublicKeyBadRequestResponse(
    @SerialName("public_key")
    val publicKey: List<String>? = null,
    @SerialName("team")
    val team: List<String>? = null,
    @SerialName("device")
    val device: List<String>? = null,
)
