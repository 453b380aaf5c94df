/*
 * Error body whose firebase_token key holds a list of messages, also Parcelable through
 * kotlinx.parcelize.
 */
package com.server.auditor.ssh.client.synchronization.api.models.sso

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FirebaseBadRequestModel(
    @SerialName("firebase_token")
    val firebaseToken: List<String>
) : Parcelable {

    /**
     * Gives the first message only, or null when the list is empty, so callers must handle null.
     */
    fun getErrorMessage(): String? {
        return if (firebaseToken.isNotEmpty()) {
            firebaseToken[0]
        } else {
            null
        }
    }
}
