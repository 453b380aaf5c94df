/*
 * Works out a pane scaffold directive from the window size class, its hinges and the row width in
 * dp. calculateLayout picks a layout code of 1, 2 or 3 and a first-pane width, writes that width
 * in pixels to an optional PaneExpansionState, and takes the hinge bounds to keep clear of from
 * navigationItemsFor. calculateLayout$default fills in omitted arguments, and halveDp gives the
 * half-row width used throughout.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.adaptive.PostureKt;
import androidx.compose.material3.adaptive.HingeInfo;
import androidx.compose.material3.adaptive.Posture;
import androidx.compose.material3.adaptive.WindowAdaptiveInfo;

import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;

import kotlin.collections.CollectionsKt;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.window.core.layout.WindowWidthSizeClass;

import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdaptiveNavigationSuiteLayout {
    /**
     * In dp: 250 is the least half-row that allows two panes, and 420 is both the default
     * first-pane width and the cap on a hinge's width.
     */
    private static final float MinListPaneWidth = 250;
    private static final float MaxListPaneWidth = 420;

    /**
     * A hidden suite, a compact width, or a row under 500 dp keeps code 1 and width 420; wider
     * rows take the branches below.
     */
    public static final PaneScaffoldDirective calculateLayout(WindowAdaptiveInfo windowAdaptiveInfo, int navigationMode, String navigationSuiteType, float rowWidth, Density density, PaneExpansionState paneWidthReporter) {
        Intrinsics.checkNotNullParameter(windowAdaptiveInfo, "windowAdaptiveInfo");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(density, "density");
        float tabWidth = MaxListPaneWidth;
        // Row minus a 420 dp pane, used later as a lower bound on the first pane: an 800 dp row
        // leaves 380.
        float startPlusEndPadding = (rowWidth - tabWidth);
        boolean isHidden = bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNone());
        int suiteType = 1;
        float startPaddingPx;
        if (isHidden) {
            startPaddingPx = 0;
        } else if (!Intrinsics.areEqual(windowAdaptiveInfo.getWindowSizeClass().getWindowWidthSizeClass(), WindowWidthSizeClass.COMPACT)) {
            float halfWidth = halveDp(rowWidth);
            float minListPaneWidth = MinListPaneWidth;
            // Two panes only fit when half of the row still holds the minimum list pane width
            if (bridges.UiUnitBridges.compareTo(halfWidth, minListPaneWidth) >= 0) {
                // Medium and expanded widths share the same hinge rules; other non-compact classes
                // go to the last branch.
                boolean isMedium = Intrinsics.areEqual(windowAdaptiveInfo.getWindowSizeClass().getWindowWidthSizeClass(), WindowWidthSizeClass.MEDIUM);
                Object activePane = null;
                suiteType = 2;
                if (isMedium) {
                    startPaddingPx = 0;
                    // Only the first separating hinge counts; with none, activePane stays null.
                    Iterator iterator = windowAdaptiveInfo.getWindowPosture().getHingeList().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (((HingeInfo) element).isSeparating()) {
                            activePane = element;
                            break;
                        }
                    }
                    HingeInfo activePaneInfo = (HingeInfo) activePane;
                    if (activePaneInfo != null) {
                        // Leaves the row minus the active pane's width, capped at 420. The pane
                        // width is converted from pixels to dp first.
                        tabWidth = (rowWidth - (Math.min(activePaneInfo.getBounds().getWidth() / density.getDensity(), MaxListPaneWidth)));
                    } else {
                        // Without such a hinge the pane takes the largest of 250, half the row and
                        // the remainder: for 800 dp, max(max(250, 400), 380) = 400.
                        tabWidth = (Math.max((Math.max(MinListPaneWidth, halveDp(rowWidth))), startPlusEndPadding));
                    }
                } else if (Intrinsics.areEqual(windowAdaptiveInfo.getWindowSizeClass().getWindowWidthSizeClass(), WindowWidthSizeClass.EXPANDED)) {
                    startPaddingPx = 0;
                    Iterator iterator = windowAdaptiveInfo.getWindowPosture().getHingeList().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (((HingeInfo) element).isSeparating()) {
                            activePane = element;
                            break;
                        }
                    }
                    HingeInfo activePaneInfo = (HingeInfo) activePane;
                    if (activePaneInfo != null) {
                        // A 48 px hinge at density 2 is 24 dp, so an 800 dp row gives 800 - 24 =
                        // 776.
                        tabWidth = (rowWidth - (Math.min(activePaneInfo.getBounds().getWidth() / density.getDensity(), MaxListPaneWidth)));
                    } else {
                        tabWidth = (Math.max((Math.max(MinListPaneWidth, halveDp(rowWidth))), startPlusEndPadding));
                    }
                } else {
                    // Other classes skip hinges and use code 3: a 1200 dp row gives max(max(250,
                    // 600), 780) = 780.
                    startPaddingPx = 0;
                    tabWidth = (Math.max((Math.max(minListPaneWidth, halveDp(rowWidth))), startPlusEndPadding));
                    suiteType = 3;
                }
            } else {
                startPaddingPx = 0;
            }
        } else {
            startPaddingPx = 0;
        }
        // The reporter gets the same width, rounded to whole pixels at the given density.
        if (paneWidthReporter != null) {
            paneWidthReporter.setFirstPaneWidth(bridges.UiUnitBridges.roundToPx(density, tabWidth));
        }
        // startPaddingPx is 0 on every path, and the hinge list depends on navigationMode alone,
        // not on which branch ran.
        return bridges.AdaptiveLayoutBridges.PaneScaffoldDirective(suiteType, startPaddingPx, 1, 0, tabWidth, navigationItemsFor(windowAdaptiveInfo.getWindowPosture(), navigationMode), null);
    }

    // Applies the default arguments selected by the bit mask
    public static PaneScaffoldDirective calculateLayout$default(WindowAdaptiveInfo windowAdaptiveInfo, int navigationMode, String navigationSuiteType, float rowWidth, Density density, PaneExpansionState paneWidthReporter, int mask, Object marker) {
        // Bit 2 marks the second parameter as omitted, so the mode defaults to avoiding separating
        // hinges.
        if ((mask & 2) != 0) {
            navigationMode = bridges.AdaptiveLayoutBridges.getAvoidSeparating();
        }
        // Bit 32 marks the sixth parameter as omitted, so nothing is reported; marker is never
        // read.
        if ((mask & 32) != 0) {
            paneWidthReporter = null;
        }
        return calculateLayout(windowAdaptiveInfo, navigationMode, navigationSuiteType, rowWidth, density, paneWidthReporter);
    }

    /**
     * Maps the mode to the vertical hinge bounds to avoid: separating, occluding, or all of them.
     */
    private static final List navigationItemsFor(Posture panes, int suiteType) {
        if (bridges.AdaptiveLayoutBridges.equals(suiteType, bridges.AdaptiveLayoutBridges.getAvoidSeparating())) {
            return PostureKt.getSeparatingVerticalHingeBounds(panes);
        }
        if (bridges.AdaptiveLayoutBridges.equals(suiteType, bridges.AdaptiveLayoutBridges.getAvoidOccluding())) {
            return PostureKt.getOccludingVerticalHingeBounds(panes);
        }
        if (bridges.AdaptiveLayoutBridges.equals(suiteType, bridges.AdaptiveLayoutBridges.getAlwaysAvoid())) {
            return PostureKt.getAllVerticalHingeBounds(panes);
        }
        // A mode that matches none of the three avoids no hinge.
        return CollectionsKt.emptyList();
    }

    /**
     * Plain halving of a dp value: 800 gives 400.
     */
    private static final float halveDp(float rowWidth) {
        return (rowWidth / 2);
    }
}
