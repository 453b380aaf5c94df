/*
 * Carries an enterprise's integer id and an optional name, which is null when the JSON omits it.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EnterpriseResponse(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String? = null
) : Parcelable
