package app.assist

import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** Asks the sync service for a full sync (pull to refresh). */
class SyncServiceWatchRepository(private val helper: SyncServiceHelper) {

    fun requestSync() {
        helper.startFullSync()
    }
}
