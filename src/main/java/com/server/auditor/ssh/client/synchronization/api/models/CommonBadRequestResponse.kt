package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a bad-request reply; the JSON key "error" maps to errorMessage, and a missing key leaves
 * it null.
 */
@Serializable
data class CommonBadRequestResponse(

    /**
     * Optional error message; null when the response carries none.
     */
    @SerialName("error")
    val errorMessage: String? = null

)
