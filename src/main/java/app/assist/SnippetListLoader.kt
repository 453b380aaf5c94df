/*
 * Builds the snippets screen state for one package level and search query. It loads all snippets
 * and packages on the database dispatcher, filters them by vault, package, search terms and
 * current vault key, and sorts them by a sort type read from key-value storage. It then flattens
 * them into one list of packages followed by snippets, with optional section headers. The
 * companion holds the comparator maps and header strings that every call shares.
 */
package app.assist

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter
import com.server.auditor.ssh.client.fragments.hostngroups.HostSortDefaults
import com.server.auditor.ssh.client.models.PackageItem
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import app.di.KeyValueRepository
import app.vaults.filter.VaultFilter
import app.vaults.ui.VaultKeyService
import storage.VaultRepository
import app.snippets.SnippetsPackagesAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The default for vaultsPermissionsHelper wraps its own VaultRepository.createInstance() rather
 * than the vaultsRepository passed in.
 */
class SnippetListLoader(
    private val snippetDBAdapter: SnippetDBAdapter,
    private val snippetPackageDBAdapter: SnippetPackageDBAdapter,
    private val dbDispatcher: CoroutineDispatcher,
    private val filterEntityHelper: VaultFilter,
    private val keyValueRepository: KeyValueRepository,
    private val vaultsPermissionsHelper: VaultKeyService = VaultKeyService(
        VaultRepository.createInstance()
    ),
    private val vaultsRepository: VaultRepository
) {

    /**
     * Both reads and the counting run on dbDispatcher. Each package's snippetsCount is computed
     * from the unfiltered snippet list, so it can exceed what the screen later shows. For example,
     * a package with id 5 and three snippets whose packageId is 5 gets snippetsCount 3.
     */
    private suspend fun loadSnippetsAndPackages(): Pair<List<SnippetItem>, List<PackageItem>> = withContext(
        dbDispatcher) {
        val allSnippets = snippetDBAdapter.getAllSnippetItems()
        val allPackages = snippetPackageDBAdapter.getAllPackageItems()

        val packages = allPackages.map { packItem ->
            packItem.copy(
                snippetsCount = allSnippets.count { snippetItem -> snippetItem.packageId == packItem.id }
            )
        }

        allSnippets to packages
    }

    suspend fun buildScreenState(
        packageId: Long,
        searchString: String,
        isFromCurrentVault: Boolean,
        vaultKeyToken: VaultKeyId?,
    ): SnippetsScreenViewModel.ScreenState {
        val (allSnippets, allPackages) = loadSnippetsAndPackages()
        // Computed once and reused by both the snippet and the package vault filters.
        val isLocked = VaultRepository.isKeyLocked(vaultKeyToken)
        // For example, "  git  push " becomes ["git", "push"], and an item matches if any term
        // occurs in it, ignoring case. A search of only spaces is not empty but splits to [""],
        // which every string contains, so nothing is filtered out.
        val splittedFilter = searchString.trim().split("\\s+".toRegex())

        val vaults = vaultsRepository.getAllVaultsOnce()

        // A package id of -1 is the top level: snippets without a package and the package list itself
        val resultSnippets = filterEntityHelper
            .filterSnippets(vaults, allSnippets)
            .filter { snippetItem ->
                snippetItem.packageId == packageId ||
                        (packageId == -1L && snippetItem.packageId == null)
            }
            .filter { snippetItem ->
                searchString.isEmpty() ||
                        splittedFilter.any { (snippetItem.title ?: "").contains(it, true) } ||
                        splittedFilter.any { (snippetItem.script ?: "").contains(it, true) }
            }
            .filter { snippetItem ->
                !isFromCurrentVault ||
                        vaultKeyToken == snippetItem.vaultKeyId ||
                        VaultFilter.COMPANION.shouldIncludeVault(snippetItem.vaultKeyId, isLocked)
            }
            .toMutableList()

        // The sort type is stored by enum name; an unknown or stale name falls back to
        // ByNameAscending.
        val sortTypeName = keyValueRepository.getString(
            "termius_snippets_list_sort_type",
            HostSortDefaults.DEFAULT_SORT_TYPE.name
        )
        val sortType = TermiusSortType.entries.firstOrNull { it.name == sortTypeName }
            ?: TermiusSortType.ByNameAscending

        // A sort type missing from the map leaves the snippets in their filtered order.
        val snippetComparator = snippetComparators[sortType]
        if (snippetComparator != null) {
            resultSnippets.sortWith(snippetComparator)
        }

        // The packageId check ignores the item, so packages appear only at the top level (-1).
        // Inside a package this list is empty, and no package header is added.
        val resultPackages = filterEntityHelper
            .filterPackages(vaults, allPackages)
            .filter { packageId == -1L }
            .filter { packageItem ->
                searchString.isEmpty() ||
                        splittedFilter.any { packageItem.label.contains(it, true) }
            }
            .filter { packageItem ->
                !isFromCurrentVault ||
                        vaultKeyToken == packageItem.vaultKeyId ||
                        VaultFilter.COMPANION.shouldIncludeVault(packageItem.vaultKeyId, isLocked)
            }
            .toMutableList()
            .apply {
                val comparator = packageComparators[sortType]

                if (comparator != null) {
                    sortWith(comparator)
                }
            }

        // Order is package header, packages, snippet header, snippets. Each header is added only
        // when its section has items.
        val finalList = mutableListOf<SnippetsPackagesAdapter.ListItem>()

        if (resultPackages.isNotEmpty()) {
            finalList.add(SnippetsPackagesAdapter.ListItem(snippetPackageHeader))
        }

        finalList.addAll(resultPackages.map { SnippetsPackagesAdapter.ListItem(it) })

        if (resultSnippets.isNotEmpty()) {
            finalList.add(SnippetsPackagesAdapter.ListItem(snippetsHeader))
        }
        finalList.addAll(resultSnippets.map { SnippetsPackagesAdapter.ListItem(it) })

        // The last value comes from the unfiltered package list and is null when no package has
        // packageId, as at the top level. A package without a vault key is checked as personal.
        return SnippetsScreenViewModel.ScreenState(
            finalList,
            searchString,
            packageId,
            allPackages.find { it.id == packageId }
                ?.let { vaultsPermissionsHelper.canUseVaultKey(it.vaultKeyId ?: VaultKeyId.personal()) }
        )
    }

    companion object {
        private val snippetComparators = mapOf(
            TermiusSortType.ByNameAscending to Comparator<SnippetItem> { s1, s2 ->
                val t1 = s1.title.takeUnless { it.isNullOrEmpty() } ?: s1.script ?: ""
                // Name order uses the title, or the script when the title is null or empty, or ""
                // when both are null. A snippet with title "" and script "ls" sorts as "ls".
                val t2 = s2.title.takeUnless { it.isNullOrEmpty() } ?: s2.script ?: ""
                String.CASE_INSENSITIVE_ORDER.compare(t1, t2)
            },
            TermiusSortType.ByNameDescending to Comparator<SnippetItem> { s1, s2 ->
                val t1 = s2.title.takeUnless { it.isNullOrEmpty() } ?: s2.script ?: ""
                // Descending order swaps which snippet supplies t1 and t2 instead of negating the
                // result.
                val t2 = s1.title.takeUnless { it.isNullOrEmpty() } ?: s1.script ?: ""
                String.CASE_INSENSITIVE_ORDER.compare(t1, t2)
            },
            TermiusSortType.ByDateAscending to Comparator<SnippetItem> { s1, s2 ->
                compareValues(s1.id, s2.id)
            },
            TermiusSortType.ByDateDescending to Comparator<SnippetItem> { s1, s2 ->
                compareValues(s2.id, s1.id)
            }
        )

        private val packageComparators = mapOf(
            TermiusSortType.ByNameAscending to Comparator<PackageItem> { p1, p2 ->
                String.CASE_INSENSITIVE_ORDER.compare(p1.label ?: "", p2.label ?: "")
            },
            TermiusSortType.ByNameDescending to Comparator<PackageItem> { p1, p2 ->
                String.CASE_INSENSITIVE_ORDER.compare(p2.label ?: "", p1.label ?: "")
            },
            TermiusSortType.ByDateAscending to Comparator<PackageItem> { p1, p2 ->
                compareValues(p1.id, p2.id)
            },
            TermiusSortType.ByDateDescending to Comparator<PackageItem> { p1, p2 ->
                compareValues(p2.id, p1.id)
            }
        )

        /**
         * Both headers are resolved once, when the companion first initializes, through the
         * application instance, so that instance must exist before this class is first used.
         */
        private val snippetsHeader: String =
            TermiusApplication.getInstance().getString(R.string.snippets_header)
        private val snippetPackageHeader: String =
            TermiusApplication.getInstance().getString(R.string.snippet_package_header)
    }
}
