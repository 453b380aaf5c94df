package com.server.auditor.ssh.client.synchronization.api.submodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A link to another synced object by its remote id. */
@Serializable
data class WithRecourseId(
    @SerialName("id") val id: Long
)
