@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

import androidx.compose.runtime.State
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigateToChooseHostSelection
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PendingNavigation
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block: shows the discard-changes dialog when the pending navigation reports
 * unsaved changes, otherwise navigates straight to host selection.
 */
internal class DiscardChangesContinuation(
    private val model: PortForwardingScreenViewModel,
    private val dialogState: PortForwardingScreenViewModel.FragmentAction,
    private val navigator: ThreePaneScaffoldNavigator<Any>,
    private val pendingState: State<PendingNavigation?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With unsaved changes the discard dialog is shown instead of navigating away
        pendingState.value?.block?.invoke()?.let { shouldOpen ->
            if (shouldOpen) {
                // The dialog is given the target destination, so confirming the discard can still
                // reach it.
                model.showDiscardChangesDialog(
                    contentKey = (dialogState as PortForwardingScreenViewModel.FragmentAction.Navigate).contentKey,
                )
                // Returning here keeps navigation from happening while the dialog is open.
                return
            }
        }
        // Reached when there is no pending navigation, no unsaved-changes check, or the check
        // returns false. Like the branch above, the cast throws if dialogState is not Navigate.
        navigateToChooseHostSelection(
            navigation = navigator,
            navId = (dialogState as PortForwardingScreenViewModel.FragmentAction.Navigate).contentKey,
        )
    }
}
