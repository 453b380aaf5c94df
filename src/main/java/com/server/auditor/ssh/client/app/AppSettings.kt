package com.server.auditor.ssh.client.app

/** The app-wide settings the screens read: the plan's Pro features and the theme. */
class AppSettings private constructor() {

    /** Whether the account's plan gives the Pro features. */
    fun hasProAccess(): Boolean = TermiusStorage.getInstance().isProModeEnabled()

    /** The theme code (0 light, 1 and 2 dark). */
    fun getThemeMode(): Int = TermiusStorage.getInstance().getThemeMode()

    /** The app's settings store (the colour scheme setting among them). */
    fun getPreferences(): app.di.KeyValueRepository = AppStorage.getInstance().getPreferences()

    /** The account's team name as stored at sign-in (UTF-8), or null without a team. */
    fun getCachedTextBytes(): ByteArray? = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        .getString(TermiusStorage.TEAM_NAME_KEY, null)?.toByteArray(Charsets.UTF_8)

    companion object {
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
