/*
 * Relays each filter query value from the session to the supplied collector; create returns when
 * that source finishes or fails.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlinx.coroutines.flow.emitAll

class FilterQueryCollector {

    suspend fun create(downstream: kotlinx.coroutines.flow.FlowCollector<Any>, session: FileSystemSession) {
        downstream.emitAll(session.filterQuery)
    }
}
