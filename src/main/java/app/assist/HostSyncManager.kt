package app.assist

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored SSH keys as SshKeyUseCase reads and edits them: read from the database, an edited
 * key written back marked for the next sync.
 */
class HostSyncManager(
    private val dbAdapter: SshKeyDBAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter(),
    private val apiAdapter: SshKeyApiAdapter = RepositoryProvider.getInstance().getSshKeyApiAdapter(),
) {
    /** The key with this local id (an Int or a Long), or null. */
    suspend fun loadSshKey(localId: Number): SshKeyDBModel? = withContext(Dispatchers.IO) {
        dbAdapter.getItemByLocalId(localId.toLong())
    }

    suspend fun loadSshKeys(): List<SshKeyDBModel> = withContext(Dispatchers.IO) {
        dbAdapter.getItemListWhichNotDeleted()
    }

    suspend fun updateSshKey(model: SshKeyDBModel) {
        withContext(Dispatchers.IO) { apiAdapter.putItem(model) }
    }
}
