package toggles

import android.content.SharedPreferences

/** A feature switched on and off by the debug panel, kept in the settings under [KEY]. */
class FeatureToggle(private val repository: SharedPreferences) {
    fun isEnabled(): Boolean = repository.getBoolean(KEY, false)
    fun enable() = repository.edit().putBoolean(KEY, true).apply()
    fun disable() = repository.edit().putBoolean(KEY, false).apply()

    companion object {
        const val KEY = "debug_feature_toggle"
    }
}
