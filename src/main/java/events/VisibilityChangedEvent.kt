package events

/** Posted when a full-screen editor hides (false) or gives back (true) the screen under it. */
class VisibilityChangedEvent(val visible: Boolean)
