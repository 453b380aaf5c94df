/*
 * A cold Flow adapter: each collect runs the upstream hosts-screen states through a
 * GroupItemsCollector. That collector emits one header-to-rows map per state, using the
 * Application for resources and the view model for its icon and tag use cases.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.app.Application
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupItemsFlow(
    private val upstream: Flow<HostsScreenViewModel.HostsScreenState>,
    private val application: Application,
    private val model: GroupSelectScreenViewModel
) : Flow<Map<GroupsAndHostsHeader, List<GroupHostItemData>>> {

    override suspend fun collect(collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>) {
        upstream.collect(
            GroupItemsCollector(collector, application, model)
        )
    }

}
