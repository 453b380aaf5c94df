/*
 * Turns database rows for hosts, groups and tags into the list that a hosts screen shows, and
 * narrows that list for a search query. loadDbItems reads the non-deleted rows on the database
 * dispatcher. buildScreenState then resolves which group is open, scopes groups and hosts to it by
 * vault key and by picker or strict mode, sorts them, and lays out sections with recent
 * connections, banners and live session status. applySearch later runs over the items of a built
 * state and keeps only entries whose text contains every query term, adding fresh section headers.
 * Each time a state is built, the group models are changed in place to hold nested host counts.
 */
package app.hosts.search

import app.assist.HostListConverter
import app.groups.TagsHelper
import app.team.access.TeamAccessPolicy
import app.team.sync2.GetTeamAccessStatusUseCase
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import app.vaults.filter.VaultFilter
import app.vaults.ui.VaultKeyService
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagDBAdapter
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.ConnectionEntry
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.GroupPickerInteractor
import com.server.auditor.ssh.client.fragments.hostngroups.HeaderItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.server.auditor.ssh.client.fragments.hostngroups.SessionLogsStorageRepository
import com.server.auditor.ssh.client.fragments.hostngroups.SyncServiceWatchRepo
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.connections.data.RecentConnection
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.ui.vaults.data.isAnyVault
import com.server.auditor.ssh.client.ui.vaults.data.keyIdOf
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import db.models.VaultDbModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.VaultRepository
import java.util.Locale

/**
 * Every call takes its inputs as parameters, and the only field with its own state is the
 * converter, so one instance can build states for different groups and modes.
 */
