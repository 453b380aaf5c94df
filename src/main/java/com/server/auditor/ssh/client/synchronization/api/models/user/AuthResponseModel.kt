/*
 * Models the auth response: optional credentials under "credentials" and a required bulk account
 * under "bulk_account", decoded from JSON and passed between Android components as a Parcel. The
 * key is written behind a 0/1 presence flag, and the bulk account always follows it.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponseModel(
    @SerialName("credentials")
    val apiKey: ApiKey? = null,
    @SerialName("bulk_account")
    val bulkAccountResponse: BulkAccountResponse
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        if (apiKey == null) {
            writeInt(0)
        } else {
            writeInt(1)
            apiKey.writeToParcel(dest, flags)
        }

        bulkAccountResponse.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResponseModel> {
            override fun createFromParcel(source: Parcel) = with (source) {
                // The flag and ApiKey data are read first, so the bulk account starts where the
                // key's bytes end; this needs ApiKey's read to consume exactly what its write
                // produced.
                AuthResponseModel(if (readInt() == 0) null else ApiKey.CREATOR.createFromParcel(source)!!, BulkAccountResponse.CREATOR.createFromParcel(source)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<AuthResponseModel?>(size)
        }
    }
}
