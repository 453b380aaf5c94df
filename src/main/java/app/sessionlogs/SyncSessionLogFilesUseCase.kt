/*
 * Removes everything stored locally for one vault key. It looks up the last connections for that
 * key, deletes each one's log file, and then deletes all those connection rows in one call.
 */
package app.sessionlogs

import android.content.Context
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import storage.LastConnectionsDaoRepository

class SyncSessionLogFilesUseCase(
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository,
) {

    suspend fun removeVaultSessionLogFiles(
        context: Context,
        vaultKeyId: VaultKeyId,
    ) {
        val connections = lastConnectionsDaoRepository.findByVaultKeyId(vaultKeyId)
        for (connection in connections) {
            // A connection with no log file name has no file to delete, but its row is still
            // removed below.
            val fileName = connection.logFileName ?: continue
            sessionLogsStorageRepository.deleteLogFile(context, fileName)
        }
        // The rows are deleted only after the file loop, so file names are read before the rows
        // disappear. If a file deletion throws, no rows are removed.
        lastConnectionsDaoRepository.deleteConnections(connections)
    }
}
