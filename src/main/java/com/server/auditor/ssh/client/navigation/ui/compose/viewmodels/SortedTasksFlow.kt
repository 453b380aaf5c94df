/*
 * A flow of sorted task lists. Each collection subscribes to the upstream and routes every list
 * through SortedTasksCollector, so downstream only sees sorted copies.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedTasksFlow(
    private val upstream: Flow<List<SftpTransferTask>>,
) : Flow<List<SftpTransferTask>> {
    override suspend fun collect(collector: FlowCollector<List<SftpTransferTask>>) {
        upstream.collect(SortedTasksCollector(collector))
    }
}
