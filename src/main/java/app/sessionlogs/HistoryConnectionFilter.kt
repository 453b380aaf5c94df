/*
 * Narrows stored session history to the entries shown as history and orders them newest first.
 * filterAndSortHistory moves to the Default dispatcher and passes the vaults and history through
 * the vault filter. It then drops entries tied to a currently open terminal, keeps only entries
 * the status rule allows, and sorts the rest by last connection dateTime.
 */
package app.sessionlogs

import app.vaults.filter.VaultFilter
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import db.models.SessionLogAndLastConnection
import db.models.VaultDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryConnectionFilter(
    private val sessionManager: SessionManager,
    private val filterEntityHelper: VaultFilter,
) {
    // Keeps successful connections without a name, and connections whose status is unknown.
    private fun keepNamedOrUnknown(list: List<SessionLogAndLastConnection>): List<SessionLogAndLastConnection> {
        return list.filterTo(arrayListOf()) {
            ((it.lastConnection.name.isNullOrBlank() && it.lastConnection.status == ConnectionStatus.success.ordinal))
                || it.lastConnection.status == ConnectionStatus.unknown.ordinal
        }
    }

    private fun excludeActiveConnections(list: List<SessionLogAndLastConnection>): List<SessionLogAndLastConnection> {
        val ids = sessionManager.activeTerminalConnection
        return list.filterTo(arrayListOf()) { item ->
            ids.none {
                // The null check means an entry with no lastConnectionId is never removed, even
                // when an active connection also has none.
                it.lastConnectionId != null &&
                        it.lastConnectionId == item.lastConnection.lastConnectionId
            }
        }
    }

    suspend fun filterAndSortHistory(databaseVaults: List<VaultDbModel>, databaseHistory: List<SessionLogAndLastConnection>): List<SessionLogAndLastConnection> {
        return withContext(Dispatchers.Default) {
            // o2 is passed first to compareValues, which reverses the natural order so the larger
            // dateTime comes first.
            excludeActiveConnections(filterEntityHelper.filterSessionLogs(databaseVaults, databaseHistory))
                .run { keepNamedOrUnknown(this) }
                .sortedWith(Comparator { o1, o2 -> compareValues(o2.lastConnection.dateTime, o1.lastConnection.dateTime) })
        }
    }
}
