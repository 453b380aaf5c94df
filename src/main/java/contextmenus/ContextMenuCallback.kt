package contextmenus

/** Told when a list's context menu has its final items (after the vault checks). */
fun interface ContextMenuCallback {
    fun onUpdated()
}
