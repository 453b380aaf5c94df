package com.server.auditor.ssh.client.app

/** The app-wide settings the screens read: the plan's Pro features and the theme. */
class AppSettings private constructor() {

    /** Whether the account's plan gives the Pro features. */
    fun hasProAccess(): Boolean = TermiusStorage.getInstance().isProModeEnabled()

    /** The theme code (0 light, 1 and 2 dark). */
    fun getThemeMode(): Int = TermiusStorage.getInstance().getThemeMode()

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
