/*
 * Exercises the Room data layer against an in-memory database that is built before each test and
 * closed after it, so no rows carry from one test to the next. The first test adds two connections
 * and three session logs, one of which points at a connection id that no row has. It then checks
 * the join of logs with their connections, the per-connection lookup, the count, and the chunked
 * delete. The other tests cover replacing stale vault logging settings and upserting a vault row.
 */
package data

import androidx.room.Room
import app.vault.settings.VaultLogsSettingDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogUploadStatus
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import db.models.ConnectionDbModel
import db.models.SessionLogDbModel
import db.models.VaultDbModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import storage.SessionLogsAndLastConnectionsRepository

/** Session logs, their connections, vaults and logging settings in the Room database. */
@RunWith(RobolectricTestRunner::class)
class SessionLogsDataTest {

    /**
     * Set in open before every test, so each test starts on an empty database.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The in-memory database writes nothing to disk, and its data is gone once close runs.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Builds a log of the given size for a connection. The connection id is put into both strings
     * so that each log differs, and every log starts with the CREATED upload status.
     */
    private fun log(connectionId: Long, size: Long) = SessionLogDbModel(
        connectionId, -1L, size, "sum$connectionId", "2026-01-0${connectionId}T10:00:00Z", "",
        SessionLogUploadStatus.CREATED, null, null)

    @Test
    fun logsJoinTheirConnectionsAndGoInChunks() = runBlocking {
        val connections = LastConnectionsDaoRepository(db.connectionDao())
        val logs = SessionLogRepository(db.sessionLogDao())
        val joined = SessionLogsAndLastConnectionsRepository(db.sessionLogsAndLastConnectionsDao())
        db.connectionDao().insertAll(listOf(
            ConnectionDbModel(host = "a.example", createdAt = "2026-01-01 10:00:00"),
            ConnectionDbModel(host = "b.example", createdAt = "2026-01-02 10:00:00")))
        // The test expects getAll to list the later-created connection first, so the first element
        // is b and the second is a.
        val (b, a) = connections.getAll()
        logs.insert(log(a.id, 10))
        logs.insert(log(b.id, 20))
        logs.insert(log(99, 30)) // its connection is gone: not joined

        // The orphan log for id 99 has no connection to join, so only two rows come back, with b's
        // log ahead of a's.
        assertEquals(listOf("b.example", "a.example"),
            joined.observeLogsWithLastConnections().first().map { it.lastConnection.host })
        assertEquals(10L, joined.getLastLogWithConnection(a.id)!!.sessionLog.size)
        // The lookup goes through the join, so a log whose connection is missing reads as null.
        assertNull(joined.getLastLogWithConnection(99))
        // The count covers all three logs, the orphan included, so it is not limited to the joined
        // rows.
        assertEquals(3, logs.countAll().size)

        // Of the three ids, only a's and 99 have a log, and 12345 matches none, so the delete
        // reports 2.
        assertEquals(2, logs.deleteInChunksCounted(listOf(a.id, 99, 12345)))
        assertEquals(listOf(b.id), logs.observeSessionLogs().first().map { it.lastConnectionId })
    }

    @Test
    fun staleLoggingSettingsAreReplacedAndMissingOnesReadAsUnset() = runBlocking {
        val settings = SessionLogsDomain(db.vaultLogsSettingsDao())
        // Two settings are stored first: -1024 switched off and 7 switched on.
        settings.saveSetting(VaultLogsSettingDbModel(-1024L, false))
        settings.saveSetting(VaultLogsSettingDbModel(7L, true))
        // Afterwards the stored set equals the second list exactly: 7, named in the first list, is
        // gone, -1024 flips from false to true, and 8 is added.
        settings.removeStale(listOf(7L), listOf(VaultLogsSettingDbModel(-1024L, true), VaultLogsSettingDbModel(8L, false)))

        assertEquals(setOf(VaultLogsSettingDbModel(-1024L, true), VaultLogsSettingDbModel(8L, false)),
            settings.getAllSettings().toSet())
        // A vault with no stored setting reads as null rather than as a default value.
        assertNull(settings.getVaultLogsSetting(7L))
    }

    @Test
    fun upsertKeepsTheStoredVaultRow() = runBlocking {
        val dao = db.vaultDao()
        dao.insert(VaultDbModel(0L, "Team", 5L, 77L, "Owner", false, true))
        // This has the same 0L and 77L values as the insert, so the upsert overwrites that row
        // instead of adding a second one.
        dao.upsert(VaultDbModel(0L, "Renamed", 5L, 77L, "Member", false, false))
        @Suppress("UNCHECKED_CAST")
        val all = dao.getAll() as List<VaultDbModel>
        assertEquals(1, all.size)
        assertEquals("Renamed", all[0].name)
        assertEquals("Renamed", (dao.getByOriginalKey(77L) as VaultDbModel).name)
    }
}
