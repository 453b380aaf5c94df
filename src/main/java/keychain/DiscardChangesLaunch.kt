package keychain

import androidx.compose.runtime.l5_2
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigate
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel.NavigationAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.VaultsUnlockInfo
import e1.d_2

suspend fun discardChangesLaunch(
    model: KeychainScreenViewModel,
    action: NavigationAction,
    navigator: d_2,
    vaultsState: l5_2<VaultsUnlockInfo?>
) {
    // Throws ClassCastException if the action is not a Navigate action.
    val navigateAction = action as NavigationAction.Navigate
    // A null unlock state or a null unsaved-changes check counts as no unsaved changes, so
    // navigation proceeds.
    if (
        vaultsState.value?.hasUnsavedChanges?.invoke() == true
    ) {
        // Keeps the target route so it can be navigated to once discarding is confirmed.
        model.updateShowDiscardChangesDialog(navigateAction.route)
    } else {
        navigator.navigate(navigateAction.route)
    }
}
