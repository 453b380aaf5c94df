package avo

import app.di.KeyValueRepository

/** Keeps the last "is tablet" value reported to analytics, so it is only reported on change. */
class TabletAvoPropertyStore(private val keyValueRepository: KeyValueRepository) {
    fun getReported(): Boolean? =
        if (keyValueRepository.contains(KEY)) keyValueRepository.getBoolean(KEY, false) else null

    fun setReported(isTablet: Boolean) {
        keyValueRepository.edit().putBoolean(KEY, isTablet).apply()
    }

    private companion object {
        const val KEY = "avo_property_is_tablet"
    }
}
