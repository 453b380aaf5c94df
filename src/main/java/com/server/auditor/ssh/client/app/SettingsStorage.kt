package com.server.auditor.ssh.client.app

/**
 * The display settings the screens read at start: the app theme (0 light, 1 dark, 2 as the
 * system) and the connection flow on screen, if any.
 */
class SettingsStorage private constructor() {
    @Volatile
    private var activeConnectionFlow: Any? = null

    fun getAppTheme(): Int = TermiusStorage.getInstance().getThemeResId()

    fun getActiveConnectionFlow(): Any? = activeConnectionFlow

    fun setActiveConnectionFlow(connectionFlow: Any?) {
        activeConnectionFlow = connectionFlow
    }

    companion object {
        private val storage by lazy { SettingsStorage() }

        @JvmStatic
        fun getInstance(): SettingsStorage = storage
    }
}
