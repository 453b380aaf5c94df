package models

/** One-off actions of the session logs screen, sent by its view model and handled once by the screen. */
sealed interface SessionLogsScreenAction {
    /** Open a contact page in the browser. */
    data class ContactUs(val url: String) : SessionLogsScreenAction

    /** Open the logs storage settings. */
    data object ManageLogs : SessionLogsScreenAction

    /** A log row was tapped: logs are read in the desktop app, so its promo opens. */
    data object SessionLogItemClicked : SessionLogsScreenAction
}
