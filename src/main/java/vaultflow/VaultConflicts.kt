package vaultflow

import com.server.auditor.ssh.client.database.models.SyncableModel

/** The entities that could not be moved to the target vault as they are. */
class VaultConflicts(
    val items: List<SyncableModel>,
)
