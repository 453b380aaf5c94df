package selection

/** What a selection tells the terminal view. */
interface SelectionListener {
    fun onSelectionModeChanged(enabled: Boolean)

    /** The selection was dragged past the screen's edge: scroll by [distance] lines. */
    fun onSelectionScrolled(distance: Int, fastScrolling: Boolean)

    fun onCancel()
}
