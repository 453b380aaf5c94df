package com.server.auditor.ssh.client.fragments.hostngroups

import app.sorting.HostComparators
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import java.util.Locale

/**
 * The hosts list's default order: by name, ascending. While searching, the names that start with
 * the search text come first.
 */
object HostSortDefaults {

    @JvmField
    val DEFAULT_SORT_TYPE: TermiusSortType = TermiusSortType.ByNameAscending

    @JvmStatic
    fun sortHosts(hosts: MutableList<Host>, query: String) {
        hosts.sortWith(
            compareBy<Host> { !startsWith(it.headerText, query) }
                .then(HostComparators.comparators.nameAscending)
        )
    }

    @JvmStatic
    fun sortGroups(groups: MutableList<GroupDBModel>, query: String) {
        groups.sortWith(
            compareBy<GroupDBModel> { !startsWith(it.title, query) }
                .thenBy { it.title?.lowercase(Locale.ROOT).orEmpty() }
        )
    }

    private fun startsWith(name: String?, query: String): Boolean =
        query.isNotBlank() && name.orEmpty().lowercase(Locale.ROOT).startsWith(query.trim().lowercase(Locale.ROOT))
}
