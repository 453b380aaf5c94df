/*
 * A cold flow over an upstream of task lists. Each collect subscribes to the upstream once and
 * maps every list through ConflictTaskCollector into a ConflictTaskResult.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConflictTaskFlow(
    private val upstream: Flow<List<SftpTransferTask>>,
) : Flow<ConflictTaskResult> {
    override suspend fun collect(collector: FlowCollector<ConflictTaskResult>) {
        upstream.collect(ConflictTaskCollector(collector))
    }
}
