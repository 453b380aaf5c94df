/*
 * Carries two optional salt strings, serialized under the keys salt and hmac_salt and passed
 * between Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CryptoSpec(

    @SerialName("salt")
    var salt: String? = null,

    @SerialName("hmac_salt")
    var hmacSalt: String? = null

) : Parcelable
