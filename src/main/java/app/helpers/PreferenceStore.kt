/*
 * Wraps one SharedPreferences instance and hands out typed PreferenceValue objects for single
 * keys. Every PreferenceValue gets the same shared flow of changed keys, so it can react when its
 * preference changes. That flow is backed by a single change listener. The listener is registered
 * only while at least one collector is subscribed, and it is removed when the last collector
 * leaves.
 */
package app.helpers

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class PreferenceStore(
    private val preferences: SharedPreferences,
    externalScope: CoroutineScope,
) {
    // Emits the key of every changed preference while the flow has subscribers.
    private val preferenceChanges = callbackFlow {
        // A null key from the listener is sent as an empty string, so collectors always receive a
        // non-null String.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            trySendBlocking(key.orEmpty())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the callbackFlow open until collection stops, then unregisters the
        // listener so it is not left attached to the preferences.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.shareIn(externalScope, SharingStarted.WhileSubscribed())

    /** The preferences this store reads and writes. */
    fun getSharedPreferences(): SharedPreferences = preferences

    fun booleanPreference(
        key: String,
        default: Boolean,
    ): PreferenceValue<Boolean> {
        // The returned value reads and writes through the same preferences object that the shared
        // change flow listens to.
        return PreferenceValue(
            sharedPreferences = preferences,
            preferenceName = key,
            defaultValue = default,
            preferenceChanges = preferenceChanges,
        )
    }

    fun getPreferences(): SharedPreferences = preferences

    fun stringPreference(
        key: String,
        defaultValue: String,
    ): PreferenceValue<String> {
        return PreferenceValue(
            sharedPreferences = preferences,
            preferenceName = key,
            defaultValue = defaultValue,
            preferenceChanges = preferenceChanges,
        )
    }
}
