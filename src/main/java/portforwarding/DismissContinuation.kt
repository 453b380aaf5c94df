package portforwarding

import a2.h_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that closes the dialog, runs the optional dismiss callback, then navigates.
 */
internal class DismissContinuation(
    private val dialogVisibility: h_2,
    private val onDismiss: SoftwareKeyboardController?,
    private val navigator: ThreePaneScaffoldNavigator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before onDismiss, so the callback sees the updated visibility.
        dialogVisibility.w(true)
        onDismiss?.a()
        navigator.g(e1.b_2.b.a())
    }
}
