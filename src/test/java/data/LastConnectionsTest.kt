/*
 * Stores three connection rows through the Room DAO and reads them back through
 * LastConnectionsDaoRepository: newest first, by vault key, after a status update and after a
 * delete. Every read is filtered to hosts ending in ".example", since the database keeps rows from
 * other tests.
 */
package data

import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import db.models.ConnectionDbModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LastConnectionsDaoRepository

/** The connection history kept in the Room database, as the recent connections list reads it. */
@RunWith(RobolectricTestRunner::class)
class LastConnectionsTest {

    @Test
    fun connectionsStoredAndReadBackNewestFirst() = runBlocking {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).connectionDao()
        val repository = LastConnectionsDaoRepository(dao)
        // createdAt values are inserted out of order, so the read order comes from sorting, not
        // from insertion.
        dao.insertAll(listOf(
            ConnectionDbModel(host = "a.example", tags = listOf("prod"), createdAt = "2026-01-01 10:00:00"),
            ConnectionDbModel(host = "b.example", createdAt = "2026-01-03 10:00:00", vaultKeyId = VaultKeyId.team()),
            ConnectionDbModel(host = "c.example", createdAt = "2026-01-02 10:00:00")))

        // Only this test's rows: the database outlives a test, and sessions of earlier tests add theirs.
        val all = repository.getLastConnections().first().filter { it.host?.endsWith(".example") == true }
        // b has the latest createdAt, then c, then a; a, last in the list, carries the "prod" tag.
        assertEquals(listOf("b.example", "c.example", "a.example"), all.map { it.host })
        assertEquals(listOf("prod"), all.last().tags)
        // Only b was stored with the team vault key; the other rows keep the default.
        assertEquals(listOf("b.example"), repository.findByVaultKeyId(VaultKeyId.team()).map { it.host })

        val b = all.first()
        // Copies b with a new log file status, then reads that status back by b's id.
        repository.updateLastConnection(b.copy(lastConnectionLogFileStatus = SessionLogFileStatus.READY_TO_UPLOAD))
        assertEquals(SessionLogFileStatus.READY_TO_UPLOAD, repository.getLastConnection(b.id)!!.fileStatus)

        repository.deleteConnections(listOf(b))
        // After b is deleted, c and a remain, still newest first.
        assertEquals(listOf("c.example", "a.example"), repository.getAll().map { it.host }.filter { it?.endsWith(".example") == true })
    }
}
