package app.vaults.ui

/** An entity's local id before a move and the id of the copy that took its place. */
data class IdMapping(val previousId: Long, val newId: Long)
