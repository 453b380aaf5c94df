/*
 * Converts each hosts-screen state into display rows grouped under headers. Group items become
 * rows with a host-count subtitle and the group icon. Host items become rows whose subtitle is the
 * connection's tag text and whose icon comes from the view model's use case, chosen by OS type.
 * The header-to-rows map is then sent to the downstream collector.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.app.Application
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import app.ui.hosticon.HostIcon
import kotlinx.coroutines.flow.FlowCollector
import java.text.MessageFormat

class GroupItemsCollector(
    private val collector: FlowCollector<Map<GroupsAndHostsHeader, List<GroupHostItemData>>>,
    private val application: Application,
    private val model: GroupSelectScreenViewModel
) : FlowCollector<HostsScreenViewModel.HostsScreenState> {

    override suspend fun emit(value: HostsScreenViewModel.HostsScreenState) {
        // The hosts_plurals resource is used as a MessageFormat pattern and filled with the count
        // of all nested hosts, so the plural wording lives in resources. Rows keep the order of
        // value.items.
        val groups = value.items
            .filterIsInstance<GroupItem>()
            .map { group ->
                GroupHostItemData(
                    id = group.group.idInDatabase,
                    itemType = "GROUP_ITEM_TYPE",
                    title = group.group.title,
                    subtitle = MessageFormat.format(
                        application.resources.getString(
                            R.string.hosts_plurals
                        ),
                        group.group.countAllNestedHosts
                    ),
                    hostIcon = HostIcon.GroupIcon.INSTANCE,
                )
            }

        // A null headerText becomes an empty title. Tags are resolved against the tags and
        // tag-host links carried in the same state.
        val hosts = value.items
            .filterIsInstance<HostItem>()
            .map { host ->
                GroupHostItemData(
                    id = host.connection.id,
                    itemType = "HOST_ITEM_TYPE",
                    title = host.connection.headerText ?: "",
                    subtitle = model.getConnectionTagsUseCase.getConnectionTags(
                        application,
                        host.connection,
                        value.tags,
                        value.tagHosts
                    ),
                    hostIcon = model.getHostIconUseCase(host.connection.osModelType),
                )
            }

        // A header is added only for a non-empty section, so a state with no items yields an empty
        // map. mutableMapOf keeps insertion order and toMap preserves it, so Groups always
        // precedes Hosts.
        collector.emit(mutableMapOf<GroupsAndHostsHeader, List<GroupHostItemData>>().apply {
            if (groups.isNotEmpty()) put(GroupsAndHostsHeader("Groups"), groups)
            if (hosts.isNotEmpty()) put(GroupsAndHostsHeader("Hosts"), hosts)
        }.toMap())
    }

}
