package keychain

import androidx.compose.runtime.e2_2
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigate
import e1.d_2

/**
 * Navigates to whatever value the state holds when the coroutine runs.
 */
suspend fun navigateToResultCoroutine(navigator: d_2, state: e2_2<Any>) {
    navigator.navigate(state.value)
}
