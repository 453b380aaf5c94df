package app.sync

import com.server.auditor.ssh.client.interactors.LastSyncTimeStorage
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData

/**
 * Takes in what the service answered to a password set from this device: the objects it now holds
 * come again with the next sync, so only the time of this exchange is kept as the last sync.
 */
class ChangeUpdatedAtRepository(private val lastSyncTime: LastSyncTimeStorage) {
    suspend fun applyChanges(data: BulkModelFullData) {
        if (data.lastSync != null) lastSyncTime.updateLastSyncTime()
    }
}
