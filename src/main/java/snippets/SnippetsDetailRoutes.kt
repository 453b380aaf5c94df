package snippets

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import bridges.unbox
import com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSnippetHostsSelectRoute

/** The snippets screen's detail pane: choosing the hosts a snippet runs on, then running it on them. */
fun NavGraphBuilder.runSnippetDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeRunSnippetHostsSelectScreenKt.registerSelectRunSnippetHostsRoute(
        this, navController, unbox(navigationSuiteType), onDataChanged, dismissDetailPane,
    )
    ExecuteSnippetConnectionsScreenKt.registerExecuteSnippetsConnectionsRoute(
        this, navController, unbox(navigationSuiteType), onDataChanged, dismissDetailPane,
    )
}

/** The snippets screen's detail pane: filling in a snippet's variables before it runs. */
fun NavGraphBuilder.snippetVariablesDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    SnippetVariableSetupScreenKt.registerSetupSnippetsVariablesRoute(
        this,
        navController,
        unbox(navigationSuiteType),
        onDataChanged,
        dismissDetailPane,
    )
}

/** The snippets screen's detail pane: choosing the hosts a snippet runs on by default. */
fun NavGraphBuilder.snippetHostsDestination(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    registerSnippetHostsSelectRoute(navController, navigationSuiteType, onDataChanged, dismissDetailPane)
}
