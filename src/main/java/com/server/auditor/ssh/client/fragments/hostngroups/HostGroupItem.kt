package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host

/** A row of the hosts list: a section header, a group or a host. */
abstract class HostGroupItem

/** A section header ("Groups", "Hosts", ...). */
class HeaderItem(val title: String) : HostGroupItem()

class GroupItem(val group: GroupDBModel) : HostGroupItem()

/**
 * A host with the state of its open terminals: how many there are, whether one is still
 * connecting, whether one is connected.
 */
class HostItem @JvmOverloads constructor(
    val connection: Host,
    val activeSessionsCount: Int = 0,
    val isConnecting: Boolean = false,
    val isConnected: Boolean = false,
) : HostGroupItem() {
    val model: Host
        get() = connection
}
