package snippets

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import bridges.unbox
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreenKt

/** The snippets screen's detail pane: choosing the hosts a snippet runs on. */
fun NavGraphBuilder.runSnippetDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    ComposeRunSnippetHostsSelectScreenKt.registerSelectRunSnippetHostsRoute(
        this,
        navController,
        unbox(navigationSuiteType),
        onDataChanged,
        dismissDetailPane,
    )
}
