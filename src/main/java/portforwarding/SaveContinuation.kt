/*
 * Navigates the three-pane scaffold to host selection, using the given state's current value as
 * the navigation id.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigateToChooseHostSelection
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

internal class SaveContinuation(
    private val navigator: ThreePaneScaffoldNavigator<Any>,
    private val dialogState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * dialogState.value is read when the function runs, not when it is constructed, so later
     * writes to the state are used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navigateToChooseHostSelection(
            navigation = navigator,
            navId = dialogState.value,
        )
    }
}
