/*
 * Groups optional trial, account and team sections of a response.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each section defaults to null, so a missing JSON key decodes as null and callers must check
 * every section.
 */
@Serializable
data class CreateATeamResponse(
    @SerialName("trial")
    val trial: TrialResponse? = null,
    @SerialName("account")
    val account: AccountResponse? = null,
    @SerialName("team")
    val team: TeamResponse? = null,
)
