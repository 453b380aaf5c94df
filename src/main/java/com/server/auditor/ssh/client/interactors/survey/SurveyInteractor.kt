package com.server.auditor.ssh.client.interactors.survey

import android.content.SharedPreferences

/** Counts the terminal sessions that connected, which the in-app survey flow waits on. */
class SurveyInteractor(private val preferences: SharedPreferences) {

    val connectedSessionsCount: Int
        get() = preferences.getInt(CONNECTED_SESSIONS_KEY, 0)

    fun onSessionConnected() {
        preferences.edit().putInt(CONNECTED_SESSIONS_KEY, connectedSessionsCount + 1).apply()
    }

    /** Starts the count over (logout). */
    fun reset() {
        preferences.edit().remove(CONNECTED_SESSIONS_KEY).apply()
    }

    companion object {
        private const val CONNECTED_SESSIONS_KEY = "survey_connected_sessions_count"
    }
}
