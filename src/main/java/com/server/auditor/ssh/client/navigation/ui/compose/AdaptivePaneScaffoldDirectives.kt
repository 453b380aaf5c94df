package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The list-detail directive of the Vaults screens: the library's directive for the window, with
 * the two panes kept only while the window, less the navigation rail or drawer beside the panes,
 * still holds two panes of the default preferred width (a bottom bar takes no width).
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Suppress("UNUSED_PARAMETER")
fun calculateAdaptivePaneScaffoldDirective(
    windowAdaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    navigationSuiteWidth: Dp,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective {
    val directive = calculatePaneScaffoldDirective(windowAdaptiveInfo)
    if (directive.maxHorizontalPartitions < 2) return directive
    val suiteWidth = if (navigationSuiteType == NavigationSuiteType.NavigationBar ||
        navigationSuiteType == NavigationSuiteType.None
    ) 0.dp else navigationSuiteWidth
    val panesWidth = windowAdaptiveInfo.windowSizeClass.minWidthDp.dp - suiteWidth
    val twoPanesWidth = directive.defaultPanePreferredWidth * 2 + directive.horizontalPartitionSpacerSize
    return if (panesWidth < twoPanesWidth) directive.copy(maxHorizontalPartitions = 1) else directive
}
