/*
 * Serializable payload carrying one email address under the JSON key "email".
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamMemberInvite(
    @SerialName("email") val email: String
)
