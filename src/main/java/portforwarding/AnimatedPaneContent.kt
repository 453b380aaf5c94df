package portforwarding

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import contextactions.ContextActionsMode
import androidx.compose.ui.text.input.TextFieldValue
import vault.VaultAccessState
import vault.VaultsSelectorState

/**
 * Holds every argument the port forwarding content needs, so one pane content call can pass them
 * on unchanged instead of capturing each one separately. Most callbacks are stored as given; this
 * class only adds the pane's enter and exit animation.
 */
internal class AnimatedPaneContent(
    private val canAddHost: Boolean,
    private val hostKeyNavigation: String?,
    private val isNewNavigationFragment: Boolean,
    private val navBackCallback: () -> Unit,
    private val navigationMode: NavigationMode,
    private val fromParams: Boolean,
    private val hasValidHosts: Boolean,
    private val hostsUpdate: TextFieldValue,
    private val openSettings: (Any?) -> Unit,
    private val openHelp: () -> Unit,
    private val openBilling: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val openSwitchAccount: (Any?) -> Unit,
    private val onVaultUnlockClick: () -> Unit,
    private val onDismissSearchClick: (Any?) -> Unit,
    private val contextActionsState: ContextActionsMode,
    private val onEditContextActionClick: () -> Unit,
    private val onResolveContextActionClick: () -> Unit,
    private val onDeleteContextActionClick: () -> Unit,
    private val onUpdateSearchQuery: () -> Unit,
    private val showImportHosts: Boolean,
    private val onImportHostsClick: (Any?) -> Unit,
    private val hostsSort: TermiusSortType,
    private val vaultsSelectorState: VaultsSelectorState,
    private val vaultAccessState: VaultAccessState,
    private val onVaultAccessClick: () -> Unit,
) {
    /**
     * Must be called inside an animated pane, because animateEnterExit needs the AnimatedPaneScope
     * it is given.
     */
    @Composable
    operator fun invoke(
        animatedPaneScope: AnimatedPaneScope,
    ) {
        drawPortForwardingContent(
            modifier = with(animatedPaneScope) {
                // Enter and exit both fade over 400 ms with the default tween easing. Keeping the
                // two the same makes entering and leaving look symmetric.
                Modifier.animateEnterExit(
                    enter = fadeIn(animationSpec = tween(400)),
                    exit = fadeOut(animationSpec = tween(400)),
                )
            },
            canAddHost = canAddHost,
            hostKeyNavigation = hostKeyNavigation,
            isNewNavigationFragment = isNewNavigationFragment,
            navBackCallback = navBackCallback,
            navigationMode = navigationMode,
            fromParams = fromParams,
            hasValidHosts = hasValidHosts,
            hostsUpdate = hostsUpdate,
            openSettings = openSettings,
            openHelp = openHelp,
            openBilling = openBilling,
            onSearchClick = onSearchClick,
            openSwitchAccount = openSwitchAccount,
            onVaultUnlockClick = onVaultUnlockClick,
            onDismissSearchClick = onDismissSearchClick,
            contextActionsState = contextActionsState,
            onEditContextActionClick = onEditContextActionClick,
            onResolveContextActionClick = onResolveContextActionClick,
            onDeleteContextActionClick = onDeleteContextActionClick,
            onUpdateSearchQuery = onUpdateSearchQuery,
            showImportHosts = showImportHosts,
            onImportHostsClick = onImportHostsClick,
            hostsSort = hostsSort,
            vaultsSelectorState = vaultsSelectorState,
            vaultAccessState = vaultAccessState,
            onVaultAccessClick = onVaultAccessClick,
        )
    }
}
