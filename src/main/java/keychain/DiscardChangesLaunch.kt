/*
 * Decides whether a keychain navigation request can go ahead at once. If the vault state reports
 * unsaved changes, the target route goes to the view model to show a discard-changes dialog;
 * otherwise the detail pane opens on that route.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package keychain

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigateToDetailPane
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel.FragmentAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsUnlockInfo
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

suspend fun discardChangesLaunch(
    model: KeychainScreenViewModel,
    action: FragmentAction,
    navigator: ThreePaneScaffoldNavigator<Any>,
    vaultsState: State<VaultsUnlockInfo?>
) {
    // The unchecked cast throws ClassCastException for any action that is not Navigate.
    val navigateAction = action as FragmentAction.Navigate
    if (
        vaultsState.value?.hasUnsavedChanges?.invoke() == true
    ) {
        model.updateShowDiscardChangesDialog(navigateAction.route)
    } else {
        navigator.navigateToDetailPane(navigateAction.route)
    }
}
