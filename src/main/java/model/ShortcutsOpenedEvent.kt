package model

/** Posted when the shortcut groups editor opens. */
class ShortcutsOpenedEvent
