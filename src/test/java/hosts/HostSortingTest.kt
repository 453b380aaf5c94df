/*
 * Checks the hosts list's sort rules without an activity or Robolectric runner. The name sort is
 * checked with and without a search query, groups are sorted by title, and the date comparators
 * are checked in both directions with an undated host present.
 */
package hosts

import app.sorting.HostComparators
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.models.Host
import org.junit.Assert.assertEquals
import org.junit.Test

/** The orders of the hosts list: by name (prefix matches first while searching) and by date. */
class HostSortingTest {

    /**
     * A null alias is allowed. A missing date leaves the host without a sort date, which exercises
     * the undated case.
     */
    private fun host(alias: String?, address: String, date: String? = null) =
        Host(address, alias, null).apply { setSortingByDateField(date) }

    @Test
    fun namesSortIgnoringCaseAndSearchPrefixComesFirst() {
        // These names tell case-sensitive and case-blind sorts apart: by raw character codes
        // "Backup" would come before "alpha.example".
        val hosts = mutableListOf(host("web", "10.0.0.3"), host(null, "alpha.example"), host("Backup", "10.0.0.2"))
        HostSortDefaults.sortHosts(hosts, "")
        // The host with no alias sorts and shows by its address.
        assertEquals(listOf("alpha.example", "Backup", "web"), hosts.map { it.headerText })
        HostSortDefaults.sortHosts(hosts, "we")
        // With the query "we", the prefix match "web" moves to the front, and the rest keep their
        // name order.
        assertEquals(listOf("web", "alpha.example", "Backup"), hosts.map { it.headerText })

        val groups = mutableListOf(GroupDBModel("prod"), GroupDBModel("Dev"))
        HostSortDefaults.sortGroups(groups, "")
        // Groups are ordered by title.
        assertEquals(listOf("Dev", "prod"), groups.map { it.title })
    }

    @Test
    fun dateOrdersPutUndatedHostsLast() {
        val old = host("old", "a", "2024-01-01T10:00:00")
        val new = host("new", "b", "2025-06-01T10:00:00")
        val never = host("never", "c")
        val comparators = HostComparators.comparators
        // Descending gives the newest first, and the undated host comes last rather than first.
        assertEquals(listOf(new, old, never), listOf(never, old, new).sortedWith(comparators.dateDescending))
        // Ascending reverses the dated hosts, but the undated host still comes last.
        assertEquals(listOf(old, new, never), listOf(never, new, old).sortedWith(comparators.dateAscending))
    }
}
