/*
 * Streams the session's selection mode state into the supplied collector, forwarding each value
 * unchanged until that source ends or fails.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.emitAll

class SelectionModeCollector {

    suspend fun create(downstream: kotlinx.coroutines.flow.FlowCollector<Any>, session: FileSystemSession) {
        downstream.emitAll(session.selectionModeState)
    }
}
