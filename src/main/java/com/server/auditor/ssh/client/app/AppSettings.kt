package com.server.auditor.ssh.client.app

/** The app-wide settings the screens read: the plan's Pro features and the theme. */
class AppSettings private constructor() {

    /** Whether the account's plan gives the Pro features. */
    fun hasProAccess(): Boolean = TermiusStorage.getInstance().isProModeEnabled()

    /** The theme code (0 light, 1 and 2 dark). */
    fun getThemeMode(): Int = TermiusStorage.getInstance().getThemeMode()

    /** The app's settings store (the colour scheme setting among them). */
    fun getPreferences(): app.di.KeyValueRepository = AppStorage.getInstance().getPreferences()

    /** The account's team name as the account sync keeps it (the team's first secure slot), or null without a team. */
    fun getCachedTextBytes(): ByteArray? = TermiusStorage.getInstance().keyValueStorage
        .getBytes("team_encryption_credentials_0", ByteArray(0))?.takeIf { it.isNotEmpty() }

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
