/*
 * Mirrors the SFTP transfer task list into a single low-priority status notification. start checks
 * notification permission, creates the channel and launches a collector that samples the task
 * flow, reduces it to a NotificationState summary and posts or cancels the notification under one
 * fixed ID. release stops that collector and leaves either nothing or a static summary built from
 * the latest task list. start must run first: if it finds no permission, notificationManager stays
 * null and release does nothing.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Opt-in is needed because Flow.sample is a preview API in kotlinx.coroutines.
 */
@OptIn(FlowPreview::class)
class SftpFileTransferUpdateNotificationInteractor(
    private val applicationContext: Context,
    private val sessionManager: SessionManager,
) {
    companion object {
        /**
         * One fixed ID means every notify replaces the same notification instead of stacking new
         * ones.
         */
        private const val SFTP_TRANSFER_NOTIFICATION_ID = 7321
        private const val SFTP_TRANSFER_CHANNEL_ID = "sftp_transfer_status"
        private const val MAX_PERCENT = 100
        /**
         * Used as the period passed to sample, not as a debounce timeout.
         */
        private const val NOTIFICATION_UPDATE_DEBOUNCE_MS = 500L
    }

    /**
     * Data class equality lets distinctUntilChanged skip updates whose text and progress did not
     * change.
     */
    private data class NotificationState(
        val detailText: String,
        val showProgress: Boolean,
        val progressPercent: Int?,
        val indeterminate: Boolean,
        val ongoing: Boolean,
        val hasAttention: Boolean,
    )

    /**
     * Stays null when permission was missing at start; release relies on that to skip all work.
     */
    private var notificationManager: NotificationManagerCompat? = null
    private var notificationJob: Job? = null

    @SuppressLint("MissingPermission")
    fun start(
        coroutineContext: CoroutineScope,
    ) {
        // Permission is checked once here, and the channel is created only when posting is
        // possible.
        notificationManager = if (hasNotificationPermission()) {
            NotificationManagerCompat.from(applicationContext).apply {
                ensureNotificationChannel()
            }
        } else {
            null
        }

        if (notificationManager == null) {
            return
        }

        notificationJob = coroutineContext.launch {
            // Sampling passes at most the latest task list every 500 ms, and
            // distinctUntilChanged drops states equal to the last one, so rapid progress ticks do
            // not flood the notification manager.
            sessionManager.sftpTaskManager.sftpTransferTasks
                .sample(NOTIFICATION_UPDATE_DEBOUNCE_MS)
                .map { tasks -> buildNotificationState(tasks) }
                .distinctUntilChanged()
                .collectLatest { state ->
                    if (state == null) {
                        // A null state means the task list is empty, so any shown notification is
                        // removed.
                        notificationManager?.cancel(SFTP_TRANSFER_NOTIFICATION_ID)
                    } else {
                        // Rechecked on each emission because the user can revoke permission while
                        // transfers run.
                        if (
                            ContextCompat.checkSelfPermission(
                                applicationContext,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Skips only this emission; distinctUntilChanged has already recorded
                            // the state, so an equal state is not posted again later.
                            return@collectLatest
                        }
                        notificationManager?.notify(
                            SFTP_TRANSFER_NOTIFICATION_ID,
                            buildNotification(state)
                        )
                    }
                }
        }
    }

    /**
     * Cancel then join, so no collector update can arrive after the final notification below and
     * overwrite it.
     */
    suspend fun release() {
        notificationJob?.cancel()
        notificationJob?.join()

        notificationManager?.let { manager ->
            val tasks = sessionManager.sftpTaskManager.sftpTransferTasks.value
            val state = buildNotificationState(tasks)
            // Example: all tasks Completed gives ongoing=false and hasAttention=false, so the
            // notification is removed; one Failed task keeps a summary.
            if (state == null || (!state.ongoing && !state.hasAttention)) {
                manager.cancel(SFTP_TRANSFER_NOTIFICATION_ID)
            } else {
                // Leave a static summary without progress once updates stop
                val terminalState = state.copy(
                    showProgress = false,
                    progressPercent = null,
                    indeterminate = false,
                    ongoing = false
                )
                if (
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Leaves only the let block, so nothing is posted and any earlier notification
                    // stays as it was.
                    return@let
                }
                // With ongoing=false and hasAttention true, setAutoCancel lets a tap dismiss this
                // summary.
                manager.notify(SFTP_TRANSFER_NOTIFICATION_ID, buildNotification(terminalState))
            }
        }
    }

    private fun hasNotificationPermission(): Boolean {
        // On Android 13 and later POST_NOTIFICATIONS is a runtime permission; earlier versions
        // only have the app-level notifications toggle.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        }
    }

    private fun ensureNotificationChannel() {
        // Channels exist only from Android 8.0; older versions post without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val channel = NotificationChannel(
            SFTP_TRANSFER_CHANNEL_ID,
            applicationContext.getString(R.string.sftp_transfer_title),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setShowBadge(false)
            enableLights(false)
            enableVibration(false)
        }

        val manager = applicationContext.getSystemService(NotificationManager::class.java)
        // Creating a channel with an existing ID does not reset the user's settings for it, so
        // calling this on every start is fine.
        manager?.createNotificationChannel(channel)
    }

    /**
     * Maps a NotificationState onto a builder; setOnlyAlertOnce keeps repeated updates under the
     * same ID silent.
     */
    private fun buildNotification(state: NotificationState): Notification {
        val builder = NotificationCompat.Builder(applicationContext, SFTP_TRANSFER_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_statusbar)
            .setContentTitle(applicationContext.getString(R.string.sftp_transfer_title))
            .setContentText(state.detailText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(state.detailText))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .setOngoing(state.ongoing)
            .setAutoCancel(!state.ongoing && state.hasAttention)

        // Three progress modes: spinning bar, determinate percent bar, or no bar.
        if (state.showProgress && state.indeterminate) {
            builder.setProgress(MAX_PERCENT, 0, true)
        } else if (state.showProgress && state.progressPercent != null) {
            builder.setProgress(MAX_PERCENT, state.progressPercent, false)
        } else {
            // Zero max and progress removes a progress bar left by an earlier update with the same
            // ID.
            builder.setProgress(0, 0, false)
        }

        return builder.build()
    }

    /**
     * Returns null only for an empty list; otherwise the counts by status feed both the text and
     * the flags.
     */
    private fun buildNotificationState(tasks: List<SftpTransferTask>): NotificationState? {
        if (tasks.isEmpty()) {
            return null
        }

        val totalTasks = tasks.size
        val completedCount = tasks.count { it.status == TransferTaskStatus.Completed }
        val failedCount = tasks.count { it.status is TransferTaskStatus.Failed }
        val conflictCount = tasks.count { it.status == TransferTaskStatus.Conflict }
        val canceledCount = tasks.count { it.status == TransferTaskStatus.Canceled }
        // Counts every status outside the four listed here, including InProgress. Example: 5 tasks
        // with 2 Completed and 1 Failed give 2 pending.
        val pendingCount = (totalTasks - completedCount - failedCount - conflictCount - canceledCount).coerceAtLeast(0)
        // Only the first InProgress task appears in the text and drives the bar.
        val activeTask = tasks.firstOrNull { it.status is TransferTaskStatus.InProgress }

        val parts = mutableListOf<String>()
        parts.add(
            applicationContext.getString(
                R.string.sftp_transfer_notification_progress_count,
                completedCount,
                totalTasks
            )
        )

        if (activeTask != null) {
            val activePath = activeTask.qualifiedName().asString(applicationContext)
            parts.add(
                applicationContext.getString(
                    R.string.sftp_transfer_notification_active_segment,
                    activeTask.shortTitle(),
                    activePath
                )
            )
        }
        if (failedCount > 0) {
            parts.add(
                applicationContext.getString(
                    R.string.sftp_transfer_notification_failed_segment,
                    failedCount
                )
            )
        }
        if (conflictCount > 0) {
            parts.add(
                applicationContext.getString(
                    R.string.sftp_transfer_notification_conflict_segment,
                    conflictCount
                )
            )
        }
        // Pending work is listed only when no task is running, because the active segment already
        // shows that work is in progress.
        if (pendingCount > 0 && activeTask == null) {
            parts.add(
                applicationContext.getString(
                    R.string.sftp_transfer_notification_pending_segment,
                    pendingCount
                )
            )
        }
        if (parts.isEmpty()) {
            parts.add(applicationContext.getString(R.string.sftp_transfer_notification_completed_segment))
        }

        val hasActiveTasks = activeTask != null
        // coerceIn keeps the bar within 0..100; for example, 130 becomes 100.
        val activeProgress = (activeTask?.status as? TransferTaskStatus.InProgress)?.let { status ->
            status.percent.coerceIn(0, MAX_PERCENT)
        }
        val isIndeterminate = hasActiveTasks && activeProgress == null

        return NotificationState(
            detailText = parts.joinToString(" - ", limit = 4),
            showProgress = hasActiveTasks,
            progressPercent = activeProgress,
            indeterminate = isIndeterminate,
            ongoing = tasks.any { it.status == TransferTaskStatus.Pending || it.status is TransferTaskStatus.InProgress },
            hasAttention = failedCount > 0 || conflictCount > 0
        )
    }
}
