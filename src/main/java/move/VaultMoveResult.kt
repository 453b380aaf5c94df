package move

import vaultflow.VaultConflicts

/**
 * The outcome of checking and saving entities into another vault: conflicts that the conflicts
 * screens must resolve, or the local ids the moved entities (and the key they use) now have.
 */
sealed class VaultMoveResult {

    class Conflicts(val conflicts: VaultConflicts) : VaultMoveResult()

    class Success(val data: MovedEntities) : VaultMoveResult()

    class MovedEntities(
        val entityIds: List<EntityId>,
        val sshKeyId: Long?,
    )

    class EntityId(val localId: Long)
}
