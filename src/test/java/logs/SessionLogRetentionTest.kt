/*
 * Checks how session log retention works, using an in-memory Room database and real log files
 * under the app's files directory. With an API key set, recording a session leaves only a host's
 * newest log; without one, every log stays; a vault sync removes log rows and files but keeps the
 * connection history. open() builds the repositories over a fresh database before each test. Each
 * test then records three sessions through record() and inspects the rows and files. close()
 * closes the database and clears the API key on the shared TermiusStorage singleton.
 */
package logs

import androidx.room.Room
import app.sessionlogs.CreateRawSessionLogRecordUseCase
import app.sessionlogs.DeleteVaultSessionLogsUseCase
import app.vault.settings.VaultLogsSettingDbModel
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogsDomain
import db.models.VaultDbModel
import storage.VaultRepository
import app.sessionlogs.SessionLogSync
import app.sessionlogs.SessionLogsCleaner
import app.sessionlogs.SessionLogsStorageRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import db.models.ConnectionDbModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LastConnectionsDaoRepository
import storage.SessionLogRepository
import java.io.File

/** Recording a session log applies the local retention; a vault's logs go with their files. */
@RunWith(RobolectricTestRunner::class)
class SessionLogRetentionTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var connections: LastConnectionsDaoRepository
    private lateinit var logs: SessionLogRepository
    /**
     * Log files are looked up by connectionId under the given context, so findLogFile(context,
     * "uuid1") finds what record() wrote as uuid1.log.
     */
    private val files = SessionLogsStorageRepository()

    @Before
    fun open() {
        // An in-memory database starts empty for each test and is dropped on close, so row counts
        // here include only what the test itself inserted.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        connections = LastConnectionsDaoRepository(db.connectionDao())
        logs = SessionLogRepository(db.sessionLogDao())
    }

    @After
    fun close() {
        db.close()
        // TermiusStorage is a singleton that outlives the test instance, so a key set by one test
        // would otherwise make the next one count as signed in.
        TermiusStorage.getInstance().setApiKey(null)
    }

    /** Three sessions to one host, each with a log file and a log row; returns them oldest first. */
    private fun record(vaultKeyId: VaultKeyId? = null): List<ConnectionDbModel> = runBlocking {
        // Each log file takes the connectionId of its session as its name, so uuid1.log belongs to
        // connectionId "uuid1".
        val dir = File(context.filesDir, "session_logs").apply { mkdirs() }
        db.connectionDao().insertAll((1..3).map {
            File(dir, "uuid$it.log").writeText("output $it")
            // The day digit follows the index: session 1 is 2026-01-01, session 3 is 2026-01-03.
            // The third session is therefore the newest of the same host and port.
            ConnectionDbModel(host = "h.example", port = 22, createdAt = "2026-01-0$it 10:00:00",
                lastUsedTime = "2026-01-0$it 10:00:00", connectionId = "uuid$it", vaultKeyId = vaultKeyId)
        })
        // The rows are read back because the database assigns their ids. Sorting the fixed-width
        // date strings as text gives oldest first, uuid1 to uuid3.
        val stored = connections.getAll().sortedBy { it.lastUsedTime }
        // The cleaner shares the connections, logs and files instances that the tests inspect, so
        // its deletions show up in their asserts.
        val cleaner = SessionLogsCleaner(TermiusStorage.getInstance(), connections, logs, files)
        stored.forEach {
            // Every insert goes through the cleaner, so retention runs after each of the three
            // records, not once at the end. The other arguments are the same for every row and no
            // assert reads them.
            CreateRawSessionLogRecordUseCase(logs, cleaner).insertSessionLog(it, 9L, "2026-01-01T10:00:00Z", "sum")
        }
        stored
    }

    @Test
    fun signedInKeepsOnlyTheLatestLogOfAHost() = runBlocking {
        // Setting an API key is the only thing that makes the recorder treat the user as signed in
        // here.
        TermiusStorage.getInstance().setApiKey(ApiKey(username = "ann@example.com", token = "t"))
        val stored = record()

        // Of the three rows, only the one for the newest session (2026-01-03, uuid3) remains.
        assertEquals(listOf(stored.last().id), logs.countAll().map { it.lastConnectionId })
        // The files of the two older sessions are deleted together with their rows.
        assertEquals(null, files.findLogFile(context, "uuid1"))
        assertEquals(null, files.findLogFile(context, "uuid2"))
        assertTrue(files.findLogFile(context, "uuid3")!!.exists())
    }

    @Test
    fun withoutAccountEveryLogStays() = runBlocking {
        record()
        assertEquals(3, logs.countAll().size)
    }

    @Test
    fun vaultLogsGoWithTheirFiles() = runBlocking {
        val stored = record(VaultKeyId(77L))
        // All three sessions were recorded under VaultKeyId(77L), so a sync for that key covers
        // every one of them.
        SessionLogSync(connections, logs, files).syncSessionLogs(context, VaultKeyId(77L))

        assertEquals(0, logs.countAll().size)
        assertFalse(File(context.filesDir, "session_logs/uuid3.log").exists())
        assertEquals(3, connections.getAll().size) // the history itself stays
        // Comparing ids shows the same connection rows remain, not new rows inserted in their
        // place.
        assertEquals(stored.map { it.id }.toSet(), connections.getAll().map { it.id }.toSet())
    }

    @Test
    fun logsOfAVaultWithLoggingOffGoOnlyWhileSyncIsOn() = runBlocking {
        // The same 5L shows up in the logging-off setting saved next, and 77L in the VaultKeyId
        // the sessions are recorded under.
        db.vaultDao().insert(VaultDbModel(0L, "Ops", 5L, 77L, "Owner", false, true))
        val settings = SessionLogsDomain(db.vaultLogsSettingsDao())
        settings.saveSetting(VaultLogsSettingDbModel(5L, false))
        record(VaultKeyId(77L))
        val useCase = DeleteVaultSessionLogsUseCase(TermiusStorage.getInstance(), VaultRepository(db.vaultDao()),
            settings, SessionLogSync(connections, logs, files))
        val prefs = TermiusStorage.getInstance().insensitiveKeyValueRepository

        // commit() writes synchronously, so the flag is stored before the use case reads it.
        prefs.edit().putBoolean(TermiusStorage.SYNC_ENABLED_KEY, false).commit()
        useCase.deleteVaultSessionLogs(context)
        // With sync off, deleting does nothing, even though the vault's logging is off.
        assertEquals(3, logs.countAll().size)

        prefs.edit().putBoolean(TermiusStorage.SYNC_ENABLED_KEY, true).commit()
        useCase.deleteVaultSessionLogs(context)
        assertEquals(0, logs.countAll().size)
        // The flag is reset so that sync-on does not carry over to later tests that share
        // TermiusStorage.
        prefs.edit().putBoolean(TermiusStorage.SYNC_ENABLED_KEY, false).apply()
    }
}
