package app.assist

import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter
import com.server.auditor.ssh.client.database.models.MultiKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.MultiKeyApiAdapter

/** The stored multi-keys: read from the database, changes written for the next sync. */
class MultiKeyRepository(
    private val dbAdapter: MultiKeyDBAdapter,
    private val apiAdapter: MultiKeyApiAdapter,
) {
    fun getMultiKey(id: Long): MultiKeyDBModel? = dbAdapter.getItemByLocalId(id)

    /** The first stored multi-key not deleted; null when there is none. */
    fun getMultiKey(): MultiKeyDBModel? = dbAdapter.getItemListWhichNotDeleted().firstOrNull()

    /** Stores [model] over its row, marked for sync; false when no row was written. */
    fun updateMultiKey(model: MultiKeyDBModel): Boolean = apiAdapter.putItem(model) > 0
}
