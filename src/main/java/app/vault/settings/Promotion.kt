package app.vault.settings

/** The promotion shown above the session logs table and in the logs storage screen. */
sealed interface Promotion {
    /** The local logs take [megabytes] MB, more than the plan keeps: offer to manage them. */
    data class LogsStorageOversized(val megabytes: Int) : Promotion

    /** Pro plans: logs are kept as the plan says; custom retention is asked for by contacting us. */
    data object ContactUs : Promotion
}
