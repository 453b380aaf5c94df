/*
 * Builds a HostListLoader from the shared repositories and storage and asks it for the screen
 * state of one group, as a host picker would. Search, banners and exclusions are turned off and
 * the personal vault is selected. A small tree of groups and hosts is stored. The test checks the
 * visible titles and nested-host counts inside a group and at the root, and a search within the
 * group.
 */
package snippets

import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.hosts.search.HostListLoader
import app.team.sync2.GetTeamAccessStatusUseCase
import app.vaults.filter.VaultFilter
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.toVaultKeyIdSpecification
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host pickers' list, as their view models load it: an open group shows its subgroups and every host nested below it, each group counting its nested hosts. */
@RunWith(RobolectricTestRunner::class)
class HostListLoaderTest {

    private val repos = RepositoryProvider.getInstance()
    private val storage = TermiusStorage.getInstance()
    private val loader = HostListLoader(
        repos.hostDBAdapter, repos.groupDBAdapter, repos.tagDBAdapter, repos.tagHostDBAdapter,
        ServiceLocator.ioDispatcher, VaultFilter.COMPANION.createVaultFilter(), storage,
        getTeamAccessStatusUseCase = GetTeamAccessStatusUseCase(storage),
    )

    /**
     * Each call reloads all rows from the database and then builds the state for the given group,
     * where null stands for the root.
     */
    private suspend fun open(groupId: Long?) = loader.buildScreenState(
        loader.loadDbItems(), groupId = groupId, searchActive = false, excludedHosts = emptyList(),
        pickerMode = false, strictFilter = false, hideBanners = true, excludeGroupId = null,
        vaultKeyIdSpecification = VaultKeyId.personal().toVaultKeyIdSpecification(), vaults = emptyList(), query = "",
    )

    /**
     * Keeps only host and group titles, dropping other item kinds, and sorts them so the checks
     * ignore list order.
     */
    private fun titles(state: HostsScreenViewModel.HostsScreenState) = state.items.mapNotNull {
        when (it) {
            is HostItem -> it.connection.headerText
            is GroupItem -> it.group.title
            else -> null
        }
    }.sorted()

    @Test
    fun openGroupListsNestedHostsAndCountsThem() = runBlocking {
        // prod holds the host web and the subgroup db, db holds pg, and laptop has no group.
        val prod = repos.groupDBAdapter.add(GroupDBModel("prod"))
        val db = repos.groupDBAdapter.add(GroupDBModel("db").apply { parentGroupId = prod })
        repos.hostDBAdapter.add(HostDBModel("web", "10.0.0.1").apply { groupId = prod })
        repos.hostDBAdapter.add(HostDBModel("pg", "10.0.0.2").apply { groupId = db })
        repos.hostDBAdapter.add(HostDBModel("laptop", "10.0.0.3"))

        val inProd = open(prod)
        // pg is listed in prod although it sits in db, and laptop, outside prod, is not listed.
        assertEquals(listOf("db", "pg", "web"), titles(inProd))
        // db's count is 1, for its one host pg.
        assertEquals(1, inProd.items.filterIsInstance<GroupItem>().single().group.countAllNestedHosts)
        val atRoot = open(null)
        // At the root prod counts 2, web plus the nested pg. laptop belongs to no group and is not
        // counted.
        assertEquals(2, atRoot.items.filterIsInstance<GroupItem>().single { it.group.title == "prod" }.group.countAllNestedHosts)
        // Searching the prod state for "pg" leaves pg only, dropping both web and the db group.
        assertEquals(listOf("pg"), titles(loader.applySearch(inProd, "pg")))
    }
}
