/*
 * Decodes one page of pending team invitations: optional paging metadata and the invitation items.
 * A missing "objects" key yields an empty list rather than null.
 */
package com.server.auditor.ssh.client.synchronization.api.models.teams

import com.server.auditor.ssh.client.synchronization.api.models.newcrypto.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of the team's invitations not yet accepted. */
@Serializable
data class ListPendingInvitesResponse(
    @SerialName("meta") val meta: Meta? = null,
    @SerialName("objects") val objects: List<PendingInviteItem> = emptyList()
)

/**
 * Each field is optional. An item without "id" decodes with id 0, and a missing email or role
 * stays null.
 */
@Serializable
data class PendingInviteItem(
    @SerialName("id") val id: Long = 0,
    @SerialName("email") val email: String? = null,
    @SerialName("role") val role: String? = null
)
