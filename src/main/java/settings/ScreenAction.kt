package settings

/** One-off actions of the logs storage screen. */
sealed interface ScreenAction {
    /** Turning logs on for the named vault failed. */
    data class EnableLogsRequested(val vaultName: String) : ScreenAction

    /** Turning logs off for the named vault failed. */
    data class DisableLogsRequested(val vaultName: String) : ScreenAction

    data object BackPressed : ScreenAction

    data class ContactUs(val url: String) : ScreenAction

    data object CreateAccount : ScreenAction
}
