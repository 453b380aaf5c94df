package com.server.auditor.ssh.client.models

import java.io.Serializable

/**
 * The jump hosts a host (or group, by its SSH config) is reached through, in order: the first
 * is connected directly, each next one through the previous.
 */
class ChainingHost @JvmOverloads constructor(
    var sshConfigId: Long? = null,
    hostList: List<Host?>? = null,
) : Serializable {
    val hostList: ArrayList<Host> = ArrayList(hostList.orEmpty().filterNotNull())

    /** The chain as the editors show it: each jump host's label (or address), in order. */
    val header: String
        get() = hostList.joinToString(" → ") { it.title?.takeIf(String::isNotEmpty) ?: it.address.orEmpty() }
}
