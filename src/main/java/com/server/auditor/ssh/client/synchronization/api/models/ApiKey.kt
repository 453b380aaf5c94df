/*
 * Carries the sign-in credentials as JSON through kotlinx.serialization and, with a hand-written
 * parcel format, between Android components as a Parcelable.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The credentials the server hands out at sign-in: who the account is, its token and its salts. */
@Serializable
data class ApiKey(
    @SerialName("username")
    var username: String? = null,
    @SerialName("token")
    var token: String? = null,
    @SerialName("salt")
    var salt: String? = null,
    @SerialName("hmac_salt")
    var hmacSalt: String? = null,
    @SerialName("personal_key_set")
    var personalKeySet: com.server.auditor.ssh.client.synchronization.retrofit.EncryptedPersonalKeySet? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the five fields in declaration order, and createFromParcel reads them back in that
     * same order, so adding or reordering a field must change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(token)
        writeString(salt)
        writeString(hmacSalt)
        writeParcelable(personalKeySet, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiKey> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // The positional arguments follow the order writeToParcel used, and the class
                // loader lets the nested personal key set be rebuilt.
                ApiKey(readString(), readString(), readString(), readString(), readParcelable(ApiKey::class.java.classLoader))
            }

            override fun newArray(size: Int) = arrayOfNulls<ApiKey?>(size)
        }
    }
}
