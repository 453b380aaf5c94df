package snippets

import androidx.compose.runtime.MutableState
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsNavigationHelpers
import storage.SnippetsRepository

internal suspend fun snippetSyncCoroutine(
    repository: SnippetsRepository,
    state: MutableState<*>,
) {
    // Reads the state value once, so later changes are not seen by this call.
    val sync = getStateValue(state)
    HostsNavigationHelpers.process(repository, sync)
}
