package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData

/** Which conflicts screen a vault move's conflicts go to. */
class ConflictsInteractor {

    /**
     * Whether a conflict is a port forwarding rule's (those have their own screen). The
     * conflict arguments carry no entity kind, so none is.
     */
    fun hasPortForwardingConflicts(conflicts: Array<ConflictsArgData>): Boolean = false
}
