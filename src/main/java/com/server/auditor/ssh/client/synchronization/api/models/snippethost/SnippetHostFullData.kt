/*
 * Maps the link between a snippet and a host to and from bulk sync JSON. Both ends are
 * WithRecourseId values under "snippet" and "host", and there is no content string. Every property
 * has a default, so objects missing keys still decode.
 */
package com.server.auditor.ssh.client.synchronization.api.models.snippethost

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The link of a snippet to a host. */
@Serializable
data class SnippetHostFullData(
    @SerialName("snippet") val snippetId: WithRecourseId? = null,
    @SerialName("host") val hostId: WithRecourseId? = null,
    @SerialName("shared") override val shared: Boolean? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") val id: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CommonBulkShareable() {
    /**
     * This getter over id has no backing field, so it stays out of the JSON. It returns the
     * decoded "id", or 0 when absent.
     */
    override val remoteId: Long get() = id
}
