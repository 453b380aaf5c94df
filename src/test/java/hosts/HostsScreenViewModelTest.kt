/*
 * Drives HostsScreenViewModel directly, without a screen, and polls its state values while running
 * the main looper. One test stores a two-level group tree, opens the inner group, then returns to
 * the top level. The other checks that action mode hides and shows the FAB, and how a loaded list
 * and missing vault access set the empty-screen state.
 */
package hosts

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.GroupListItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import vault.VaultAccessState

/** The hosts screen's state around the list: breadcrumbs, the list request, FAB and empty state. */
@RunWith(RobolectricTestRunner::class)
class HostsScreenViewModelTest {

    /**
     * Returns quietly when the 5-second deadline passes, so a timeout shows up as a failed
     * assertion after the call.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main thread, where the view model's results arrive.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun openingAGroupLoadsItsBreadcrumbsAndRequestsItsList() {
        val groups = RepositoryProvider.getInstance().getGroupDBAdapter()
        val prodId = groups.add(GroupDBModel("Production"))
        val web = GroupDBModel("Web").apply { parentGroupId = prodId }
        // Web is a child of Production, which gives a two-level path.
        val webId = groups.add(web)
        val model = HostsScreenViewModel()

        model.updateList(webId)
        waitFor { model.groupItems.value.isNotEmpty() }

        // Breadcrumbs run from the opened group up to the root: Web first, then Production.
        assertEquals(listOf(GroupListItem("Web", webId), GroupListItem("Production", prodId)), model.groupItems.value)
        assertEquals(webId, model.listRequest.value.groupId)
        // A local host can only be added at the top level.
        assertFalse(model.needShowAddLocalHostButton.value)

        // A null group means the top level, which has no breadcrumbs and does show the
        // add-local-host button.
        model.updateList(null)
        waitFor { model.groupItems.value.isEmpty() }
        assertTrue(model.groupItems.value.isEmpty())
        assertTrue(model.needShowAddLocalHostButton.value)
    }

    @Test
    fun actionModeHidesTheFabAndAnEmptyListShowsTheEmptyState() {
        val model = HostsScreenViewModel()

        // Any action mode hides the FAB at once, and dismissing it shows the FAB again without
        // waiting.
        model.updateActionMode(NavigationMode.ActionMode(emptyList<Any>(), 1))
        assertFalse(model.isFabVisible.value)
        model.dismissActionMode()
        assertTrue(model.isFabVisible.value)

        // Group 3 does not need to exist; the empty state only takes the group and query from the
        // loaded state, and the query "db" comes back in it.
        model.onListLoaded(HostsScreenViewModel.HostsScreenState(groupId = 3L, query = "db"))
        waitFor { model.emptyScreenStateFlow.value is VaultAccessState.Default }
        assertEquals(VaultAccessState.Default(true, true, "db"), model.emptyScreenStateFlow.value)
        // Missing vault access replaces the empty state synchronously, so no waiting is needed.
        model.onNoVaultAccess()
        assertEquals(VaultAccessState.NoAccessToTeamVault.INSTANCE, model.emptyScreenStateFlow.value)
    }
}
