@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package snippets

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun resetFocusCoroutine(
    loading: FocusManager,
    onReset: SoftwareKeyboardController?,
    repository: ThreePaneScaffoldNavigator<*>,
) {
    // Focus is dropped and the keyboard hidden before the pane goes back; a null onReset is
    // skipped.
    loading.clearFocus(true)
    onReset?.hide()
    val ids = BackNavigationBehavior.PopLatest
    repository.navigateBack(ids)
}
