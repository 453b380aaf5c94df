/*
 * Connects the edit-identity route to the editor screen by holding the route data and
 * NavHostController and turning the screen's callbacks into navigation calls.
 * drawEditIdentityContent takes the panel mode from the navigation suite type and the lock flag
 * from the route. Back pops the stack or dismisses the detail pane, a changed identity id is
 * written into the current entry's saved state, and a key-selection request pushes
 * SshKeySelectRoute.
 */
package keychain

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId

class EditIdentityRouteContent(
    private val route: KeychainNavGraphRoute.EditIdentityRoute,
    private val navController: NavHostController,
    private val onEditingIdChanged: (Long?) -> Unit,
    private val selectedIdentityId: Long?,
    private val onDataChanged: () -> Unit,
    private val dismissDetailPane: () -> Unit,
) {
    @Composable
    fun drawEditIdentityContent(navigationSuiteType: NavigationSuiteType) {
        // Panel mode is on only with a navigation rail; any other suite type draws the screen full
        // width.
        val inPanel = navigationSuiteType == NavigationSuiteType.NavigationRail
        // An editor opened from a picker is locked to its target vault key.
        val fromPicker = route.isFromPicker
        ComposableIdentityEditorScreen(
            editingId = route.id,
            onEditingIdChanged = onEditingIdChanged,
            vaultKeyId = route.targetVaultKeyId,
            inPanel = inPanel,
            selectedIdentityId = selectedIdentityId,
            shouldBeLocked = fromPicker,
            modifier = Modifier.fillMaxSize(),
            onDismissed = onDataChanged,
            onBackClick = {
                navController.popBackStackOrFallback(
                    fallback = dismissDetailPane
                )
            },
            onSelectedIdChanged = { id ->
                navController.saveSelectedIdentityId(id)
            },
            onNavigateToSelectSshKey = { vaultKeyId, purpose ->
                navController.navigateToSshKeySelect(vaultKeyId, purpose)
            }
        )
    }

    /**
     * With no entry below this editor there is nothing to pop, so the detail pane is dismissed instead.
     */
    private fun NavHostController.popBackStackOrFallback(fallback: () -> Unit) {
        if (previousBackStackEntry != null) {
            popBackStack()
        } else {
            fallback()
        }
    }

    /**
     * Written under "selected_identity_id" on the current entry; with no current entry nothing is
     * stored.
     */
    private fun NavHostController.saveSelectedIdentityId(id: Long) {
        this.currentBackStackEntry
            ?.savedStateHandle
            ?.set(
                key = "selected_identity_id",
                value = id
            )
    }

    /**
     * Pushes the selection route on top of this editor, so popping it returns here.
     */
    private fun NavHostController.navigateToSshKeySelect(
        vaultKeyId: VaultKeyId,
        purpose: SelectPurpose
    ) {
        navigate(
            KeychainNavGraphRoute.SshKeySelectRoute(
                vaultKeyId = vaultKeyId,
                purpose = purpose
            )
        )
    }
}
