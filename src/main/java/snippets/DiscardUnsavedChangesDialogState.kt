package snippets

/**
 * Whether a list screen asks before leaving an editor with unsaved changes: hidden, or visible
 * with the route to open once the user confirms.
 */
sealed class DiscardUnsavedChangesDialogState {

    data object Hidden : DiscardUnsavedChangesDialogState()

    data class Visible(val route: Any) : DiscardUnsavedChangesDialogState() {
        /** The same route, under the names the snippets and port forwarding screens read. */
        val value: Any get() = route
        val contentKey: Any get() = route
    }
}
