package repository

import app.helpers.PreferenceStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import android.content.SharedPreferences

/** Whether the account is in a team: the team's id is stored while it is (the account sync keeps it). */
class HasTeamStateRepository(private val profileStore: PreferenceStore) {

    fun observe(): Flow<Boolean> = callbackFlow {
        val preferences = profileStore.getSharedPreferences()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == TEAM_ID_KEY) trySend(prefs.contains(TEAM_ID_KEY))
        }
        trySend(preferences.contains(TEAM_ID_KEY))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        const val TEAM_ID_KEY = "team_id"
    }
}
