/*
 * Saves a history record through the helper's use case, passing the session log file name and its
 * secret key encoded as Base64 text, or nulls when there is no log metadata.
 */
package com.valmenex.termius.libtermius.wrappers

import android.util.Base64

import com.server.auditor.ssh.client.models.ActiveConnection

suspend fun TerminalSessionHelper.saveHistoryRecord(
    connection: ActiveConnection,
    metadata: TerminalSessionHelper.SessionLogFileMetadata?,
) {
    // Metadata without a secret key yields the file name with a null key.
    val (sessionLogFilename, sessionLogSecretKeyBase64) = if (metadata != null) {
        Pair(
            metadata.sessionLogFilename,
            metadata.sessionLogSecretKey?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        )
    } else {
        Pair(null, null)
    }
    createHistoryRecordUseCase.execute(
        connection = connection,
        filename = sessionLogFilename,
        key = sessionLogSecretKeyBase64
    )
}
