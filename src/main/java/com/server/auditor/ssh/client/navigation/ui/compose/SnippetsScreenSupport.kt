package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import com.server.auditor.ssh.client.R

/** Runs the snippet selected in the snippets list's action mode. */
@Composable
fun RunSnippetFab(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.run_snippet))
    }
}

/**
 * The snippets screen's panes: the list pane of [sidePadding] dp beside the detail pane where
 * the window is wide enough, as the other list screens lay them out.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
fun calculateSnippetsScaffoldDirective(
    windowAdaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    sidePadding: Float,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective = calculatePaneScaffoldDirective(
    windowAdaptiveInfo = windowAdaptiveInfo,
    navigationSuiteType = navigationSuiteType,
    listPaneWidth = sidePadding,
    density = density,
    paneExpansionState = paneExpansionState,
)
