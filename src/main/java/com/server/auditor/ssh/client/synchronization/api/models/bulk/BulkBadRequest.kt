package com.server.auditor.ssh.client.synchronization.api.models.bulk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's answer to a bulk it refused: which object ("object_set", local and remote id) and why. */
@Parcelize
@Serializable
data class BulkBadRequest(
    @SerialName("error") val errorMessage: String? = null,
    @SerialName("object_set") val objectType: String? = null,
    @SerialName("local_id") val localId: Long? = null,
    @SerialName("id") val remoteId: Long? = null
) : Parcelable {
    companion object {
        val serializer: KSerializer<BulkBadRequest> = serializer()
    }
}

/** A refused bulk's answer when it carries the server's current time. */
@Serializable
data class BulkBadRequestWithNow(
    @SerialName("now") val now: String
) {
    companion object {
        val serializer: KSerializer<BulkBadRequestWithNow> = serializer()
    }
}
