/*
 * Backs a LiveData with one SharedPreferences entry: onActive reads the stored value, then
 * collects the key stream on the main dispatcher and re-reads on each matching key, while
 * onInactive cancels that collection.
 */
package app.helpers

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * One preference as observable data: holds the stored value (or [defaultValue]) and follows its
 * changes, reported by key on [preferenceChanges], while it has active observers.
 */
class PreferenceValue<T>(
    private val sharedPreferences: SharedPreferences,
    private val preferenceName: String,
    private val defaultValue: T,
    private val preferenceChanges: Flow<String>,
) : LiveData<T>() {

    /**
     * Non-null only between onActive and onInactive.
     */
    private var changesJob: Job? = null

    override fun onActive() {
        // Read first, so a new observer gets the stored value even if no change ever arrives.
        value = read()
        changesJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            preferenceChanges.filter { it == preferenceName }.collect { value = read() }
        }
    }

    override fun onInactive() {
        changesJob?.cancel()
        changesJob = null
    }

    /**
     * Only Boolean and String defaults are looked up; a default of 5 yields 5 whatever is stored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun read(): T = when (defaultValue) {
        is Boolean -> sharedPreferences.getBoolean(preferenceName, defaultValue) as T
        is String -> (sharedPreferences.getString(preferenceName, defaultValue) ?: defaultValue) as T
        else -> defaultValue
    }
}
