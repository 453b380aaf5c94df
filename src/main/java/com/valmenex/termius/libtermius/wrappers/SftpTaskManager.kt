package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicInteger

/**
 * The queue of SFTP transfers: tasks are added as Pending, the transfer worker takes the pending
 * ones in order and moves them through InProgress to Completed, Failed, Conflict or Canceled.
 * Every change replaces the task with a copy, so observers of sftpTransferTasks see each state.
 */
class SftpTaskManager {

    private val _sftpTransferTasks = MutableStateFlow<List<SftpTransferTask>>(emptyList())
    val sftpTransferTasks: StateFlow<List<SftpTransferTask>> = _sftpTransferTasks.asStateFlow()

    val pendingTasks: List<SftpTransferTask>
        get() = _sftpTransferTasks.value.filter { it.status == TransferTaskStatus.Pending }

    fun addSftpTransferTask(task: SftpTransferTask) {
        _sftpTransferTasks.update { it + task }
    }

    fun getTaskById(id: Int): SftpTransferTask? = _sftpTransferTasks.value.firstOrNull { it.id == id }

    /** The task's current status; a task that is gone counts as Canceled, so its transfer stops. */
    fun checkTaskStatus(id: Int): TransferTaskStatus = getTaskById(id)?.status ?: TransferTaskStatus.Canceled

    fun removeTask(id: Int) {
        _sftpTransferTasks.update { tasks -> tasks.filterNot { it.id == id } }
    }

    /** A canceled task keeps its status: later progress or results of its transfer are dropped. */
    fun updateTaskStatus(taskId: Int, state: TransferTaskStatus) {
        replace(taskId) { task ->
            if (task.status == TransferTaskStatus.Canceled) task else task.withStatus(state)
        }
    }

    fun updateDownloadTaskLocalPath(taskId: Int, localPath: String) {
        replace(taskId) { task ->
            when (task) {
                is SftpTransferTask.Download -> task.copy(localPath = localPath)
                is SftpTransferTask.DownloadFolder -> task.copy(localPath = localPath)
                else -> task
            }
        }
    }

    fun updateUploadTaskRemotePath(taskId: Int, remotePath: String) {
        replace(taskId) { task ->
            when (task) {
                is SftpTransferTask.Upload -> task.copy(remotePath = remotePath)
                is SftpTransferTask.UploadFolder -> task.copy(remotePath = remotePath)
                else -> task
            }
        }
    }

    fun updateTransferTaskDestinationPath(taskId: Int, destinationPath: String) {
        replace(taskId) { task ->
            when (task) {
                is SftpTransferTask.Transfer -> task.copy(destinationPath = destinationPath)
                is SftpTransferTask.TransferFolder -> task.copy(destinationPath = destinationPath)
                else -> task
            }
        }
    }

    /** Pending and running tasks that use the session fail with the message. */
    fun failTasksForSession(sessionId: Int, message: String) {
        failUnfinished(message) { task -> sessionId in task.sessionIds() }
    }

    /** Every pending and running task fails with the message. */
    fun failInFlightTasks(message: String) {
        failUnfinished(message) { true }
    }

    private fun failUnfinished(message: String, selected: (SftpTransferTask) -> Boolean) {
        _sftpTransferTasks.update { tasks ->
            tasks.map { task ->
                val unfinished = task.status == TransferTaskStatus.Pending || task.status is TransferTaskStatus.InProgress
                if (unfinished && selected(task)) task.withStatus(TransferTaskStatus.Failed(message)) else task
            }
        }
    }

    private fun replace(id: Int, change: (SftpTransferTask) -> SftpTransferTask) {
        _sftpTransferTasks.update { tasks -> tasks.map { if (it.id == id) change(it) else it } }
    }

    private fun SftpTransferTask.sessionIds(): List<Int> = when (this) {
        is SftpTransferTask.Upload -> listOf(remoteSessionId)
        is SftpTransferTask.UploadFolder -> listOf(remoteSessionId)
        is SftpTransferTask.Download -> listOf(remoteSessionId)
        is SftpTransferTask.DownloadFolder -> listOf(remoteSessionId)
        is SftpTransferTask.Transfer -> listOf(sourceSessionId, destinationSessionId)
        is SftpTransferTask.TransferFolder -> listOf(sourceSessionId, destinationSessionId)
    }

    private fun SftpTransferTask.withStatus(status: TransferTaskStatus): SftpTransferTask = when (this) {
        is SftpTransferTask.Upload -> copy(status = status)
        is SftpTransferTask.UploadFolder -> copy(status = status)
        is SftpTransferTask.Download -> copy(status = status)
        is SftpTransferTask.DownloadFolder -> copy(status = status)
        is SftpTransferTask.Transfer -> copy(status = status)
        is SftpTransferTask.TransferFolder -> copy(status = status)
    }

    companion object {
        private val lastTaskId = AtomicInteger()

        fun createNewTransferTaskId(): Int = lastTaskId.incrementAndGet()
    }
}
