package com.server.auditor.ssh.client.fragments.hostngroups

import app.di.KeyValueRepository

/**
 * Shared (team vault) objects after the account lost the right to edit them: the bulk sync time
 * is forgotten, so the next sync brings every shared object back as the team keeps it.
 */
class SharingHelper(private val preferences: KeyValueRepository) {

    fun resetSharedEntities() {
        preferences.edit().remove("Last Synced Time for bulk").apply()
    }
}
