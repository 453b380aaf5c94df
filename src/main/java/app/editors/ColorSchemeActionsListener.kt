package app.editors

/** Told when the colour scheme row of a settings editor is tapped. */
interface ColorSchemeActionsListener {
    fun onColorSchemeRequested()
}
