/*
 * A cold Flow adapter: each collect runs the upstream Boolean values through a VaultNameCollector,
 * turning team membership into a vault name.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VaultNameFlow(
    private val upstream: Flow<Boolean>,
    private val model: GroupSelectScreenViewModel
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            VaultNameCollector(collector, model)
        )
    }

}
