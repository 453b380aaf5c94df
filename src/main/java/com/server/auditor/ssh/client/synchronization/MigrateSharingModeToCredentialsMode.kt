package com.server.auditor.ssh.client.synchronization

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter

/**
 * While the old sharing mode is on, groups and hosts that have a sharing mode but no credentials
 * mode yet take their sharing mode as credentials mode ("credentials_sharing" or
 * "no_credentials_sharing"). Rows that already have a credentials mode are left as they are.
 */
class MigrateSharingModeToCredentialsMode(
    private val groupDBAdapter: GroupDBAdapter,
    private val hostsDBAdapter: HostsDBAdapter,
    private val isSharingModeEnabled: Boolean,
) {
    fun migrate() {
        if (!isSharingModeEnabled) return
        for (group in groupDBAdapter.getItemListWhichNotDeleted()) {
            val mode = group.sharingMode ?: continue
            if (group.credentialsMode == null) {
                group.credentialsMode = mode
                groupDBAdapter.editByLocalId(group.idInDatabase, group)
            }
        }
        for (host in hostsDBAdapter.getItemListWhichNotDeleted()) {
            val mode = host.sharingMode ?: continue
            if (host.credentialsMode == null) {
                host.credentialsMode = mode
                hostsDBAdapter.editByLocalId(host.idInDatabase, host)
            }
        }
    }
}
