package vault

/** The vault selector before the vaults are read: no sync, no rows. */
fun VaultsSelectorState(): VaultsSelectorState = VaultsSelectorState(false, null, 3, null)
