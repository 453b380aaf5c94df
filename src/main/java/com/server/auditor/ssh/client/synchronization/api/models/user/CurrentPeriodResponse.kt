/*
 * Carries a period's start and end as strings, decoded from the JSON keys "from" and "until".
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if either key is missing, because neither field has a default value.
 */
@Serializable
@Parcelize
data class CurrentPeriodResponse(
    @SerialName("from")
    val from: String,
    @SerialName("until")
    val until: String,
) : Parcelable
