/*
 * Unwraps a Back fragment event and hands its value to HostsNavigationHelpers.navigateTo on the
 * given three-pane navigator.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package snippets

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsNavigationHelpers
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

internal suspend fun snippetLoadCoroutine(
    repository: ThreePaneScaffoldNavigator<Any>,
    loader: SnippetsScreenViewModel.FragmentEvent,
) {
    // Precondition: the event must be a Back, or this cast throws
    // ClassCastException.
    val rawList = (loader as SnippetsScreenViewModel.FragmentEvent.Back).value
    // The Back event's value is forwarded unchanged as the navigation target.
    HostsNavigationHelpers.navigateTo(repository, rawList)
}
