/*
 * Deletes the session logs of one vault. For each of the vault's last connections, it removes the
 * stored log file by name, then deletes the database entries for all of those connection ids in
 * one batched call.
 */
package app.sessionlogs

import android.content.Context
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository

class SessionLogSync(
    private val lastConnectionsDaoRepository: LastConnectionsDaoRepository,
    private val sessionLogsDaoRepository: SessionLogRepository,
    private val sessionLogsStorageRepository: SessionLogsStorageRepository
) {
    suspend fun syncSessionLogs(context: Context, vaultKeyId: VaultKeyId) {
        val lastConnections = lastConnectionsDaoRepository.getConnectionsForVault(vaultKeyId)
        for (connection in lastConnections) {
            val logFileName = connection.sessionLogFileName
            // Connections with no log file name skip file deletion, but their ids are still passed
            // to the batch deletion below.
            if (logFileName == null) {
                continue
            }
            sessionLogsStorageRepository.deleteLogFile(context, logFileName)
        }
        val lastConnectionWithIds = lastConnections.map { it.id }
        sessionLogsDaoRepository.deleteInChunksCounted(lastConnectionWithIds)
    }
}
