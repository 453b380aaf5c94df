package app.editors

/** Told when the charset row of a settings editor is tapped. */
interface CharsetActionsListener {
    fun onCharsetOptionsRequested()
}
