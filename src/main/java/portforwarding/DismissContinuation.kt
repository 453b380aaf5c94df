package portforwarding

import a2.h_2
import androidx.compose.ui.platform.i3_2
import e1.d_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that closes the dialog, runs the optional dismiss callback, then navigates.
 */
internal class DismissContinuation(
    private val dialogVisibility: h_2,
    private val onDismiss: i3_2?,
    private val navigator: d_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before onDismiss, so the callback sees the updated visibility.
        dialogVisibility.w(true)
        onDismiss?.a()
        navigator.g(e1.b_2.b.a())
    }
}
