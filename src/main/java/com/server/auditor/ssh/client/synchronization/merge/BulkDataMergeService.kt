package com.server.auditor.ssh.client.synchronization.merge

import app.sync.crypto.RemoteAnnotationCryptor
import app.sync.crypto.SyncContext
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Merges one kind of object of a bulk sync answer into the local database. [decrypt] runs first
 * over the answer's objects: each content is decrypted with its vault's key (the personal key
 * when "encrypted_with" is empty, else the vault's key in the [SyncContext]), and the objects
 * that do not decrypt are counted per vault in the error collector and left out of [merge].
 * [merge] then removes the objects of the delete set and stores the others.
 */
abstract class BulkDataMergeService<T : CommonBulkShareable>(
    private val cryptor: RemoteAnnotationCryptor,
    private val context: SyncContext,
    private val entity: Avo.Entity,
) {
    private val plainContents = IdentityHashMap<T, String>()
    private val undecrypted: MutableSet<T> = Collections.newSetFromMap(IdentityHashMap())

    /** The encrypted content of the object; null for kinds that carry only links. */
    protected open fun contentOf(item: T): String? = null

    open fun decrypt(items: List<T>) {
        val failures = LinkedHashMap<Long?, Int>()
        for (item in items) {
            val content = contentOf(item) ?: continue
            val vaultId = item.encryptedWith
            val plain = (if (vaultId == null) cryptor else context.cryptorFor(vaultId))?.decrypt(content)
            if (plain == null) {
                undecrypted += item
                failures[vaultId] = (failures[vaultId] ?: 0) + 1
            } else {
                plainContents[item] = plain
            }
        }
        val collector = cryptor.getErrorCollector() ?: context.getErrorCollector()
        failures.forEach { (vaultId, count) -> collector?.addRemoteDecryptError(entity, vaultId, count) }
    }

    open fun merge(items: List<T>, deleteSet: DeleteSet) {
        deletedIds(deleteSet).forEach { delete(it) }
        for (item in items) {
            if (item !in undecrypted) mergeItem(item, plainContents[item])
        }
    }

    protected abstract fun deletedIds(deleteSet: DeleteSet): List<Long>

    protected abstract fun delete(remoteId: Long)

    protected abstract fun mergeItem(item: T, content: String?)
}

/**
 * A merge into one table: an object is matched to its row by remote id, or else by the local id
 * the server echoes for an object this device sent (a row not synced yet); it is stored as
 * synced (status 0) with the server's id, time, sharing and vault.
 */
abstract class BulkAdapterMergeService<T : CommonBulkShareable, M : SyncableModel>(
    cryptor: RemoteAnnotationCryptor,
    context: SyncContext,
    entity: Avo.Entity,
    protected val adapter: DbAdapterAbstract<M>,
    private val deleted: (DeleteSet) -> List<Long>,
) : BulkDataMergeService<T>(cryptor, context, entity) {

    override fun deletedIds(deleteSet: DeleteSet): List<Long> = deleted(deleteSet)

    override fun delete(remoteId: Long) {
        adapter.removeItemByRemoteId(remoteId)
    }

    /** The row for the object (the existing one changed, or a new one); null leaves it out. */
    protected abstract fun toModel(item: T, content: String?, existing: M?): M?

    override fun mergeItem(item: T, content: String?) {
        val existing = adapter.getItemByRemoteId(item.remoteId)
            ?: item.localId?.let { adapter.getItemByLocalId(it) }?.takeIf { it.idOnServer <= 0 }
        val model = toModel(item, content, existing) ?: return
        model.idOnServer = item.remoteId
        model.status = 0
        model.updatedAtTime = item.updatedAt
        model.isShared = item.shared == true
        model.vaultKeyId = item.encryptedWith?.let { VaultKeyId(it) } ?: VaultKeyId.personal()
        if (existing != null) {
            model.idInDatabase = existing.idInDatabase
            adapter.editByLocalId(existing.idInDatabase, model)
        } else {
            model.idInDatabase = -1L
            adapter.add(model)
        }
    }

    companion object {
        /** The local id of the linked object, or null when there is no link or no such row here. */
        @JvmStatic
        fun <X : SyncableModel> localIdOf(link: WithRecourseId?, linked: DbAdapterAbstract<X>): Long? =
            link?.let { linked.getItemByRemoteId(it.id)?.idInDatabase }
    }
}
