package com.server.auditor.ssh.client.navigation.chainhosts

import java.io.Serializable

/**
 * What the chain-host editor hands back to the host or group editor: the SSH config the chain
 * belongs to and the ids of the jump hosts, in order.
 */
data class ChainingHostResult(
    val sshConfigId: Long?,
    val hostIds: List<Long>,
) : Serializable
