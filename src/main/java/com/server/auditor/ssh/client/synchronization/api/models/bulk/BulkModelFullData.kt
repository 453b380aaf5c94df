package com.server.auditor.ssh.client.synchronization.api.models.bulk

import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One bulk sync, both ways: the device sends its changed objects (new ones with their local ids)
 * and the time of its last sync; the server answers with every change since then and the time to
 * send next.
 */
@Serializable
data class BulkModelFullData(
    @SerialName("host_set") val hosts: List<HostFullData> = emptyList(),
    @SerialName("sshkeycrypt_set") val sshKeys: List<SshKeyFullData> = emptyList(),
    @SerialName("delete_sets") val deleteSet: DeleteSet = DeleteSet(),
    @SerialName("last_synced") val lastSync: String? = null
)
