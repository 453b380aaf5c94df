package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A device that has not moved to the current encryption yet. */
@Serializable
data class StaleDeviceObject(
    @SerialName("id") val id: Long = 0,
    @SerialName("name") val name: String? = null,
    @SerialName("user_email") val userEmail: String? = null,
    @SerialName("latest_activity") val latestActivity: String? = null
)

/** A page of stale devices. */
@Serializable
data class StaleDeviceItemWithMeta(
    @SerialName("meta") val meta: Meta? = null,
    @SerialName("objects") var objects: List<StaleDeviceObject> = emptyList()
)

/** A team member who has not moved to the current encryption yet. */
@Serializable
data class StaleMemberObject(
    @SerialName("id") val id: Long = 0,
    @SerialName("email") val email: String? = null,
    @SerialName("latest_activity") val latestActivity: String? = null
)

/** A page of stale team members. */
@Serializable
data class StaleMemberItemWithMeta(
    @SerialName("meta") val meta: Meta? = null,
    @SerialName("objects") var objects: List<StaleMemberObject> = emptyList()
)
