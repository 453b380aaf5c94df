/*
 * Holds the trial expiry string from the valid_until JSON key and parcels it as a single string.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrialResponse(
    @SerialName("valid_until")
    val validUntil: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrialResponse> = object : Parcelable.Creator<TrialResponse> {
            // Reads back the one string written by writeToParcel. The !! holds because the
            // non-null field always writes a value.
            override fun createFromParcel(source: android.os.Parcel): TrialResponse = TrialResponse(
                validUntil = source.readString()!!.toString()
            )

            override fun newArray(size: Int): Array<TrialResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(this.validUntil)
    }
}
