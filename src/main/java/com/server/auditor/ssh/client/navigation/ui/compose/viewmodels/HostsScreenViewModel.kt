package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.models.Host

/**
 * The hosts screen's view model. Its list state, [HostsScreenState], is what the hosts list
 * builders produce for every hosts/groups list of the app (hosts screen, pickers, new
 * connection and SFTP screens).
 */
class HostsScreenViewModel : ViewModel() {

    /**
     * One built hosts list: its rows ([items]: headers, groups, hosts, recent connections,
     * banners), the search text it was filtered by, the open group (null at the top level),
     * whether the open group's vault may be written to (null at the top level), whether the open
     * group is shared, the selected rows, and the loaded hosts, groups, tags and tag links the
     * rows came from.
     */
    data class HostsScreenState(
        val items: List<HostGroupItem> = emptyList(),
        val query: String = "",
        val groupId: Long? = null,
        val vaultKey: Boolean? = null,
        val isSharedFolder: Boolean = false,
        val selectedItems: List<HostGroupItem> = emptyList(),
        val allHosts: List<Host> = emptyList(),
        val allGroups: List<GroupDBModel> = emptyList(),
        val tags: List<TagDBModel> = emptyList(),
        val tagHosts: List<TagHostDBModel> = emptyList(),
    )
}
