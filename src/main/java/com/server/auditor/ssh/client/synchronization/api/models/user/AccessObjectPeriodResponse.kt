/*
 * Holds a start/end string pair decoded from the JSON keys "start" and "end", and lets it pass
 * between Android components as a Parcel.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessObjectPeriodResponse(
    @SerialName("start")
    val start: String,
    @SerialName("end")
    val end: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(start)
        writeString(end)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessObjectPeriodResponse> {
            override fun createFromParcel(source: Parcel) = with (source) {
                // Must read in the same order writeToParcel writes, start then end; a null string
                // read here throws instead of producing a value.
                AccessObjectPeriodResponse(readString()!!, readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<AccessObjectPeriodResponse?>(size)
        }
    }
}
