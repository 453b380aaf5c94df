package conflicts

import com.server.auditor.ssh.client.database.models.SyncableModel

/** The entities whose move to another vault met a conflict there, with what they conflict with. */
class ConflictsResult(
    val conflicts: List<Pair<SyncableModel, SyncableModel>> = emptyList(),
)
