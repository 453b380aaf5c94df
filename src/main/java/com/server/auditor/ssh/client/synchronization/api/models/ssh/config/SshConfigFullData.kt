/*
 * Carries one SSH config through the bulk sync. Its opaque "content" string is paired with two
 * optional WithRecourseId links: a proxy command under "proxycommand" and a startup snippet under
 * "startup_snippet". Either link may be absent and then decodes as null. content is var, so it can
 * be replaced on the same instance.
 */
package com.server.auditor.ssh.client.synchronization.api.models.ssh.config

import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An SSH config as the bulk sync carries it; "content" holds its encrypted fields. */
@Serializable
data class SshConfigFullData(
    @SerialName("content") var content: String? = null,
    @SerialName("proxycommand") val proxyId: WithRecourseId? = null,
    @SerialName("startup_snippet") val startupSnippetId: WithRecourseId? = null,
    @SerialName("shared") override val shared: Boolean? = null,
    @SerialName("local_id") override val localId: Long? = null,
    @SerialName("id") val id: Long = 0L,
    @SerialName("updated_at") override var updatedAt: String? = CommonBulkShareable.defaultUpdatedAt,
    @SerialName("encrypted_with") override var encryptedWith: Long? = null
) : CommonBulkShareable() {
    /**
     * This getter over id has no backing field and is not serialized. The remote id moves only as
     * "id", and an object without that key yields 0.
     */
    override val remoteId: Long get() = id
}
