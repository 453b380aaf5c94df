/*
 * Covers three rules outside the UI. The transfer queue keeps canceled tasks canceled, and a lost
 * session fails that session's unfinished tasks. Conflicting names get a counter, and only a
 * finished download turns into a request to open a file. The queue checks run on one
 * SftpTaskManager in order, each step building on the statuses set before it.
 */
package sftp

import app.sessions.SftpOpenRequestFactory
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConflictTaskFlow
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConflictTaskResult
import com.valmenex.termius.libtermius.wrappers.SftpTaskManager
import com.valmenex.termius.libtermius.wrappers.sftp.modern.IncrementFileNameSftpUseCase
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

/** The rules of the transfer queue, conflict renaming and opening a finished download. */
class SftpTransferRulesTest {

    @Test
    fun canceledTasksStayCanceledAndALostSessionFailsOnlyItsUnfinishedTasks() {
        // A bare manager: tasks 1 and 2 use sessions 5 and 6, and task 3 copies from session 6 to
        // session 5.
        val tasks = SftpTaskManager()
        tasks.addSftpTransferTask(SftpTransferTask.Upload(1, localPath = "content://a", remotePath = "/a", remoteSessionId = 5))
        tasks.addSftpTransferTask(SftpTransferTask.Download(2, remotePath = "/b", localPath = "", remoteSessionId = 6))
        tasks.addSftpTransferTask(SftpTransferTask.Transfer(3, sourcePath = "/c", destinationPath = "/d", sourceSessionId = 6, destinationSessionId = 5))
        tasks.updateTaskStatus(1, TransferTaskStatus.Canceled)
        // This progress update comes after the cancel, and the check below shows task 1 still
        // Canceled.
        tasks.updateTaskStatus(1, TransferTaskStatus.InProgress(50))
        // Session 6 is lost: the unfinished download on it fails with this message.
        tasks.failTasksForSession(6, "Connection lost")

        assertEquals(TransferTaskStatus.Canceled, tasks.checkTaskStatus(1))
        assertEquals(TransferTaskStatus.Failed("Connection lost"), tasks.checkTaskStatus(2))
        // After the failure and the cancel, no task is left pending.
        assertEquals(emptyList<SftpTransferTask>(), tasks.pendingTasks)
        tasks.updateTaskStatus(3, TransferTaskStatus.Conflict)
        // Reads one snapshot of the list through ConflictTaskFlow; first takes its first result,
        // which finds task 3 after it was set to Conflict.
        val conflict = runBlocking { ConflictTaskFlow(flowOf(tasks.sftpTransferTasks.value)).first() }
        assertEquals(3, (conflict as ConflictTaskResult.Found).task.id)
        tasks.removeTask(2)
        // A removed task reads back as Canceled, whatever status it had.
        assertEquals(TransferTaskStatus.Canceled, tasks.checkTaskStatus(2))
    }

    @Test
    fun conflictingNamesCountUpAndOnlyFinishedDownloadsOpen() {
        val increment = IncrementFileNameSftpUseCase()
        // A counter goes before the extension and the folder part is kept: "report.txt" becomes
        // "report (1).txt", "report (1).txt" becomes "report (2).txt", and "docs" without an
        // extension becomes "docs (1)".
        assertEquals("/home/u/report (1).txt", increment("/home/u/report.txt"))
        assertEquals("report (2).txt", increment("report (1).txt"))
        assertEquals("docs (1)", increment("docs"))

        val factory = SftpOpenRequestFactory()
        // Positional: id 4, status Completed, remote path, local path, session 5.
        val done = SftpTransferTask.Download(4, TransferTaskStatus.Completed, "/r.txt", "content://dl/r.txt", 5)
        // A completed download opens its local path; the same download in progress, or a completed
        // upload, gives null.
        assertEquals(SftpOpenRequestFactory.OpenRequest.OpenFile("content://dl/r.txt"), factory.toOpenRequest(done))
        assertNull(factory.toOpenRequest(done.copy(status = TransferTaskStatus.InProgress(10))))
        assertNull(factory.toOpenRequest(SftpTransferTask.Upload(5, TransferTaskStatus.Completed, "content://u", "/u", 5)))
    }
}
