package app.vaults.ui

/**
 * The entities a move to another vault left in the target vault (or, for a move of shared
 * credentials back to the personal vault, the old and new ids of the copies), and the local id
 * of the first SSH key copied, if any.
 */
class VaultMoveResult @JvmOverloads constructor(
    val movedItems: List<Any?>,
    val sshKeyId: Long? = null,
)
