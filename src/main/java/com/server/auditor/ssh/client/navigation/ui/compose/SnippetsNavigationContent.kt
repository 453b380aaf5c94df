/*
 * Shows the terminal snippets panel with the same shadow, width cap, height rule and rounded
 * background as the other panels in this package. It wires the panel's events to navigation and to
 * the home view model. The variable-setup callback navigates to the SnippetVariableSetup route
 * with the given id, and the history button navigates to the CommandHistory route. The vaults
 * button calls the view model. Dismissal goes to onBack, and executing a snippet passes its string
 * to onClose.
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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import vault.VaultsSelectorState

/**
 * Pushes a SnippetVariableSetup route built from the id; renderEditor reads it back through
 * toRoute as snippetId.
 */
private fun navigateToSnippetVariables(navController: NavHostController, id: Long) {
    navController.navigate(TerminalSnippetsNavGraph.SnippetVariableSetup(id))
}

private fun navigateToCommandHistory(navController: NavHostController) {
    navController.navigate(TerminalSnippetsNavGraph.CommandHistory)
}

private fun onVaultsClick(model: HomeScreenViewModel) {
    model.onVaultsButtonClick()
}

@Composable
internal fun renderNavigation(
    windowWidthSizeClass: WindowWidthSizeClass,
    onBack: () -> Unit,
    onClose: Function1<String, Unit>,
    navController: NavHostController,
    model: HomeScreenViewModel,
    state: State<VaultsSelectorState>,
) {
    // The width class is used twice: it chooses between 80 percent height on Expanded and full
    // size otherwise, and it is passed on unchanged as screenLayout. state.value is read during
    // composition, so a change to the vaults selector state recomposes the panel with the new
    // value.
    ComposeTerminalSnippetsScreen(
        modifier = Modifier
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp), clip = false)
            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
            .then(
                if (windowWidthSizeClass == WindowWidthSizeClass.Expanded) Modifier.fillMaxHeight(0.8f)
                else Modifier.fillMaxSize()
            )
            .background(color = AppTheme.colors.background, shape = RoundedCornerShape(25.dp))
            .imePadding(),
        screenLayout = windowWidthSizeClass,
        onDismissRequest = onBack,
        onSnippetExecute = onClose,
        onNavigateToVariableSetup = remember(navController) { { id: Long -> navigateToSnippetVariables(navController, id) } },
        onCommandHistoryClick = remember(navController) { { navigateToCommandHistory(navController) } },
        vaultsSelectorState = state.value,
        onVaultsClick = remember(model) { { onVaultsClick(model) } }
    )
}
