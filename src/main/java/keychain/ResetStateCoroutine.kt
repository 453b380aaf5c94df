/*
 * Leaves the current detail pane. Focus is cleared first, forced so a focused field gives it up;
 * then the soft keyboard is hidden if a controller was passed; finally the navigator pops the
 * latest destination.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package keychain

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

suspend fun resetStateCoroutine(
    state: FocusManager,
    onReset: SoftwareKeyboardController?,
    navigator: ThreePaneScaffoldNavigator<*>
) {
    state.clearFocus(true)
    onReset?.hide()
    navigator.navigateBack(BackNavigationBehavior.PopLatest)
}
