/*
 * Decodes one page of team members: optional paging metadata and the member items. When "objects"
 * is absent the list is empty, never null.
 */
package com.server.auditor.ssh.client.synchronization.api.models.teams

import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the team's members. */
@Serializable
data class ListTeamMembersResponse(
    @SerialName("meta") val meta: Meta? = null,
    @SerialName("objects") val objects: List<TeamMemberItem> = emptyList()
)

/**
 * Every key is optional. A member without "id" gets 0, and a missing email, full name or role
 * stays null.
 */
@Serializable
data class TeamMemberItem(
    @SerialName("id") val id: Long = 0,
    @SerialName("email") val email: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("role") val role: String? = null
)
