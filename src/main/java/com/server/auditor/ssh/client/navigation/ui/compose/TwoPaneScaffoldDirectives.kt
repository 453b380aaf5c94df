/*
 * Builds a list-detail pane directive from the library's default for the window and caps its
 * horizontal panes by width, two at 600 dp and over and one below.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The list-detail directive that already keeps two panes on a window of medium width (600 dp
 * and more); narrower windows keep one.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Suppress("UNUSED_PARAMETER")
fun calculateNavigableListDetailPaneScaffoldDirectiveWithTwoPanesOnMediumWidth(
    windowAdaptiveInfo: WindowAdaptiveInfo,
    navigationSuiteType: NavigationSuiteType,
    bottomPadding: Dp,
    density: Density,
    paneExpansionState: PaneExpansionState,
): PaneScaffoldDirective {
    // Only the window info feeds the default directive; the other parameters are not read.
    val directive = androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective(windowAdaptiveInfo)
    // For example, a minWidthDp of 600 gives 2 panes and 599 gives 1.
    val partitions = if (windowAdaptiveInfo.windowSizeClass.minWidthDp >= MEDIUM_WIDTH_DP) 2 else 1
    return directive.copy(maxHorizontalPartitions = partitions)
}

/**
 * Compared against the window size class's minWidthDp, which is in dp.
 */
private const val MEDIUM_WIDTH_DP = 600
