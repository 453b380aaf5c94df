/*
 * Closes the current detail: it clears focus, hides the keyboard if a controller exists, and pops
 * the latest scaffold destination.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package portforwarding

import androidx.compose.ui.focus.FocusManager
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

internal class DismissContinuation(
    private val dialogVisibility: FocusManager,
    private val onDismiss: SoftwareKeyboardController?,
    private val navigator: ThreePaneScaffoldNavigator<Any>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passing true forces focus off even if the focused element resists.
        dialogVisibility.clearFocus(true)
        onDismiss?.hide()
        // PopLatest removes only the most recent destination.
        navigator.navigateBack(BackNavigationBehavior.PopLatest)
    }
}
