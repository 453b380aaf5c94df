/*
 * Holds a user's id and email decoded from JSON, where both keys are required.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamPublicKeyUser(
    @SerialName("id")
    val id: Long,
    @SerialName("email")
    val email: String,
)
