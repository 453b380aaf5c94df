/*
 * Shows the command-history screen as a rounded dialog-style panel. The command list is passed
 * through unchanged. A dismiss request goes to onSave, a chosen command string goes to onSelect,
 * and back navigation pops the caller's NavHostController back stack.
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
import androidx.navigation.NavHostController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme

/**
 * Removes the current destination from the back stack; the Boolean result of popBackStack is not
 * used.
 */
private fun popBackStack(navController: NavHostController) {
    navController.popBackStack()
}

@Composable
internal fun renderDialog(
    list: List<String>,
    windowWidthSizeClass: WindowWidthSizeClass,
    onSave: () -> Unit,
    onSelect: Function1<String, Unit>,
    navController: NavHostController,
) {
    // Modifiers apply in order. First a shadow is drawn outside the rounded shape without
    // clipping. Then the width is capped by the tablet dimension. On Expanded width the height
    // becomes 80 percent of the available height, so 1000dp gives 800dp; any other width class
    // fills the whole size. Last come the rounded background and padding for the on-screen
    // keyboard.
    ComposeCommandsHistoryScreen(
        historyCommands = list,
        modifier = Modifier
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(25.dp), clip = false)
            .widthIn(max = dimensionResource(R.dimen.max_width_tablet_land_alt))
            .then(
                if (windowWidthSizeClass == WindowWidthSizeClass.Expanded) Modifier.fillMaxHeight(0.8f)
                else Modifier.fillMaxSize()
            )
            .background(color = AppTheme.colors.background, shape = RoundedCornerShape(25.dp))
            .imePadding(),
        onDismissRequest = onSave,
        onSnippetExecute = onSelect,
        onNavigateBack = remember(navController) { { popBackStack(navController) } },
    )
}
