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
    var personalKeySet: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(token)
        writeString(salt)
        writeString(hmacSalt)
        writeString(personalKeySet)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApiKey> {
            override fun createFromParcel(source: Parcel) = with(source) {
                ApiKey(readString(), readString(), readString(), readString(), readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<ApiKey?>(size)
        }
    }
}
