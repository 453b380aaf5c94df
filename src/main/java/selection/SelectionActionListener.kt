package selection

/**
 * What the terminal's text-selection menu asks of its screen: search the selected text on the
 * web (Server Fault or Google), copy it, or paste the clipboard into the session. The id is the
 * menu item's.
 */
interface SelectionActionListener {
    fun searchServerFault(id: Int, query: String)

    fun copyToClipboard(id: Int, text: CharSequence)

    fun searchGoogle(id: Int, query: String)

    fun pasteFromClipboard()
}
