package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The common error body: {"error": "..."}. */
@Serializable
data class CommonApiErrorResponse(
    @SerialName("error")
    val errorMessage: String? = null
)
