package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel

/**
 * The write path of the synced objects: it stores the change locally and marks it for the next
 * bulk sync (status 1 for a new or changed row, 2 for a deleted one that the server knows). A
 * row the server never saw is removed at once when deleted. The caller starts the sync.
 */
open class ApiAdapterAbstract<T : SyncableModel>(protected val dbAdapter: DbAdapterAbstract<T>) {

    /** Stores a new object for sync; returns its local id, or -1 on failure. */
    open fun postItem(model: T): Long {
        model.status = STATUS_TO_SYNC
        return dbAdapter.add(model)
    }

    /** Stores a changed object over its row for sync; returns the number of rows written. */
    open fun putItem(model: T): Int {
        model.status = STATUS_TO_SYNC
        return dbAdapter.editByLocalId(model.idInDatabase, model)
    }

    open fun deleteItem(model: T) {
        if (model.idOnServer > 0) {
            model.status = DbAdapterAbstract.STATUS_DELETED
            dbAdapter.editByLocalId(model.idInDatabase, model)
        } else {
            dbAdapter.removeItemByLocalId(model.idInDatabase)
        }
    }

    companion object {
        const val STATUS_SYNCED = 0
        const val STATUS_TO_SYNC = 1
    }
}
