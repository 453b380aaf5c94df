package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter

/** Reads the settings a group passes to its hosts, from the group and then its parents. */
class ConfigInteractor(
    private val sshConfigDBAdapter: SshConfigDBAdapter,
    private val telnetConfigDBAdapter: TelnetConfigDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
) {

    /** The charset of the nearest of the group and its parents that sets one (SSH, then Telnet). */
    fun getGroupCharset(groupId: Long): String? {
        var group = groupDBAdapter.getItemByLocalId(groupId)
        var depth = 0
        while (group != null && depth++ < 64) {
            group.sshConfigId?.let { sshConfigDBAdapter.getItemByLocalId(it)?.charset }?.let { return it }
            group.telnetConfigId?.let { telnetConfigDBAdapter.getItemByLocalId(it)?.charset }?.let { return it }
            group = group.parentGroupId?.let { groupDBAdapter.getItemByLocalId(it) }
        }
        return null
    }
}
