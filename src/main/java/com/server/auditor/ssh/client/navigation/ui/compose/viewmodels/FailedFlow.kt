/*
 * A flow of Booleans derived from an upstream of task lists. Collecting it collects the upstream
 * through FailedCollector, so one value is emitted per list.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedFlow(
    private val upstream: Flow<List<SftpTransferTask>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FailedCollector(collector))
    }
}
