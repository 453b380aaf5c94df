/*
 * Holds the error messages that a JSON error response lists under "authy_token". It can be decoded
 * with kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user.errormodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AuthyTokenErrorModel(
    @SerialName("authy_token")
    val authyErrors: List<String>? = null
) : Parcelable {

    companion object {
        /**
         * Keeps the generated serializer in a property so callers can pass it straight to a
         * decoder.
         */
        val serializer: KSerializer<AuthyTokenErrorModel> = serializer()
    }

}
