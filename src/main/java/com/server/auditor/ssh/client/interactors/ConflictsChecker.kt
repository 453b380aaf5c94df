package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData

/** Whether moving entities to another vault met any conflict. */
class ConflictsChecker {

    fun hasConflicts(conflicts: Array<ConflictsArgData>): Boolean = conflicts.isNotEmpty()
}
