/*
 * Reads the host ids stored for a snippet in a key-value repository and keeps only those whose
 * host still exists and is not deleted, doing the lookup on the injected IO dispatcher.
 */
package app.selection2

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import app.di.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SelectedHostsStore(
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val hostsDBAdapter: HostsDBAdapter,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {}

    /**
     * A null snippetId still forms a key ending in "null", so it reads a stored set of its own.
     */
    suspend fun loadPreviouslySelectedHostIds(snippetId: Long? = null): Set<Long> =
        withContext(ioDispatcher) {
            val serialized = insensitiveKeyValueRepository.getStringSet(
                "snippet_previously_selected_host_ids_$snippetId",
                emptySet(),
            ) ?: return@withContext emptySet()

            // Stored entries are parsed as local ids, but the result holds each host's
            // idInDatabase instead.
            serialized.mapNotNull { rawId ->
                val localId = rawId.toLongOrNull() ?: return@mapNotNull null
                val host = hostsDBAdapter.getItemByLocalId(localId)
                // Status 2 marks a deleted host.
                host
                    ?.takeIf { it.status != 2 }
                    ?.idInDatabase
            }.toSet()
        }.ifEmpty { emptySet() }
}
