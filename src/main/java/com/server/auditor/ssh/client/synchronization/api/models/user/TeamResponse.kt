package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account's team, when it has one. */
@Parcelize
@Serializable
data class TeamResponse(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String,
    @SerialName("owner") val owner: String,
    @SerialName("owner_id") val ownerId: Int,
    @SerialName("owner_full_name") val ownerFullName: String? = null,
    @SerialName("owner_latest_activity") val ownerLatestActivity: String? = null,
    @SerialName("members_count") val membersCount: Int = 0,
    @SerialName("slots_count") val slotsCount: Int = 0,
    @SerialName("is_owner") val isOwner: Boolean = false,
    @SerialName("two_factor_auth") val twoFactorAuth: Boolean = false,
    @SerialName("encryption_schema") val encryptionSchema: String? = null,
    @SerialName("pending_action") val pendingAction: String? = null,
    @SerialName("permissions") val teamPermissions: List<String> = emptyList()
) : Parcelable
