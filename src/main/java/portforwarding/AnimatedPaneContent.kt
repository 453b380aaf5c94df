/*
 * Renders the port-forwarding list pane with a 400 ms fade in and fade out, built from state and
 * callbacks fixed at construction. The adaptive scaffold calls invoke with the AnimatedPaneScope
 * of the pane it is showing. Every constructor value is passed unchanged to
 * PortForwardingListPaneContent. Nothing is derived or stored beyond those values.
 */
package portforwarding

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import ui.compose.components.ContextActionsState as ContextActionsMode
import androidx.compose.ui.text.input.TextFieldValue
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * Each field goes to exactly one parameter of PortForwardingListPaneContent, and the receiving
 * parameter, not the field name, sets its role. For example, hostsUpdate becomes searchQuery,
 * openSettings receives query edits, and hasValidHosts drives isSearchMode. Check the call below
 * before changing what a field is used for.
 */
internal class AnimatedPaneContent(
    private val canAddHost: Boolean,
    private val hostKeyNavigation: NavigationSuiteType,
    private val isNewNavigationFragment: Boolean,
    private val navBackCallback: () -> Unit,
    private val navigationMode: NavigationMode,
    private val fromParams: Boolean,
    private val hasValidHosts: Boolean,
    private val hostsUpdate: TextFieldValue,
    private val openSettings: (TextFieldValue) -> Unit,
    private val openHelp: () -> Unit,
    private val openBilling: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val openSwitchAccount: (Int) -> Unit,
    private val onVaultUnlockClick: () -> Unit,
    private val onDismissSearchClick: (List<Long>) -> Unit,
    private val contextActionsState: ContextActionsMode,
    private val onEditContextActionClick: () -> Unit,
    private val onResolveContextActionClick: () -> Unit,
    private val onDeleteContextActionClick: () -> Unit,
    private val onUpdateSearchQuery: () -> Unit,
    private val showImportHosts: Boolean,
    private val onImportHostsClick: (TermiusSortType) -> Unit,
    private val hostsSort: TermiusSortType,
    private val vaultsSelectorState: VaultsSelectorState,
    private val vaultAccessState: VaultAccessState,
    private val onVaultAccessClick: () -> Unit,
) {
    /**
     * Call this from composition with the scope of the pane being shown, since the fade modifier
     * is built from that scope.
     */
    @Composable
    operator fun invoke(
        animatedPaneScope: AnimatedPaneScope,
    ) {
        PortForwardingListPaneContent(
            modifier = with(animatedPaneScope) {
                // Both directions use tween(400), meaning 400 ms with tween's default easing.
                // Change enter and exit together to keep them symmetric.
                Modifier.animateEnterExit(
                    enter = fadeIn(animationSpec = tween(400)),
                    exit = fadeOut(animationSpec = tween(400)),
                )
            },
            isFabVisible = canAddHost,
            navigationSuiteType = hostKeyNavigation,
            isNavBarHidden = isNewNavigationFragment,
            onNavigateBack = navBackCallback,
            topBarMode = navigationMode,
            isDetailPaneOpened = fromParams,
            isSearchMode = hasValidHosts,
            searchQuery = hostsUpdate,
            onSearchQueryChange = openSettings,
            onSearchClicked = openHelp,
            onSearchClose = openBilling,
            onTitleClick = onSearchClick,
            onActionModeClick = openSwitchAccount,
            onActionModeClose = onVaultUnlockClick,
            onShowMoreContextActionsClick = onDismissSearchClick,
            showContextActions = contextActionsState,
            onDismissContextActionsMenu = onEditContextActionClick,
            onAddNewRuleClick = onResolveContextActionClick,
            onSortClicked = onDeleteContextActionClick,
            onDismissSortTypeSelector = onUpdateSearchQuery,
            isSortTypeSelectorVisible = showImportHosts,
            onSortingChanged = onImportHostsClick,
            currentSortType = hostsSort,
            vaultsSelectorState = vaultsSelectorState,
            emptyScreenState = vaultAccessState,
            onBackToPersonalVaultClick = onVaultAccessClick,
        )
    }
}
