package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context

import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SessionStorageService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs SFTP transfers in-process via Kotlin Coroutines.
 */
object SftpFileTransferServiceRunner {

    /**
     * Guards every read and write of activeJob, including the one in the job's own finally block.
     */
    private val lock = Any()
    /**
     * The SupervisorJob keeps one failed transfer job from cancelling the scope, so later starts
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds at most one live transfer job, or null when none is running.
     */
    private var activeJob: Job? = null

    @JvmStatic
    fun isRunning(): Boolean = synchronized(lock) {
        activeJob?.isActive == true
    }

    @JvmStatic
    fun start(context: Context) {
        val app = context.applicationContext
        synchronized(lock) {
            // A second call while a job is active returns early, without building another
            // interactor.
            if (activeJob?.isActive == true) return
            val sessionManager = SessionManager.getInstance()
            val interactor = SftpFileTransferInteractor(
                app,
                sessionManager,
                SftpFileTransferUpdateNotificationInteractor(app, sessionManager),
                IncrementFileNameSftpUseCase(),
                IsRemoteFolderExistSftpUseCase(),
            )
            // The assignment happens under the lock, so the finally block sees this job.
            activeJob = scope.launch {
                try {
                    interactor(this)
                } finally {
                    // The identity check keeps an ending job from clearing a newer job's
                    // reference.
                    synchronized(lock) { if (activeJob === coroutineContext[Job]) activeJob = null }
                    // Tasks queued while this job was ending, after its last look at the queue,
                    // found it still active; they get a job of their own.
                    if (isActive && sessionManager.sftpTaskManager.pendingTasks.isNotEmpty()) start(app)
                }
            }
        }
    }

    @JvmStatic
    fun start(service: SessionStorageService) {
        start(service.applicationContext)
    }

    @JvmStatic
    fun cancel() {
        synchronized(lock) {
            // The cancelled job is no longer active, so its finally block does not restart it.
            activeJob?.cancel()
            activeJob = null
        }
    }
}
