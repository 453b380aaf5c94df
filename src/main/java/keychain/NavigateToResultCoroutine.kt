package keychain

import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigate
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

/**
 * Navigates to whatever value the state holds when the coroutine runs.
 */
suspend fun navigateToResultCoroutine(navigator: ThreePaneScaffoldNavigator, state: MutableState<Any>) {
    navigator.navigate(state.value)
}