class HostListLoader(
    private val hostsDBAdapter: HostsDBAdapter,
    private val groupDBAdapter: GroupDBAdapter,
    private val tagDBAdapter: TagDBAdapter,
    private val tagHostDBAdapter: TagHostDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultFilter,
    private val termiusStorage: TermiusStorage,
    private val tagsHelper: TagsHelper = TagsHelper(),
    private val groupPickerInteractor: GroupPickerInteractor = GroupPickerInteractor(),
    private val vaultsPermissionsHelper: VaultKeyService = VaultKeyService(VaultRepository.getInstance()),
    private val sessionManager: SessionManager = SessionManager.getInstance(),
    private val getTeamAccessStatusUseCase: GetTeamAccessStatusUseCase,
) {

    /**
     * Used only to turn the raw host rows into Host models in loadDbItems.
     */
    private val filterState = HostListConverter()

    /**
     * Snapshot of raw rows that loadDbItems returns and buildScreenState takes back in; the
     * default empty lists let an empty snapshot exist before any load.
     */
    data class HostScreenDBItems(
        val allHosts: List<Host> = emptyList(),
        val allGroups: List<GroupDBModel> = emptyList(),
        val tags: List<TagDBModel> = emptyList(),
        val tagHosts: List<TagHostDBModel> = emptyList()
    )

    /**
     * Runs all four adapter reads on dbDispatcher; each !! throws if an adapter returns a null
     * list instead of an empty one.
     */
    suspend fun loadDbItems(): HostScreenDBItems = withContext(dbDispatcher) {
            val allHosts = filterState.convertHosts(hostsDBAdapter.itemListWhichNotDeleted!!)
            HostScreenDBItems(
                allHosts = allHosts,
                allGroups = groupDBAdapter.itemListWhichNotDeleted!!,
                tags = tagDBAdapter.itemListWhichNotDeleted!!,
                tagHosts = tagHostDBAdapter.itemListWhichNotDeleted!!,
            )
        }

    /**
     * Order matters here: nested counts are written first, the open group id is resolved before
     * groups and hosts are scoped to it, and items are laid out from the already sorted lists. In
     * picker mode no hosts are listed, only groups. The query argument only feeds sorting, and the
     * returned state always carries an empty query until applySearch fills it in.
     */
    suspend fun buildScreenState(
        dbItems: HostScreenDBItems,
        recents: List<RecentConnection> = emptyList(),
        groupId: Long?,
        searchActive: Boolean,
        excludedHosts: List<Host>,
        pickerMode: Boolean,
        strictFilter: Boolean,
        hideBanners: Boolean,
        excludeGroupId: Long?,
        vaultKeyIdSpecification: VaultKeyIdSpecification,
        vaults: List<VaultDbModel>,
        showTeamBanner: Boolean = false,
        query: String,
        selectedItems: List<HostGroupItem> = emptyList(),
        sortType: TermiusSortType = HostSortDefaults.DEFAULT_SORT_TYPE,
    ): HostsScreenViewModel.HostsScreenState {
        val allHosts = dbItems.allHosts
        val allGroups = dbItems.allGroups
        val tags = dbItems.tags
        val tagHosts = dbItems.tagHosts

        // Counts are written on every group model in the snapshot, so they include all hosts,
        // before any vault or mode filtering.
        updateNestedHostCounts(allGroups, allHosts)

        // May be null even when groupId is not: an id missing from allGroups, or the local-only
        // access case, falls back to the root.
        val checkedGroupId = resolveGroupId(groupId, allGroups, vaults)
        val vaultAwareGroups = filterEntityHelper.filterGroups(vaults, allGroups)
        val sortedGroups: List<GroupDBModel> = filterGroups(
            groups = vaultAwareGroups,
            parentId = checkedGroupId,
            pickerMode = pickerMode,
            strictFilter = strictFilter,
            excludeGroupId = excludeGroupId,
            vaultKeyIdSpecification = vaultKeyIdSpecification
        ).orEmpty().toMutableList().also { HostSortDefaults.sortGroups(it, query, sortType) }.orEmpty()

        val sortedHosts: List<Host> = if (pickerMode) {
            emptyList()
        } else {
            // The descendant list includes the open group itself, so hosts directly inside it are
            // kept; at the root the list is empty and filterHosts keeps every host.
            val descendantIds = descendantIdsOf(allGroups, checkedGroupId).orEmpty()
            val vaultAwareHosts = filterEntityHelper.filterDbHosts(vaults, allHosts).orEmpty().toMutableList()
            filterHosts(
                hosts = vaultAwareHosts,
                descendantIds = descendantIds,
                excludedHosts = excludedHosts,
                strictFilter = strictFilter,
                vaultKeyIdSpecification = vaultKeyIdSpecification
            ).filter { host ->
                // Strict filtering keeps only SSH hosts that don't use Mosh.
                if (!strictFilter) return@filter true
                if (host.type != ConnectionType.ssh) return@filter false
                // A null sshProperties counts as not using Mosh, so such an SSH host stays in the
                // list.
                val props: SshProperties? = host.sshProperties
                !(props != null && props.isUseMosh)
            }.orEmpty().toMutableList().also { HostSortDefaults.sortHosts(it, query, sortType) }
        }

        val items = buildItems(
            hosts = sortedHosts,
            groups = sortedGroups.orEmpty(),
            recents = recents,
            groupId = checkedGroupId,
            searchActive = searchActive,
            hideBanners = hideBanners,
            showTeamBanner = showTeamBanner
        )

        // Null at the root or when the open group is not found; otherwise it is the result of
        // canUseVaultKey for that group's vault key.
        val vaultKey = checkedGroupId
            ?.let { parentId ->
                allGroups.firstOrNull { it?.idInDatabase == parentId }
            }
            ?.let {
                vaultsPermissionsHelper.canUseVaultKey(it.vaultKeyId)
            }

        // True only when the open group exists in allGroups and is marked shared.
        val isSharedFolder = checkedGroupId != null && allGroups.any {
            it?.idInDatabase == checkedGroupId && it.isShared
        }

        return HostsScreenViewModel.HostsScreenState(
            items = items,
            query = "",
            groupId = checkedGroupId,
            vaultKey = vaultKey,
            isSharedFolder = isSharedFolder,
            selectedItems = selectedItems,
            allHosts = allHosts,
            allGroups = allGroups,
            tags = tags,
            tagHosts = tagHosts,
        )
    }

    /**
     * Searches whatever items the given state holds. Headers and banners in it match nothing and
     * drop out, and matchTerms adds fresh headers. Every other field is copied unchanged apart
     * from the query.
     */
    suspend fun applySearch(state: HostsScreenViewModel.HostsScreenState, query: String): HostsScreenViewModel.HostsScreenState {
        val filteredItems = filterItems(
            items = state.items,
            query = query,
            tags = state.tags,
            tagHosts = state.tagHosts
        )
        return state.copy(items = filteredItems, query = query)
    }

    @Suppress("LongParameterList")
    private suspend fun filterItems(
        items: List<HostGroupItem>?,
        query: String,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>
    ): List<HostGroupItem> {
        val result = mutableListOf<HostGroupItem>()
        // An empty query keeps every item.
        val normalizedQuery = query.lowercase(Locale.ENGLISH)
        // With no terms, matchTerms returns the items in their original order, headers and banners
        // included, and adds no new headers.
        if (normalizedQuery.isEmpty()) {
            result.addAll(matchTerms(items, emptyList(), emptyList(), emptyList()))
            return result
        }
        // Splits on runs of whitespace, so "web  prod" gives the terms web and prod. A leading
        // space yields an empty first term, which every text contains.
        val terms = normalizedQuery.split("\\s+".toRegex())
        result.addAll(matchTerms(items, terms, tags, tagHosts))
        return result
    }

    @Suppress("LongParameterList")
    private fun filterGroups(
        groups: List<GroupDBModel>?,
        parentId: Long?,
        pickerMode: Boolean,
        strictFilter: Boolean,
        excludeGroupId: Long?,
        vaultKeyIdSpecification: VaultKeyIdSpecification
    ): List<GroupDBModel>? {
        val specification = vaultKeyIdSpecification
        val targetKeyId = specification.keyIdOf()
        // This is false whenever the specification yields no key id.
        val isTargetLocal = targetKeyId?.let { VaultUtils.isLocal(it) } ?: false

        // Keeps only direct children of parentId, or top-level groups when parentId is null;
        // deeper descendants are not listed.
        val parentScope = groups?.filter { group ->
            (parentId == null && group?.parentGroupId == null) ||
                (parentId != null && parentId == group?.parentGroupId)
        }.orEmpty().toMutableList()

        // Outside picker and strict mode, every group in scope is kept. Otherwise the group equal
        // to excludeGroupId is dropped. A remaining group is kept only when its vault key equals
        // the target key, when the specification accepts any vault, or when shouldIncludeVault
        // allows its key for a local or non-local target.
        val filtered = parentScope.filter { group ->
            val shouldPreserve = !(pickerMode || strictFilter) ||
                (!(excludeGroupId != null && excludeGroupId == group?.idInDatabase) &&
                    ((targetKeyId != null && targetKeyId == group?.vaultKeyId) ||
                        specification.isAnyVault ||
                        VaultFilter.COMPANION.shouldIncludeVault(
                            group.vaultKeyId,
                            isTargetLocal
                        )))
            shouldPreserve
        }
        // In picker mode, groupPickerInteractor applies a last filtering pass to the list.
        return if (pickerMode) groupPickerInteractor.filterAvailable(filtered) else filtered
    }

    @Suppress("LongParameterList")
    private fun filterHosts(
        hosts: MutableList<Host>?,
        descendantIds: List<Long>,
        excludedHosts: List<Host>,
        strictFilter: Boolean,
        vaultKeyIdSpecification: VaultKeyIdSpecification
    ): List<Host> {
        val specification = vaultKeyIdSpecification
        val targetKeyId = specification.keyIdOf()
        val isTargetLocal = targetKeyId?.let { VaultUtils.isLocal(it) } ?: false

        // Removes hosts by equality and changes the passed list in place; buildScreenState passes
        // a fresh mutable copy.
        excludedHosts.forEach { excluded ->
            hosts?.removeAll { host -> host == excluded }
        }

        val scope = mutableListOf<Host>()
        if (descendantIds.isEmpty()) {
            hosts?.let { scope.addAll(it) }
        } else {
            // Example: viewing group 5 whose child is 7 gives descendantIds [5, 7], so hosts in
            // group 7 appear too. Hosts with no group are left out once a group is open.
            hosts?.forEach { host ->
                host.group?.let { group ->
                    descendantIds.forEach { groupId ->
                        if (groupId == group.idInDatabase) {
                            scope.add(host)
                        }
                    }
                }
            }
        }

        // Vault filtering applies only in strict mode, with the same three acceptance rules as
        // filterGroups.
        return scope.filter { host ->
            !(strictFilter) ||
                (targetKeyId != null && targetKeyId == host.vaultKeyId) ||
                specification.isAnyVault ||
                VaultFilter.COMPANION.shouldIncludeVault(
                    host.vaultKeyId,
                    isTargetLocal
                )
        }
    }

    /**
     * Walks the tree breadth first. Each popped id is recorded, and every group naming it as
     * parent is queued. The result starts with groupId itself, so the tree 5 → 7 → 9 gives [5, 7,
     * 9]. Each pop scans the whole group list.
     */
    private fun collectDescendantGroupIds(groups: List<GroupDBModel>?, groupId: Long): List<Long> {
        val result = mutableListOf<Long>()
        val queue = mutableListOf<Long>()
        queue.add(groupId)
        while (queue.isNotEmpty()) {
            val parent = queue.first()
            result.add(parent)
            queue.removeAt(0)

            groups.orEmpty().forEach { group ->
                if (parent == group?.parentGroupId) {
                    queue.add(group.idInDatabase)
                }
            }
        }
        return result
    }

    private fun descendantIdsOf(groups: List<GroupDBModel>?, groupId: Long?): List<Long>? {
        // A null groupId means the root, which gives an empty list without walking the tree.
        if (groupId == null) return emptyList()
        return collectDescendantGroupIds(groups, groupId)
    }

    private fun resolveGroupId(groupId: Long?, groups: List<GroupDBModel>, vaults: List<VaultDbModel>): Long? {
        // A single local vault under restricted team access always opens at the root.
        val isLocalOnlyAccess = vaults.size == 1 &&
            VaultTypeChecks.isLocal(vaults.single()) &&
            TeamAccessPolicy.isRestricted(getTeamAccessStatusUseCase.getAccessStatus())
        if (isLocalOnlyAccess) return null

        // An id that is not among the groups resolves to null, so a stale or deleted group id
        // opens the root.
        val resolvedGroupId = groupId?.takeIf { targetId ->
            groups.any { it.idInDatabase == targetId }
        }

        return resolvedGroupId
    }

    /**
     * Assigns to each model directly, and the same models end up in the returned state's
     * allGroups.
     */
    private fun updateNestedHostCounts(items: List<GroupDBModel>?, hosts: List<Host>) {
        items?.forEach { ghi ->
            ghi?.countAllNestedHosts = countNestedHosts(ghi, hosts, items)
        }
    }

    private fun countNestedHosts(
        group: GroupDBModel,
        hosts: List<Host>?,
        totalGroups: List<GroupDBModel>?
    ): Int {
        // Counts the hosts whose group is this one, then adds the full recursive count of each
        // child group. Example: group A holding 2 hosts, with a child B holding 3 hosts, gives A a
        // count of 5 and B a count of 3.
        var count = 0
        hosts.orEmpty().forEach { host ->
            if (host?.group?.idInDatabase == group.idInDatabase) {
                count++
            }
        }
        totalGroups?.forEach { model ->
            if (model?.parentGroupId == group.idInDatabase) {
                count += countNestedHosts(model, hosts, totalGroups)
            }
        }
        return count
    }

    private fun matchTerms(
        items: List<HostGroupItem>?,
        terms: List<String>,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>
    ): List<HostGroupItem> {
        val result = mutableListOf<HostGroupItem>()
        var hostsHeaderAdded = false
        var groupsHeaderAdded = false
        var connectionsHeaderAdded = false
        // With no terms, the items pass through exactly as given.
        if (terms.isEmpty()) {
            items?.let { result.addAll(it) }
            return result
        }
        val termArray = terms.toTypedArray()
        // Items are visited in list order. Each kind gets its own header the first time one of its
        // items matches, placed just before that item. Items of any other kind, such as headers
        // and banners, match no branch and are left out.
        items.orEmpty().forEach { item ->
            when {
                item is HostItem -> {
                    // The contains check skips an item that equals one already added, so a
                    // repeated item appears only once.
                    if (matchesHost(item, tags, tagHosts, termArray) && !result.contains(item)) {
                        if (!hostsHeaderAdded) {
                            hostsHeaderAdded = true
                            result.add(HeaderItem("Hosts"))
                        }
                        result.add(item)
                    }
                }

                item is GroupItem -> {
                    if (matchesGroup(item, termArray) && !result.contains(item)) {
                        if (!groupsHeaderAdded) {
                            groupsHeaderAdded = true
                            result.add(HeaderItem("Groups"))
                        }
                        result.add(item)
                    }
                }

                item is ConnectionEntry -> {
                    if (matchesRecent(item, termArray) && !result.contains(item)) {
                        if (!connectionsHeaderAdded) {
                            connectionsHeaderAdded = true
                            result.add(HeaderItem("Recent connections"))
                        }
                        result.add(item)
                    }
                }
            }
        }
        return result
    }

    private fun matchesGroup(item: GroupItem, terms: Array<String>): Boolean {
        val group = item.group
        // A group matches only when its title contains every term.
        return terms.all { group.title.lowercase(Locale.ROOT).contains(it) }
    }

    @Suppress("LongParameterList")
    private fun matchesHost(
        item: HostItem,
        tags: List<TagDBModel>,
        tagHosts: List<TagHostDBModel>,
        terms: Array<String>
    ): Boolean {
        val host = item.connection
        // Tag text for this host is built from tagHosts and tags, with the terms passed along, and
        // its string form is searched as well.
        val tags = tagsHelper.formatTags(host, tagHosts, tags, *terms).toString()
        val hostAlias = host.alias
        // Each term must appear in the tag text, the address or the alias. Different terms may
        // match different fields, so "prod db" matches a host tagged prod whose alias holds db.
        return terms.all { term: String ->
            (tags.lowercase(Locale.ROOT).contains(term) ||
                host.host.lowercase(Locale.ROOT).contains(term) ||
                hostAlias != null &&
                    hostAlias.lowercase(Locale.ROOT)
                        .contains(term))
        }
    }

    private fun matchesRecent(item: ConnectionEntry, terms: Array<String>): Boolean {
        val recentConnection = item.connection
        // Recent connections are matched on their subtitle alone.
        return terms.all { term: String ->
            recentConnection.subtitle.lowercase(Locale.ROOT).contains(term)
        }
    }

    /**
     * Lays out items in this order: recent connections, then groups with an optional sync banner,
     * then hosts. An optional team banner is finally placed at the very top.
     */
    private fun buildItems(
        hosts: List<Host>?,
        groups: List<GroupDBModel>?,
        recents: List<RecentConnection>,
        groupId: Long?,
        searchActive: Boolean,
        hideBanners: Boolean,
        showTeamBanner: Boolean,
    ): List<HostGroupItem> {
        val result = mutableListOf<HostGroupItem>()
        val connectionsHeader: HostGroupItem = HeaderItem(
            TermiusApplication.getAppContext().getString(R.string.recent_connections)
        )
        val groupHeader: HostGroupItem = HeaderItem(
            TermiusApplication.getAppContext().getString(R.string.section_header_groups)
        )
        var hostsHeader: HostGroupItem? = HeaderItem(
            TermiusApplication.getAppContext().getString(R.string.section_header_hosts)
        )
        val groupItems = ArrayList<HostGroupItem>()
        groups.orEmpty().forEach { group ->
            groupItems.add(GroupItem(group))
        }

        // May put the sync banner at index 0 of the group items, so it lands inside the groups
        // section, after its header.
        addFirstHeader(
            hosts = hosts.orEmpty(),
            items = groupItems,
            groupId = groupId,
            searchActive = searchActive,
            hideBanners = hideBanners
        )

        result.addAll(buildRecentSection(recents, connectionsHeader, groupId))

        if (groupItems.isNotEmpty()) {
            result.add(groupHeader)
            result.addAll(groupItems)
        }

        // Both session lists are read once per build; the !! calls below throw if the manager
        // returns null for either.
        val activeConnections = sessionManager.activeTerminalConnection
        val sftpSessionIds = sessionManager.sftpSessionIds

        hosts.orEmpty().forEach { host ->
            if (hostsHeader != null) {
                result.add(hostsHeader)
                hostsHeader = null
            }
            val hostActiveTerminal = activeConnections!!.filter { conn -> conn.hostId == host.id }
            val hostActiveSftp = sftpSessionIds!!
                .mapNotNull { id -> sessionManager.getLibTermiusSftpSession(id!!) }
                .filter { it.connection?.hostId == host.id }

            // A session that is neither connected nor disconnecting counts as failed.
            val hasFailed = hostActiveTerminal.any { conn ->
                val holder = sessionManager.getTerminalConnectionHolder(conn.id.toInt())
                holder != null && (holder.sessionState?.let { state ->
                    !state.isConnected && !state.isDisconnectStarted
                } ?: true)
            } || hostActiveSftp.any { session ->
                session.session?.let { s -> !s.isConnected && !s.isDisconnectStarted } ?: true
            }

            // hasConnected and hasFailed can both be true when one session is up and another has
            // dropped.
            val hasConnected = hostActiveTerminal.any {
                sessionManager.getTerminalConnectionHolder(it.id.toInt())
                    ?.sessionState?.isConnected == true
            } || hostActiveSftp.any { it.session?.isConnected == true }

            // For example, two terminal connections and one SFTP session for the host give 3.
            val totalActiveSessions = hostActiveTerminal.size + hostActiveSftp.size
            result.add(HostItem(host, totalActiveSessions, hasFailed, hasConnected))
        }

        insertBannerIfNeeded(result, groupId, searchActive, hideBanners, showTeamBanner)

        return result
    }

    private fun buildRecentSection(
        recents: List<RecentConnection>,
        connectionsHeader: HostGroupItem,
        groupId: Long?
    ): List<HostGroupItem> {
        // Recents appear only at the root; inside a group this section is empty even when recents
        // exist.
        return if (recents.isNotEmpty() && groupId == null) {
            listOf(connectionsHeader) + recents.map { ConnectionEntry(it, false) }
        } else {
            emptyList()
        }
    }

    private fun addFirstHeader(
        hosts: List<Host>?,
        items: ArrayList<HostGroupItem>,
        groupId: Long?,
        searchActive: Boolean,
        hideBanners: Boolean
    ) {
        // The sync banner is added only at the root, outside search, with banners allowed, with
        // storage agreeing, and with exactly one host in the list.
        val shouldAddSyncBanner = groupId == null &&
            !searchActive &&
            !hideBanners &&
            termiusStorage.shouldShowSyncBanner() &&
            hosts != null &&
            hosts.size == 1 &&
            items.none { it is SyncServiceWatchRepo }

        if (shouldAddSyncBanner) {
            items.add(0, SyncServiceWatchRepo())
            // The shown flag is set once, the first time the banner is added; later builds still
            // depend on shouldShowSyncBanner.
            if (!termiusStorage.isSyncBannerShown()) {
                termiusStorage.setSyncBannerShown()
            }
        }
    }

    private fun insertBannerIfNeeded(
        items: MutableList<HostGroupItem>,
        groupId: Long?,
        searchActive: Boolean,
        hideBanners: Boolean,
        showTeamBanner: Boolean,
    ) {
        // Skipped for an empty list, so a screen with no entries never shows the banner alone.
        if (items.isEmpty() || groupId != null || searchActive || hideBanners || !showTeamBanner) return
        // Index 0 places it ahead of recent connections and every section.
        items.add(0, SessionLogsStorageRepository)
    }

    companion object
}
