package actionmode

/**
 * Whether a list is in its selection (action) mode, and the calls that tell the list's screen
 * when the mode starts, changes or ends.
 */
class ActionModeHelper {

    /** What a list screen does when its action mode starts, changes or ends. */
    interface ActionModeCallback {
        /** Builds the action mode's menu for the current selection. */
        fun onCreateMenu()

        /** The action mode ended: the selection is cleared. */
        fun onSelectionCleared()
    }

    var isActive: Boolean = false
        private set

    /** Takes over the mode kept elsewhere (e.g. by the screen's view model) without callbacks. */
    fun check(active: Boolean) {
        isActive = active
    }

    fun start(callback: ActionModeCallback) {
        isActive = true
        callback.onCreateMenu()
    }

    /** The selection changed while the mode is on: the menu is built again. */
    fun refresh(callback: ActionModeCallback) {
        if (isActive) callback.onCreateMenu()
    }

    /** Ends the mode; the callback hears of it only when the mode was on. */
    fun finish(callback: ActionModeCallback) {
        if (!isActive) return
        isActive = false
        callback.onSelectionCleared()
    }
}
