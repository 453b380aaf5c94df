/*
 * Checks the helpers behind the session logs screen and upload. It covers duration text, the 5 MiB
 * chunking of a log file, saving and restoring column states in SharedPreferences, and reading
 * dates through the shared IsoDateParser from many threads at once. Each test builds its subject
 * directly; only the chunking test writes files, in a TemporaryFolder.
 */
package logs

import android.content.Context
import app.di.KeyValueRepository
import app.sessionlogs.DurationFormatter
import app.sessionlogs.SessionLogChunker
import app.sessionlogs.SessionLogColumnsStore
import app.ui.events.IsoDateParser
import app.vault.settings.SessionLogFileUploadChunkMetadata
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.RandomAccessFile
import java.util.concurrent.Executors

/** The logs table's times (parsed by its rows in parallel), duration column and stored column states, and the upload's 5 MiB chunking. */
@RunWith(RobolectricTestRunner::class)
class SessionLogRulesTest {

    /**
     * The rule gives each test a fresh directory and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun durationShowsDaysAloneAndDropsSecondsNextToHours() {
        val formatter = DurationFormatter()
        val second = 1_000L
        // 27 hours is 1 day and 3 hours, yet only "1d" is shown.
        assertEquals("1d", formatter.formatDuration(0L, 27 * 3600 * second))
        // 3725 s is 1 h 2 m 5 s; the 5 seconds are dropped because hours are shown.
        assertEquals("1h 2m", formatter.formatDuration(0L, (3600 + 125) * second))
        assertEquals("2m 5s", formatter.formatDuration(0L, 125 * second))
        // 400 ms, under one second, rounds down to "0s" and not to an empty string.
        assertEquals("0s", formatter.formatDuration(0L, 400L))
        // A null or negative start time gives an empty string, not a duration.
        assertEquals("", formatter.formatDuration(null, 400L))
        assertEquals("", formatter.formatDuration(-1L, 400L))
    }

    @Test
    fun logFilesAreSplitIntoFullChunksAndARemainder() {
        val mib = 1024L * 1024L
        val file = folder.newFile("log")
        // setLength makes a 12 MiB file without writing any content, which is enough for
        // size-based chunking.
        RandomAccessFile(file, "rw").use { it.setLength(12 * mib) }

        val chunks = SessionLogChunker().splitIntoChunks(file).map { it as SessionLogFileUploadChunkMetadata }

        // 12 MiB splits into two full 5 MiB chunks and a 2 MiB remainder, indexed from 0.
        assertEquals(listOf(5 * mib, 5 * mib, 2 * mib), chunks.map { it.chunkSizeInBytes })
        assertEquals(listOf(0, 1, 2), chunks.map { it.chunkIndex })
        // An empty file gives no chunks at all, rather than one chunk of zero bytes.
        assertEquals(0, SessionLogChunker().splitIntoChunks(folder.newFile("empty")).size)
    }

    @Test
    fun columnStatesAreRestoredAndFallBackToAllColumnsExpanded() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("session_logs_test", Context.MODE_PRIVATE)
        val store = SessionLogColumnsStore(Json, KeyValueRepository(preferences))
        assertEquals(6, store.loadColumns().size)
        // With nothing stored, the store falls back to the six default columns, all expanded.
        assertEquals(true, store.loadColumns().all { (it as SessionLogsColumn).isExpanded })

        store.saveColumns(listOf(SessionLogsColumn.User(false), SessionLogsColumn.Time(true)))
        // A saved list comes back exactly as saved, with two columns in their order and nothing
        // filled in from the defaults.
        assertEquals(listOf(SessionLogsColumn.User(false), SessionLogsColumn.Time(true)), store.loadColumns())

        // Garbage under the store's key makes it fall back to the defaults rather than throw.
        preferences.edit().putString("session_logs_screen_column_states", "not json").apply()
        assertEquals(6, store.loadColumns().size)
    }

    @Test
    fun logTimesParsedInParallelAreAllRead() {
        val pool = Executors.newFixedThreadPool(8)
        val times = (0 until 2000).map { i ->
            pool.submit<Long?> {
                // Even indices use the ISO parser and odd indices the spaced one, so both methods
                // of the one shared instance run across 8 threads.
                if (i % 2 == 0) IsoDateParser.INSTANCE.parseIsoDate("2026-12-16T05:04:03.123Z")
                else IsoDateParser.INSTANCE.parseSpacedDate("2026-12-16 05:04:03")
            }
        }.map { it.get() }
        pool.shutdown()

        // A single-element set means no thread got null or a different value. The .123 fraction is
        // not in the result, and the spaced form gives the same instant as the Z form.
        assertEquals(setOf(1_797_397_443_000L), times.toSet())
    }
}
