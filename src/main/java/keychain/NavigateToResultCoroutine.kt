/*
 * Sends the navigator's detail pane to whatever destination the given state holds. The value is
 * read once at call time, so later changes to the state are not followed.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package keychain

import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.navigateToDetailPane
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

suspend fun navigateToResultCoroutine(navigator: ThreePaneScaffoldNavigator<Any>, state: MutableState<Any>) {
    navigator.navigateToDetailPane(state.value)
}
