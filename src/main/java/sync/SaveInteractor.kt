/*
 * Looks up the multi-key by id on [dispatcher] and writes back a copy carrying the typed name.
 * Back on the caller's context it then starts a full sync and reports success. It reports failure
 * instead when no key is stored under the id or when the update returns false.
 */
package sync

import app.assist.MultiKeyRepository
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Saves the name typed in the multi-key editor and starts a sync; the outcome goes to [callback]. */
class SaveInteractor(
    private val repository: MultiKeyRepository,
    private val analytics: Analytics,
    private val syncServiceHelper: SyncServiceHelper,
    private val dispatcher: CoroutineDispatcher,
    private val callback: SaveCallback,
) {
    interface SaveCallback {
        fun onSaveSucceeded()
        fun onSaveFailed()
    }

    /** With saving not allowed nothing is written and the editor just closes. */
    suspend fun saveMultiKey(id: Long, name: String, isSaveEnabled: Boolean) {
        // Reports success without reading, writing or syncing anything.
        if (!isSaveEnabled) return callback.onSaveSucceeded()
        val saved = withContext(dispatcher) {
            // An id with no stored key ends the block with false, so onSaveFailed is called.
            val stored = repository.getMultiKey(id) ?: return@withContext false
            val changed = MultiKeyDBModel(stored.name, name, stored.rawApiContent).apply {
                idInDatabase = stored.idInDatabase
                idOnServer = stored.idOnServer
                updatedAtTime = stored.updatedAtTime
                isShared = stored.isShared
                vaultKeyId = stored.vaultKeyId
            }
            // The update's Boolean result becomes the value of saved.
            repository.updateMultiKey(changed)
        }
        if (saved) {
            // The sync starts only after a write that reported success.
            syncServiceHelper.startFullSync()
            callback.onSaveSucceeded()
        } else {
            callback.onSaveFailed()
        }
    }
}
