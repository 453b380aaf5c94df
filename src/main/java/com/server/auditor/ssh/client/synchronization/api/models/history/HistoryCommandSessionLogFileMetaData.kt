/*
 * Carries a session log file's name and its secretKey, which map to the JSON keys "name" and
 * "secretKey" and can be passed between Android components as a Parcelable. Both fields default to
 * null, so JSON that lacks either key still decodes.
 */
package com.server.auditor.ssh.client.synchronization.api.models.history

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryCommandSessionLogFileMetaData(
    @SerialName("name")
    val filename: String? = null,
    @SerialName("secretKey")
    val secretKey: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(filename)
        writeString(secretKey)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<HistoryCommandSessionLogFileMetaData> {
                // Reads the two strings in the order writeToParcel writes them, filename then
                // secretKey; changing the order on only one side would swap the fields.
                override fun createFromParcel(parcel: Parcel) =
                    HistoryCommandSessionLogFileMetaData(parcel.readString(), parcel.readString())

                override fun newArray(size: Int) =
                    arrayOfNulls<HistoryCommandSessionLogFileMetaData>(size)
            }
    }
}
