/*
 * Carries a required title and an optional period decoded from JSON, and writes both into a
 * Parcel, with the period's own encoding nested in front of the title.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessObjectResponse(
    @SerialName("period")
    val period: AccessObjectPeriodResponse? = null,
    @SerialName("title")
    val title: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        // The 0/1 int flag tells the reader whether period data follows; without it, the reader
        // could not tell a missing period from title data.
        if (period == null) {
            writeInt(0)
        } else {
            writeInt(1)
            period.writeToParcel(dest, flags)
        }

        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessObjectResponse> {
            override fun createFromParcel(source: Parcel) = with (source) {
                // Kotlin evaluates arguments left to right, so the flag and the period are read
                // before the title, matching the write order.
                AccessObjectResponse(if (readInt() == 0) null else AccessObjectPeriodResponse.CREATOR.createFromParcel(source)!!, readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<AccessObjectResponse?>(size)
        }
    }
}
