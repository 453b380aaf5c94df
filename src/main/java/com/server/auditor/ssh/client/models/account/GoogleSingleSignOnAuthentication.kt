/*
 * Holds the email and Firebase token from a Google single sign-on so they can be serialized with
 * kotlinx or passed between Android components as a Parcel. The email is written before the
 * firebaseToken, and CREATOR reads them back in that same order.
 */
package com.server.auditor.ssh.client.models.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class GoogleSingleSignOnAuthentication(
    override val email: String,
    override val firebaseToken: String
): FirebaseSingleSignOnAuthentication, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(firebaseToken)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleSingleSignOnAuthentication> {
            override fun createFromParcel(p: Parcel): GoogleSingleSignOnAuthentication {
                // Each !! throws NullPointerException if the string read is null, as with a parcel
                // not written by writeToParcel.
                return GoogleSingleSignOnAuthentication(p.readString()!!, p.readString()!!)
            }

            override fun newArray(size: Int): Array<GoogleSingleSignOnAuthentication?> {
                return arrayOfNulls(size)
            }
        }
    }
}
