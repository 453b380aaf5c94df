package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.emitAll

class ErrorChannelCollector {

    /**
     * Suspends until the converted error flow completes; cancelling the caller stops forwarding.
     */
    suspend fun create(downstream: kotlinx.coroutines.flow.FlowCollector<Any>, session: FileSystemSession) {
        // The error channel is turned into a flow before being forwarded downstream.
        downstream.emitAll(session.errorChannel.receiveAsFlow())
    }
}
