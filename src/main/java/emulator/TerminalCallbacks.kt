package emulator

/** What the emulator tells the view showing it. */
interface TerminalCallbacks {
    /** New output was parsed: the screen needs drawing again. */
    fun onRedraw()

    /** The title or the cursor's visibility changed. */
    fun onStatusChanged()

    /** The remote program asked for another size, in rows and columns. */
    fun onResize(rows: Int, columns: Int)
}
