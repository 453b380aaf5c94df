package app.vaults.ui

import com.server.auditor.ssh.client.database.models.SyncableModel

/** The entities a move to another vault left in the target vault. */
class VaultMoveResult(
    val movedItems: List<SyncableModel>,
)
