package com.server.auditor.ssh.client.interactors

import android.content.SharedPreferences

/**
 * Whether the sync status is shown: a setting the debug panel switches, in effect only while the
 * account may sync ([isPro]).
 */
class SyncStatusInteractor(
    private val insensitiveKeyValueRepository: SharedPreferences,
    private val isPro: () -> Boolean,
) {
    fun isEnabled(): Boolean = isPro() && insensitiveKeyValueRepository.getBoolean(KEY, false)

    fun setEnabled(enabled: Boolean) {
        insensitiveKeyValueRepository.edit().putBoolean(KEY, enabled).apply()
    }

    companion object {
        const val KEY = "sync_status_enabled"
    }
}
