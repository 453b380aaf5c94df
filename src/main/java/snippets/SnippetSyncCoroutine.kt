/*
 * Reads a Compose state's current value once, at call time, and passes it to
 * HostsNavigationHelpers.navigateTo on the given navigator.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package snippets

import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsNavigationHelpers
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun snippetSyncCoroutine(
    repository: ThreePaneScaffoldNavigator<Any>,
    state: MutableState<*>,
) {
    // The state is star-projected, so this value is typed Any? and may be null.
    val sync = state.value
    HostsNavigationHelpers.navigateTo(repository, sync)
}
