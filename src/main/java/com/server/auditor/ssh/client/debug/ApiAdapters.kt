package com.server.auditor.ssh.client.debug

import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract

/**
 * The debug panel's hold on the synced tables: eleven write paths (groups, hosts, SSH and Telnet
 * configs, identities, keys, the four config-identity links, proxies) and, in the same order, their
 * tables.
 */
class ApiAdapters(vararg adapters: Any) {

    @Suppress("UNCHECKED_CAST")
    private val pairs: List<Pair<ApiAdapterAbstract<SyncableModel>, DbAdapterAbstract<SyncableModel>>> =
        (0 until adapters.size / 2).map {
            adapters[it] as ApiAdapterAbstract<SyncableModel> to adapters[it + adapters.size / 2] as DbAdapterAbstract<SyncableModel>
        }

    /** Deletes every object of these tables the way the app does: a synced one is marked for the next sync. */
    fun clearAll() {
        pairs.forEach { (api, db) -> db.itemListWhichNotDeleted.forEach(api::deleteItem) }
    }

    /** Marks every object of these tables for the next sync, so all of them are sent again. */
    fun resetAll() {
        pairs.forEach { (api, db) -> db.itemListWhichNotDeleted.forEach { api.putItem(it) } }
    }
}
