package snippets

import androidx.compose.runtime.e2_2
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsNavigationHelpers
import storage.SnippetsRepository

internal suspend fun snippetSyncCoroutine(
    repository: SnippetsRepository,
    state: e2_2<*>,
) {
    // Reads the state value once, so later changes are not seen by this call.
    val sync = getStateValue(state)
    HostsNavigationHelpers.process(repository, sync)
}
