/*
 * Loads the snippets once per vault key off the main thread and lists them in a scaffold. The
 * route registered below wraps this screen, writes the tapped snippet's id into the saved state of
 * the entry beneath it, and then leaves. Back and a pick share that one exit path. While the load
 * is pending, the scaffold body stays blank. An empty result shows a message, and otherwise each
 * row shows the title and a one-line preview of the expression.
 */
package snippets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.compose.components.tabletPanelWrapper

/**
 * The snippet picker a host or group editor opens: the snippets of the vault (all vaults when
 * none is given), by title; a tap picks one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeSnippetSelectScreen(
    vaultKeyId: VaultKeyId?,
    onBack: () -> Unit,
    onSnippetSelected: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state starts at null, meaning not loaded yet. The producer restarts whenever vaultKeyId
    // changes, so switching vaults reloads the list.
    val snippets by produceState<List<SnippetDBModel>?>(null, vaultKeyId) {
        // The database read runs on the IO dispatcher so composition is not blocked, and the
        // finished list is assigned back to the state in one step.
        value = withContext(Dispatchers.IO) {
            // A null vaultKeyId keeps every snippet, and otherwise only exact matches stay.
            // Sorting lowercases each title and treats a null title as empty, so titles "Build",
            // null and "apt" come out as null, "apt", "Build".
            RepositoryProvider.getInstance().getSnippetDBAdapter().getItemListWhichNotDeleted()
                .filter { vaultKeyId == null || it.vaultKeyId == vaultKeyId }
                .sortedBy { it.title.orEmpty().lowercase() }
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.snippet_select_title)) },
                navigationIcon = {
                    @Suppress("UNCHECKED_CAST")
                    IconButton(
                        onClick = onBack,
                        content = ComposeSnippetSelectScreenSingletons.INSTANCE.backButtonContent as @Composable () -> Unit,
                    )
                },
            )
        },
    ) { innerPadding ->
        val items = snippets ?: return@Scaffold
        // This point is reached only after loading, because a null list returns from the content
        // lambda early and draws nothing.
        if (items.isEmpty()) {
            // The two paddings stack: the scaffold's inner padding clears the top bar, then 16 dp
            // more is added around the message.
            Text(stringResource(R.string.snippet_select_empty), Modifier.padding(innerPadding).padding(16.dp))
        } else {
            // The inner padding keeps the first rows from sitting under the top bar.
            LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
                // Keying rows by the database id keeps each row's identity when the sorted list
                // changes between loads.
                items(items, key = { it.idInDatabase }) { snippet ->
                    Column(
                        Modifier.fillMaxWidth().clickable { onSnippetSelected(snippet.idInDatabase) }.padding(16.dp)
                    ) {
                        // A null title shows as an empty line rather than failing.
                        Text(snippet.title.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                        // The expression is cut to one line with an ellipsis, so a long script
                        // takes a single line under its title.
                        Text(
                            snippet.expression.orEmpty(),
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/** The picked snippet's id goes to the screen below under "selected_snippet_id". */
@Suppress("UNUSED_PARAMETER")
fun NavGraphBuilder.registerSelectSnippetRoute(
    navController: NavHostController,
    navigationSuiteType: NavigationSuiteType,
    onDataChanged: () -> Unit,
    dismissDetailPane: () -> Unit,
) {
    // The typeMap lets the route's arguments, including vaultKeyId, be decoded when the entry is
    // turned back into a route. Push and pop use the same shared transitions.
    composable<SnippetsNavGraphRoute.SelectSnippetRoute>(
        typeMap = SnippetsNavGraphRoute.SelectSnippetRoute.typeMap,
        enterTransition = { ScreenTransitions.instance.enterTransition },
        exitTransition = { ScreenTransitions.instance.exitTransition },
        popEnterTransition = { ScreenTransitions.instance.enterTransition },
        popExitTransition = { ScreenTransitions.instance.exitTransition },
    ) { entry ->
        val route = entry.toRoute<SnippetsNavGraphRoute.SelectSnippetRoute>()
        // Pops when there is a screen beneath. Otherwise this picker is the root of the detail
        // pane, and the pane is dismissed instead.
        val back = {
            if (navController.previousBackStackEntry != null) navController.popBackStack() else dismissDetailPane()
        }
        tabletPanelWrapper(navigationSuiteType) {
            // The id is written to the previous entry's saved state before back() runs, so it is
            // waiting when that screen resumes. With no previous entry nothing is written, and the
            // pane is just dismissed.
            ComposeSnippetSelectScreen(
                vaultKeyId = route.vaultKeyId,
                onBack = { back() },
                onSnippetSelected = { id ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("selected_snippet_id", id)
                    back()
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
