/*
 * Exposes InProgressCollector as a Flow. Each collect runs the upstream task-list flow and passes
 * its lists through the collector, emitting one Boolean per list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressFlow(
    private val upstream: Flow<List<SftpTransferTask>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InProgressCollector(collector))
    }
}
