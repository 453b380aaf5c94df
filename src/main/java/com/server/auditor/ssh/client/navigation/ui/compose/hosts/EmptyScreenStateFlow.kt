/*
 * A cold Flow adapter: each collect subscribes to the upstream hosts-screen states through an
 * EmptyScreenStateCollector, so nothing is computed until something collects it.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import vault.VaultAccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyScreenStateFlow(
    private val upstream: Flow<HostsScreenViewModel.HostsScreenState>,
    private val model: GroupSelectScreenViewModel
) : Flow<VaultAccessState> {

    override suspend fun collect(collector: FlowCollector<VaultAccessState>) {
        upstream.collect(
            EmptyScreenStateCollector(collector, model)
        )
    }

}
