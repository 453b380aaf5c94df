package keychain

import a2.h_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import e1.b_2
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

suspend fun resetStateCoroutine(
    state: h_2,
    onReset: SoftwareKeyboardController?,
    navigator: ThreePaneScaffoldNavigator
) {
    // Runs first, before the reset callback and navigation.
    state.w(true)
    onReset?.a()
    navigator.g(b_2.b.a())
}
