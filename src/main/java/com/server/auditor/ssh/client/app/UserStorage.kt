package com.server.auditor.ssh.client.app

/** The signed-in account as the settings editors ask about it. */
class UserStorage private constructor() {

    fun isProAccount(): Boolean = TermiusStorage.getInstance().isProModeEnabled()

    fun isLoggedIn(): Boolean = TermiusStorage.getInstance().isLoggedIn()

    /** Sync is blocked while the app runs in restricted mode. */
    fun isSyncBlocked(): Boolean = AppStorage.getInstance().isRestricted()

    companion object {
        private val instance = UserStorage()

        @JvmStatic
        fun getInstance(): UserStorage = instance
    }
}
