package app.keychain

/** A row of the keychain list. */
sealed class KeychainListItem {

    /**
     * A section header ([header]) or an entry ([value]: an identity, an SSH key or a multi-key).
     */
    data class Entry(
        val header: String? = null,
        val value: Any? = null,
    ) : KeychainListItem()
}
