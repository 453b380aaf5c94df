package com.server.auditor.ssh.client.fragments.hostngroups

import app.sorting.HostComparators
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import java.util.Locale

/**
 * The hosts list's orders: by name (the default, ascending) or by date, as the top bar's sort
 * picks. Groups carry no date: they go by name, Z first only for Name Z–A. While searching, the
 * names that start with the search text come first.
 */
object HostSortDefaults {

    @JvmField
    val DEFAULT_SORT_TYPE: TermiusSortType = TermiusSortType.ByNameAscending

    @JvmStatic
    @JvmOverloads
    fun sortHosts(hosts: MutableList<Host>, query: String, sortType: TermiusSortType = DEFAULT_SORT_TYPE) {
        val comparators = HostComparators.comparators
        hosts.sortWith(
            compareBy<Host> { !startsWith(it.headerText, query) }.then(
                when (sortType) {
                    TermiusSortType.ByNameAscending -> comparators.nameAscending
                    TermiusSortType.ByNameDescending -> comparators.nameDescending
                    TermiusSortType.ByDateAscending -> comparators.dateAscending
                    TermiusSortType.ByDateDescending -> comparators.dateDescending
                }
            )
        )
    }

    @JvmStatic
    @JvmOverloads
    fun sortGroups(groups: MutableList<GroupDBModel>, query: String, sortType: TermiusSortType = DEFAULT_SORT_TYPE) {
        val byName = compareBy<GroupDBModel> { it.title?.lowercase(Locale.ROOT).orEmpty() }
        groups.sortWith(
            compareBy<GroupDBModel> { !startsWith(it.title, query) }
                .then(if (sortType == TermiusSortType.ByNameDescending) byName.reversed() else byName)
        )
    }

    private fun startsWith(name: String?, query: String): Boolean =
        query.isNotBlank() && name.orEmpty().lowercase(Locale.ROOT).startsWith(query.trim().lowercase(Locale.ROOT))
}
