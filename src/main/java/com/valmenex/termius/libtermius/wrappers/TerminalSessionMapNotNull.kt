/*
 * Adapts a flow of tab bar states into a flow of selected-connection data. Each collection
 * subscribes to the upstream flow and routes every state through a
 * TerminalSessionMapNotNullCollector, which emits one value per state.
 */
package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminalSessionMapNotNull(private val upstream: Flow<TabBarState>): Flow<SelectedConnectionData> {

    override suspend fun collect(collector: FlowCollector<SelectedConnectionData>) {
        upstream.collect(TerminalSessionMapNotNullCollector(collector))
    }
}
