/*
 * Forwards every value from the session's file entries to the supplied collector, suspending the
 * caller while forwarding runs.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.emitAll

class FileEntriesCollector {

    suspend fun create(downstream: kotlinx.coroutines.flow.FlowCollector<Any>, session: FileSystemSession) {
        downstream.emitAll(session.fileEntries)
    }
}
