/*
 * Decodes the server's bulk account answer with kotlinx.serialization, with every part optional.
 * It implements Parcelable by hand: writeToParcel and CREATOR must move the same seven fields in
 * the same order. Adding, removing or reordering a constructor property means changing both places
 * together, or the fields will be read back into the wrong slots.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's answer to the bulk account request: the account and what belongs to it. */
@Serializable
data class BulkAccountResponse(
    @SerialName("account")
    val account: AccountResponse? = null,
    @SerialName("team")
    val team: TeamResponse? = null,
    @SerialName("personal_subscription")
    val personalSubscription: PersonalSubscriptionResponse? = null,
    @SerialName("team_subscription")
    val teamSubscription: TeamSubscriptionResponse? = null,
    @SerialName("enterprise")
    val enterprise: EnterpriseResponse? = null,
    @SerialName("user_hash")
    val userHash: String? = null,
    @SerialName("access_objects")
    val accessObjects: List<AccessObjectResponse>? = null
) : Parcelable {
    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents() = 0

    /**
     * Writes in constructor order. Nested parcelables may be null, and writeTypedList writes a
     * null list as a marker that createTypedArrayList later reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(account, flags)
        writeParcelable(team, flags)
        writeParcelable(personalSubscription, flags)
        writeParcelable(teamSubscription, flags)
        writeParcelable(enterprise, flags)
        writeString(userHash)
        writeTypedList(accessObjects)
    }

    /**
     * CREATOR is what Android looks up to rebuild the object from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulkAccountResponse> {
            // Reads the values back in exactly the order writeToParcel wrote them.
            override fun createFromParcel(source: Parcel) = with(source) {
                // The class's own loader is passed so that readParcelable can find the nested
                // response classes.
                val loader = BulkAccountResponse::class.java.classLoader
                // The arguments are positional: account, team, personal subscription, team
                // subscription, enterprise, user hash, then access objects.
                BulkAccountResponse(
                    readParcelable(loader),
                    readParcelable(loader),
                    readParcelable(loader),
                    readParcelable(loader),
                    readParcelable(loader),
                    readString(),
                    createTypedArrayList(AccessObjectResponse.CREATOR)
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<BulkAccountResponse?>(size)
        }
    }
}
