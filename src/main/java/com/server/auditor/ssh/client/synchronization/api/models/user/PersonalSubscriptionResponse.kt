/*
 * Holds a subscription's platform, valid_until, created_at and status as unparsed strings; each is
 * null when its key is missing from the JSON.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PersonalSubscriptionResponse(
    @SerialName("platform") val platform: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("status") val status: String? = null
) : Parcelable
