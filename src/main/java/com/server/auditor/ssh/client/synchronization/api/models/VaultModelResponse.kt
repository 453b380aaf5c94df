/*
 * Pairs a meta block with the list of vaults, both decoded from one JSON response.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both keys present.
 */
@Serializable
data class VaultModelResponse(
    @SerialName("meta")
    val meta: Meta,

    @SerialName("objects")
    val objects: List<VaultApiModel>
)
