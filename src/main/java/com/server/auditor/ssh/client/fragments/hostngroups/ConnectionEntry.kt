package com.server.auditor.ssh.client.fragments.hostngroups

import com.server.auditor.ssh.client.ui.connections.data.RecentConnection

/** A row of the hosts list for a recent connection; [isSelected] in multi-select mode. */
class ConnectionEntry(val connection: RecentConnection, val isSelected: Boolean) : HostGroupItem() {
    val item: RecentConnection
        get() = connection
}

/** The banner row inviting to turn on sync, shown above the groups of a first host. */
class SyncServiceWatchRepo : HostGroupItem()

/** The banner row inviting to a team, shown at the top of the top-level list. */
object SessionLogsStorageRepository : HostGroupItem()
