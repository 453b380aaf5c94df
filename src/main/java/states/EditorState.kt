package states

/**
 * What an editor row allows for the vault the edited entry is in: changes in a vault the account
 * may use, or only a look in one it may not (a team vault where it is a member, or with vault key
 * access turned off).
 */
enum class EditorState {
    Editable,
    ReadOnly,
}

/** A row of a settings editor that follows the vault's [EditorState]. */
interface EditorStateView {
    fun setState(state: EditorState)
}
