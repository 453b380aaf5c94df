package screen

/** Posted on the app's event bus when a full-screen editor hides (false) or shows again (true) the screen under it. */
data class ScreenVisibilityEvent(val isVisible: Boolean)
