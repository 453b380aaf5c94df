/*
 * Holds a team subscription record decoded from JSON by kotlinx.serialization, with snake_case
 * keys mapped to the camelCase fields. It is passed between Android components through a
 * hand-written Parcelable. writeToParcel and createFromParcel must use the same field order:
 * platform, then a presence flag with the optional current period, then validUntil, createdAt and
 * status.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamSubscriptionResponse(
    val platform: String,

    @SerialName("current_period")
    val currentPeriod: CurrentPeriodResponse? = null,

    @SerialName("valid_until")
    val validUntil: String,

    @SerialName("created_at")
    val createdAt: String,

    val status: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamSubscriptionResponse> = object : Parcelable.Creator<TeamSubscriptionResponse> {
            // Reads fields in the exact order writeToParcel wrote them. The !! reads throw if
            // platform, validUntil or createdAt come back null. A flag of 0 yields a null current
            // period.
            override fun createFromParcel(source: android.os.Parcel): TeamSubscriptionResponse = TeamSubscriptionResponse(
                platform = source.readString()!!.toString(),
                currentPeriod = source.readInt().let { parcelValue -> if (parcelValue == 0) null else parcelValue.let { kotlinx.parcelize.parcelableCreator<CurrentPeriodResponse>().createFromParcel(source) } },
                validUntil = source.readString()!!.toString(),
                createdAt = source.readString()!!.toString(),
                status = source.readString()?.toString()
            )

            override fun newArray(size: Int): Array<TeamSubscriptionResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(this.platform)
        // A leading 0/1 marks whether the optional current period follows
        if (this.currentPeriod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested period writes its own fields inline. createFromParcel reads them back
            // with parcelableCreator for CurrentPeriodResponse, right after the flag.
            this.currentPeriod.let { if (it != null) it.writeToParcel(dest, flags) }
        }

        dest.writeString(this.validUntil)
        dest.writeString(this.createdAt)
        // Status may be null: writeString accepts null, and the reader restores it with a nullable
        // read.
        dest.writeString(this.status)
    }
}
