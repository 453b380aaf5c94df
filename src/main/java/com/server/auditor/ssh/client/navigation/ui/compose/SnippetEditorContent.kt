/*
 * Shows the snippet variable-setup screen as a read-only, non-full-screen panel from the snippets
 * panel origin, for the snippet id taken from the current navigation route. Closing pops the back
 * stack. Saving builds a SnippetItem from the snippet database adapter's row for the given local
 * id and sets the script returned by the screen. It then hands the snippet to onSaved, calls
 * onDone, and finally pops the back stack.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import app.di.RepositoryProvider
import snippets.ComposeTerminalSnippetVariableSetupScreen
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

private fun popBackStack(
    navController: NavHostController
) {
    navController.popBackStack()
}

/**
 * The steps run in a fixed order: onSaved gets the snippet before onDone runs, and the pop comes
 * last. Both callbacks therefore run while this destination is still on the back stack.
 */
private fun saveSnippet(
    onSaved: Function1<SnippetItem, Unit>,
    onDone: () -> Unit,
    navController: NavHostController,
    localId: Long,
    script: String
) {
    // The row is fetched again on every save, using the localId the screen passes in. Only the
    // script is changed here; every other field is whatever the SnippetItem built from that row
    // carries.
    val snippet = SnippetItem(
        RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(localId)
    )
    snippet.setScript(script)
    onSaved.invoke(snippet)
    onDone.invoke()
    navController.popBackStack()
}

@Composable
internal fun renderEditor(
    windowWidthSizeClass: WindowWidthSizeClass,
    navController: NavHostController,
    onSaved: Function1<SnippetItem, Unit>,
    onDone: () -> Unit,
    entry: NavBackStackEntry
) {
    // toRoute decodes this back stack entry's arguments into the SnippetVariableSetup route, which
    // supplies snippetId. The entry must have been reached through that route type.
    val args = entry.toRoute<TerminalSnippetsNavGraph.SnippetVariableSetup>()
    ComposeTerminalSnippetVariableSetupScreen(
        modifier = Modifier
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp), clip = false)
            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
            .then(
                if (windowWidthSizeClass == WindowWidthSizeClass.Expanded) Modifier.fillMaxHeight(0.8f)
                else Modifier.fillMaxSize()
            )
            .background(color = AppTheme.colors.background, shape = RoundedCornerShape(25.dp))
            .imePadding(),
        isFullScreen = false,
        snippetOrigin = SnippetSourceOrigin.SNIPPETS_PANEL,
        snippetId = args.snippetId,
        isReadOnly = true,
        onCloseAction = remember(navController) { { popBackStack(navController) } },
        onSave = remember(onSaved, onDone, navController) {
            { localId: Long, script: String -> saveSnippet(onSaved, onDone, navController, localId, script) }
        }
    )
}
