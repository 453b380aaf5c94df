/*
 * Starts session logging for one connection and, once the session reports the log finished,
 * records it and queues it for upload. run passes the session the log path, secret key and a
 * listener. The listener launches finishSessionLogWriting on the helper's scope. That method
 * checks the vault setting, marks the last connection ready, checksums the file, inserts a log
 * record and enqueues the upload.
 */
package com.valmenex.termius.libtermius.wrappers

import android.content.Context
import app.helpers.DateUtils
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import terminal.TerminalSession
import logging.SessionLogWritingListener
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class ConfigureSessionLogWriterAction(
    private val helper: TerminalSessionHelper,
    private val activeConnection: ActiveConnection,
    private val sessionLogFileMetaData: TerminalSessionHelper.SessionLogFileMetadata?,
    private val session: TerminalSession
) {

    fun run() {
        // Without metadata, logging is never started and no listener is registered.
        val metadata = sessionLogFileMetaData ?: return
        session.startSessionLog(
            activeConnection.getUUID(),
            metadata.sessionLogFilePath,
            metadata.sessionLogSecretKey,
            object : SessionLogWritingListener {
                override fun onSessionLogWritingFinished() {
                    // The work is moved onto the helper's coroutine scope because the steps that
                    // follow suspend, for example the job join.
                    helper.coroutineScope.launch {
                        finishSessionLogWriting(metadata)
                    }
                }
            })
    }

    private suspend fun finishSessionLogWriting(metadata: TerminalSessionHelper.SessionLogFileMetadata) {
        // The vault setting is resolved on the current thread before anything else runs
        val isVaultLogsSettingEnabled = runBlocking {
            // A connection without a hostId passes a null vault to checkLoggingEnabled.
            val vault = activeConnection.hostId?.let { hostId ->
                helper.getVaultByHostLocalIdUseCase.execute(hostId.toLong())
            }
            helper.isVaultLogsSettingEnabledUseCase.checkLoggingEnabled(vault)
        }
        // When vault logging is off, the written file is left as is, with no record and no upload.
        if (!isVaultLogsSettingEnabled) return
        // The finish time is captured here and stored below as disconnectedAt.
        val recordingStartTime = DateUtils.formatIsoDateTime(Date())
        // Waits for any pending history-record job before lastConnectionId and the stored
        // connection are read.
        helper.createHistoryRecordJob?.join()
        val lastConnectionId = activeConnection.lastConnectionId ?: return
        val lastConnection = helper.lastConnectionsDaoRepository.getLastConnection(lastConnectionId)
            ?.copy(
                lastConnectionLogFileStatus = SessionLogFileStatus.READY_TO_UPLOAD
            ) ?: return
        // The status is saved before the file is found and checksummed, so it stays
        // READY_TO_UPLOAD even if a later step returns early.
        helper.lastConnectionsDaoRepository.updateLastConnection(lastConnection)

        val context: Context = TermiusApplication.getTermiusAppContext()
        val file = helper.sessionLogsStorageRepository.findLogFile(
            context = context,
            fileName = metadata.sessionLogFilename
        ) ?: return
        // A missing file or a null checksum ends processing without a log record or an upload.
        val checksum = helper.calculateSessionLogFileChecksumUseCase.calculateChecksum(file = file)
            ?: return
        helper.createRawSessionLogRecordUseCase.insertSessionLog(
            connection = lastConnection,
            size = session.sessionLogSize,
            disconnectedAt = recordingStartTime,
            checksum = checksum
        )
        // The upload is keyed by the last connection's id and is only queued after the record is
        // inserted.
        helper.sessionLogFileUploadingWorkerRepository.enqueueSessionLogUpload(lastConnection.id)
    }

}
