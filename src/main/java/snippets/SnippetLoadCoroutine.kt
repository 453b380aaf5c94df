package snippets

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsNavigationHelpers
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel
import storage.SnippetsRepository

internal suspend fun snippetLoadCoroutine(
    repository: SnippetsRepository,
    loader: SnippetsScreenViewModel.SnippetLoader,
) {
    // Precondition: the loader must be in the Loaded state, or this cast throws
    // ClassCastException.
    val rawList = (loader as SnippetsScreenViewModel.SnippetLoader.Loaded).snippets()
    HostsNavigationHelpers.process(repository, rawList)
}
