package com.server.auditor.ssh.client.synchronization.api.models.bulk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Remote ids of deleted objects, by kind. */
@Serializable
data class DeleteSet(
    @SerialName("host_set") val hosts: List<Long> = emptyList(),
    @SerialName("sshkeycrypt_set") val sshKeys: List<Long> = emptyList(),
    @SerialName("sharedsshconfigidentity_set") val sharedSshConfigIdentities: List<Long> = emptyList(),
    @SerialName("sharedtelnetconfigidentity_set") val sharedTelnetConfigIdentities: List<Long> = emptyList()
)
