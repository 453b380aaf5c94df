package keychain

import a2.h_2
import androidx.compose.ui.platform.i3_2
import e1.b_2
import e1.d_2

suspend fun resetStateCoroutine(
    state: h_2,
    onReset: i3_2?,
    navigator: d_2
) {
    // Runs first, before the reset callback and navigation.
    state.w(true)
    onReset?.a()
    navigator.g(b_2.b.a())
}
