/*
 * Builds the port forwarding screen's search result by loading rules for the given vault ids on
 * the database dispatcher and narrowing them with the vault filter against all vaults. It then
 * keeps the rules matching the query words, sorts them and wraps each one for the adapter. The
 * sort order is read from the key-value store on every call, so a changed setting applies to the
 * next search.
 */
package app.assist

import app.portforwarding.PortForwardingAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.CoroutineDispatcher
import app.vaults.filter.VaultFilter
import app.di.KeyValueRepository
import kotlinx.coroutines.withContext
import storage.VaultRepository

/**
 * Loads port forwarding rules, keeps those readable in the user's vaults, filters them by a
 * search query and sorts them by the stored port forwarding sort type.
 */
class PortForwardingRulesProvider(
    private val pfRulesDBAdapter: PFRulesDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultFilter,
    private val keyValueRepository: KeyValueRepository,
    private val vaultsRepository: VaultRepository,
) {

    /**
     * Returns the rules whose label or rule type contains any whitespace-separated word of [query].
     * An empty query matches every rule.
     */
    suspend fun searchRules(query: String, visibleVaultIds: List<Long>): PortForwardingScreenViewModel.SearchResult {
        // The adapter read runs on dbDispatcher; the rest of the method runs on the caller's
        // context.
        val items = withContext(dbDispatcher) {
            pfRulesDBAdapter.getItemsForBaseAdapter(visibleVaultIds)
        }
        // A blank query such as "  " trims to "" and splits to [""]; contains("") is true, so
        // every rule still matches.
        val searchKeys = query.trim().split(Regex("\\s+"))
        val allVaults = vaultsRepository.getAllVaultsOnce()
        // Vault filtering comes before text matching, so a rule dropped by the filter is never
        // shown, whatever the query.
        val readableRules = filterEntityHelper.filterPortForwardingRules(allVaults, items).filter { item ->
            query.isEmpty() ||
                searchKeys.any { key -> item.label.orEmpty().contains(key, ignoreCase = true) } ||
                searchKeys.any { key -> item.ruleType.orEmpty().contains(key, ignoreCase = true) }
        }.toMutableList()

        val sortName = keyValueRepository.getString(
            "termius_port_forwarding_sort_type",
            HostSortDefaults.DEFAULT_SORT_TYPE.name,
        )
        // A stored name that matches no enum entry falls back to ByNameAscending instead of
        // failing.
        val sortType = TermiusSortType.entries.firstOrNull { it.name == sortName }
            ?: TermiusSortType.ByNameAscending
        // A sort type with no entry in the map leaves the rules in filtered order.
        comparatorsBySortType[sortType]?.let { comparator ->
            readableRules.sortWith(comparator)
        }

        val apiModels = readableRules.map { PortForwardingAdapter.SelectedItem(apiModel = it) }
        return PortForwardingScreenViewModel.SearchResult(
            displayed = apiModels,
            lastUserSearch = query,
        )
    }

    companion object {
        /**
         * Null labels compare as empty strings, so they come first when ascending and last when
         * descending.
         */
        private val comparatorsBySortType: Map<TermiusSortType, Comparator<PFRuleViewItem>> =
            mapOf(
                TermiusSortType.ByNameAscending to Comparator { t1, t2 ->
                    String.CASE_INSENSITIVE_ORDER.compare(t1.label.orEmpty(), t2.label.orEmpty())
                },
                TermiusSortType.ByNameDescending to Comparator { t1, t2 ->
                    String.CASE_INSENSITIVE_ORDER.compare(t2.label.orEmpty(), t1.label.orEmpty())
                },
                // Ids grow with creation, so they order rules by date.
                TermiusSortType.ByDateAscending to Comparator { t1, t2 ->
                    compareValues(t1.id, t2.id)
                },
                TermiusSortType.ByDateDescending to Comparator { t1, t2 ->
                    compareValues(t2.id, t1.id)
                },
            )
    }
}
