/*
 * Looks up whether a snippet should close after running by reading the snippet database on the
 * given IO dispatcher, and answers true when no snippet has that local id.
 */
package app.selection2

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SnippetCloseFlagReader(
    private val snippetDBAdapter: SnippetDBAdapter,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {}

    suspend fun readCloseAfterRunDefault(id: Long): Boolean =
        withContext(ioDispatcher) {
            snippetDBAdapter.getItemByLocalId(id)?.isCloseAfterRun ?: true
        }

}
