/*
 * Turns stored hosts, groups and tags into the rows shown on the hosts screen.
 * loadDatabaseSnapshot reads the non-deleted rows on the database dispatcher. buildScreenState
 * then narrows that snapshot to one vault and one group level, sorts it, fills each group's nested
 * host count and flattens the result into header, group and host rows that carry live session
 * flags. applySearchQuery runs afterwards on a built state and filters its item list by
 * whitespace-separated terms. The raw snapshot lists travel inside the returned state so that
 * search can still reach tags and tag links.
 */
package app.hosts.search

import app.assist.HostListConverter
import app.hosts.search.HostListLoader.HostScreenDBItems
import app.groups.TagsHelper
import app.team.sync2.GetTeamAccessStatusUseCase
import app.vaults.ui.VaultKeyService
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HeaderItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import db.models.VaultDbModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ssh.ActiveSessionHolder
import storage.VaultRepository
import teamaccess.TeamAccessChecks
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import java.util.Locale

/**
 * The collaborators with defaults fall back to app-wide singletons and helpers; the database
 * adapters, the dispatcher and the team access use case must be supplied.
 */
class HostsListBuilder(
    private val hostsDBAdapter: HostsDBAdapter,
    private val hostDBRepositoryOptimized: HostListConverter,
    private val groupDBAdapter: GroupDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val tagsHelper: TagsHelper = TagsHelper(),
    private val vaultsPermissionsHelper: VaultKeyService = VaultKeyService(VaultRepository.instance),
    private val sessionManager: SessionManager = SessionManager.getInstance(),
    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase,
) {

    /**
     * All four reads run inside one withContext on dbDispatcher, so a caller on any thread gets a
     * complete snapshot. Only hosts go through the converter; groups, tags and tag links are
     * returned as the adapters give them.
     */
    suspend fun loadDatabaseSnapshot(): HostScreenDBItems = withContext(dbDispatcher) {
        HostScreenDBItems(
            hostDBRepositoryOptimized.convertHosts(hostsDBAdapter.itemListWhichNotDeleted),
            groupDBAdapter.itemListWhichNotDeleted,
            tagDBAdapter.itemListWhichNotDeleted,
            tagHostDBAdapter.itemListWhichNotDeleted,
        )
    }

    suspend fun buildScreenState(
        items: HostScreenDBItems,
        groupId: Long?,
        vaultId: VaultKeyId,
        vaults: List<VaultDbModel>,
        searchQuery: String,
    ): HostsScreenViewModel.HostsScreenState {
        // May become null, which means the top level is shown.
        val currentGroupId = resolveVisibleGroupId(groupId, items.allGroups, vaults)
        // Keeps only groups of the selected vault whose parent is the current group; with a null
        // id these are the groups that have no parent.
        val visibleGroups = filterGroupsByParent(items.allGroups.filter { it.vaultKeyId == vaultId }, currentGroupId)
            .toMutableList()
        // Sorts the list in place for the current search query
        HostSortDefaults.sortGroups(visibleGroups, searchQuery)
        // At the top level getDescendantGroups returns an empty list, and filterHostsByGroups
        // treats that as no filter, so every SSH host of the vault is listed whether or not it has
        // a group. Inside a group, hosts of that group and of all its descendants are kept.
        val visibleHosts = filterHostsByGroups(
            items.allHosts.filter { it.vaultKeyId == vaultId },
            getDescendantGroups(items.allGroups, currentGroupId),
        )
            .filter { it.type == ConnectionType.ssh }
            .toMutableList()
        HostSortDefaults.sortHosts(visibleHosts, searchQuery)

        // Counting uses visibleHosts, so only SSH hosts that passed the filters above add to a
        // group's count.
        val vaultGroups = items.allGroups.filter { it.vaultKeyId == vaultId }
        for (group in visibleGroups) {
            group.countAllNestedHosts = countNestedHosts(group, visibleHosts, vaultGroups)
        }
        // The query is reset to an empty string. The vault key flag is null when no group is
        // selected or the id matches no group, and the shared flag is true only if the selected
        // group is shared.
        return HostsScreenViewModel.HostsScreenState(
            buildListItems(visibleHosts, visibleGroups),
            "",
            currentGroupId,
            currentGroupId?.let { targetGroupId ->
                items.allGroups.find { group -> group.idInDatabase == targetGroupId }
            }?.let {
                vaultsPermissionsHelper.canUseVaultKey(it.vaultKeyId)
            },
            currentGroupId?.let { targetGroupId ->
                items.allGroups.any { group -> group.idInDatabase == targetGroupId && group.isShared }
            } ?: false,
            allHosts = items.allHosts,
            allGroups = items.allGroups,
            tags = items.tags,
            tagHosts = items.tagHosts,
        )
    }

    /**
     * Filters state.items as they stand, not allHosts, and an empty query hands those items back
     * unchanged.
     */
    suspend fun applySearchQuery(
        state: HostsScreenViewModel.HostsScreenState,
        searchQuery: String,
    ): HostsScreenViewModel.HostsScreenState =
        state.copy(
            items = searchItems(
                state.items,
                searchQuery,
                state.tags,
                state.tagHosts,
            ),
            query = searchQuery,
        )

    private fun resolveVisibleGroupId(
        groupId: Long?,
        allGroups: List<GroupDBModel>,
        vaults: List<VaultDbModel>,
    ): Long? {
        // With only a personal vault and restricted team access, always show the root level
        if (vaults.size == 1 && VaultTypeChecks.isPersonal(vaults.single()) &&
            TeamAccessChecks.hasRestrictedAccess(getTeamAccessStatusUseCase.accessStatus)
        ) {
            // Ignores the requested group, so the caller shows the top level.
            return null
        }

        // The id is kept only when some group in allGroups, from any vault, has it; an unknown id
        // falls back to the top level.
        return groupId?.takeIf { currentGroupId ->
            allGroups.any { group -> group.idInDatabase == currentGroupId }
        }
    }

    private fun buildListItems(
        hosts: List<Host>,
        groups: List<GroupDBModel>,
    ): List<HostGroupItem> {
        val result = mutableListOf<HostGroupItem>()
        val groupHeader = HeaderItem(TermiusApplication.getAppContext().getString(R.string.section_header_groups))
        val groupItems = groups.map { group -> GroupItem(group) as HostGroupItem }
        // The groups header is added only when there is at least one group, so an empty level
        // shows no groups section.
        if (groupItems.isNotEmpty()) {
            result.add(groupHeader)
            result.addAll(groupItems)
        }

        // Held in a nullable var so it is added just before the first host and then cleared; with
        // no hosts there is no hosts header.
        var hostHeader: HeaderItem? = HeaderItem(TermiusApplication.getAppContext().getString(R.string.section_header_hosts))
        val connections = sessionManager.activeTerminalConnection
        for (host in hosts) {
            if (hostHeader != null) {
                result.add(hostHeader)
                hostHeader = null
            }
            // Connections with a null hostId never match any host.
            val hostConnections = connections.filter { connection ->
                connection.hostId != null && connection.hostId == host.id
            }
            result.add(
                HostItem(
                    host,
                    hostConnections.size,
                    hostConnections.any { connection ->
                        val holder = holderOf(connection)
                        // True when a connection has a session holder whose state is missing or
                        // not connected. A connection with no holder adds to the count but sets
                        // neither flag.
                        holder != null && holder.sessionState?.isConnected != true
                    },
                    hostConnections.any { connection ->
                        holderOf(connection)?.sessionState?.isConnected == true
                    },
                ),
            )
        }
        return result
    }

    private suspend fun searchItems(
        items: List<HostGroupItem>,
        searchQuery: String,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>,
    ): List<HostGroupItem> {
        // Lowercasing uses the English locale, while the match helpers lowercase the fields with
        // Locale.ROOT.
        val normalizedQuery = searchQuery.lowercase(Locale.ENGLISH)
        val queryTerms = if (normalizedQuery.isEmpty()) {
            emptyList()
        } else {
            // A query with leading whitespace, such as " web", splits into "" and "web"; the empty
            // term is contained in every string, so it never excludes anything.
            normalizedQuery.split("\\s+".toRegex())
        }
        return filterItemsByTerms(items, queryTerms, tags, tagHosts)
    }

    private fun filterGroupsByParent(
        groups: List<GroupDBModel>,
        groupId: Long?,
    ): List<GroupDBModel> = groups.filter { it.parentGroupId == groupId }

    private fun filterHostsByGroups(
        hosts: List<Host>,
        groupIds: List<Long>,
    ): List<Host> {
        val result = ArrayList<Host>(hosts.size)
        // An empty id list means no group filter, so every host is returned, including hosts
        // without a group.
        if (groupIds.isEmpty()) {
            result.addAll(hosts)
            return result
        }

        for (host in hosts) {
            // When filtering by groups, hosts with no group are dropped.
            val hostGroup = host.group ?: continue
            for (groupId in groupIds) {
                if (groupId == hostGroup.idInDatabase) {
                    result.add(host)
                }
            }
        }
        return result
    }

    private fun getDescendantGroups(
        allGroups: List<GroupDBModel>,
        groupId: Long?,
    ): List<Long> = if (groupId != null) {
        collectDescendantGroupIds(allGroups, groupId)
    } else {
        emptyList()
    }

    /**
     * Breadth-first walk that starts with the root itself. Example: root 1 has children 2 and 3,
     * and 2 has child 4, so the result is [1, 2, 3, 4].
     */
    private fun collectDescendantGroupIds(
        allGroups: List<GroupDBModel>,
        rootGroupId: Long,
    ): List<Long> {
        val result = ArrayList<Long>()
        val queue = ArrayList<Long>().apply { add(rootGroupId) }

        while (queue.isNotEmpty()) {
            val current = queue.first()
            result.add(current)
            // The head is removed after it is read, and its children are appended at the tail,
            // which keeps the breadth-first order.
            queue.removeAt(0)
            for (group in allGroups) {
                if (current == group.parentGroupId) {
                    queue.add(group.idInDatabase)
                }
            }
        }
        return result
    }

    private suspend fun filterItemsByTerms(
        items: List<HostGroupItem>,
        terms: List<String>,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>,
    ): List<HostGroupItem> = buildList {
        // With no terms the input is returned as is, headers included.
        if (terms.isEmpty()) {
            addAll(items)
            return@buildList
        }

        var hasHosts = false
        var hasGroups = false
        // An array is needed because the terms are later spread into the vararg of
        // buildSearchText.
        val queryTerms = terms.toTypedArray()
        // Items that are neither hosts nor groups, such as the input headers, are dropped. New
        // headers with fixed titles are inserted just before the first match of each kind, so the
        // section order follows the input order.
        for (item in items) {
            when (item) {
                is HostItem -> {
                    // contains compares by equality, so an item equal to one already added is
                    // skipped.
                    if (hostMatchesTerms(item, tags, tagHosts, queryTerms) && !contains(item)) {
                        if (!hasHosts) {
                            add(HeaderItem("Hosts"))
                            hasHosts = true
                        }
                        add(item)
                    }
                }

                is GroupItem -> {
                    if (groupMatchesTerms(item, queryTerms) && !contains(item)) {
                        if (!hasGroups) {
                            add(HeaderItem("Groups"))
                            hasGroups = true
                        }
                        add(item)
                    }
                }
            }
        }
    }

    private fun hostMatchesTerms(
        item: HostItem,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>,
        terms: Array<String>,
    ): Boolean {
        val connection = item.connection
        // Builds extra searchable text for the host from its tag links and tags.
        val additionalInfo = tagsHelper.buildSearchText(connection, tagHosts, tags, *terms).toString()
        val alias = connection.alias

        // Every term must appear in at least one of the three fields, but different terms may
        // match different fields; a term can match the extra text while another matches the
        // address.
        return terms.all { term ->
            additionalInfo.lowercase(Locale.ROOT).contains(term) ||
                connection.host.lowercase(Locale.ROOT).contains(term) ||
                alias?.lowercase(Locale.ROOT)?.contains(term) == true
        }
    }

    private fun groupMatchesTerms(
        item: GroupItem,
        terms: Array<String>,
    ): Boolean {
        for (term in terms) {
            // Every term must appear in the title; one missing term rejects the group.
            if (!item.group.title.lowercase(Locale.ROOT).contains(term)) {
                return false
            }
        }
        return true
    }

    /**
     * The connection id is converted to Int before the holder lookup.
     */
    private fun holderOf(connection: BaseConnection): ActiveSessionHolder? =
        sessionManager.getTerminalConnectionHolder(connection.id.toInt())

    private fun updateNestedHostCounts(
        groups: List<GroupDBModel>,
        hosts: List<Host>,
    ) {
        for (group in groups) {
            group.countAllNestedHosts = countNestedHosts(group, hosts, groups)
        }
    }

    private fun countNestedHosts(
        group: GroupDBModel,
        hosts: List<Host>,
        groups: List<GroupDBModel>,
    ): Int {
        var count = 0
        for (host in hosts) {
            val hostGroup = host.group
            // count is incremented only for hosts whose group is this group, because of
            // short-circuiting. It throws if the increment wraps to a negative value.
            if (hostGroup != null && hostGroup.idInDatabase == group.idInDatabase && ++count < 0) {
                throw ArithmeticException("Count overflow has happened.")
            }
        }

        // Recursion only walks the `groups` list passed in. From `buildScreenState` that is every
        // group in the selected vault, so the result covers hosts in `hosts` whose group is this
        // group or a nested group in that same list.
        for (nestedGroup in groups.filter { it.parentGroupId == group.idInDatabase }) {
            // Adds the totals of the direct children, each of which in turn counts its own
            // subtree.
            count += countNestedHosts(nestedGroup, hosts, groups)
        }
        return count
    }
}
