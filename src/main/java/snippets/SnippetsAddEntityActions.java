/*
 * Picks how the add-entity menu appears. With a navigation bar suite type it shows
 * SnippetsAddBottomSheet; otherwise it shows a popup placed at a pixel offset computed from the
 * screen density and the bottom inner padding. The same dismiss and creation callbacks go to
 * either form, and the restart lambda reruns addEntityActions through recomposeAddEntityActions.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class SnippetsAddEntityActions {
    public static final void addEntityActions(final String navigationSuiteType, final Function0 onDismissAddEntityClick, final Function0 onNewPackageClick, final Function0 onNewSnippetClick, final PaddingValues innerPaddings, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(onNewPackageClick, "onNewPackageClick");
        Intrinsics.checkNotNullParameter(onNewSnippetClick, "onNewSnippetClick");
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        Composer startedComposer = composer.startRestartGroup(-759739356);
        // The five parameters each take three bits of changed starting at bit 1. Their masks are
        // 6, 48, 384, 3072 and 24576, for the suite type, dismiss, new package, new snippet and
        // paddings, and a slot is compared only when the caller left it empty.
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.changed(navigationSuiteType) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changedInstance(onDismissAddEntityClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startedComposer.changedInstance(onNewPackageClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startedComposer.changedInstance(onNewSnippetClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= startedComposer.changed(innerPaddings) ? 16384 : 8192;
        }
        // The mask 9363 compared with 9362 skips the body only when all five slots report
        // unchanged and bit 0 is clear.
        if ((dirty & 9363) != 9362 || !startedComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-759739356, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddEntityActions (SnippetsAddEntityActions.kt:22)");
            }
            androidx.compose.ui.unit.Density density = startedComposer.consume(CompositionLocalsKt.getLocalDensity());
            // Replace groups with separate keys keep the sheet's and the popup's slots apart when
            // the suite type switches.
            if (bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationBar())) {
                startedComposer.startReplaceGroup(1082880687);
                // (dirty >> 3) & 1022 shifts the three callback slots from bits 4-12 down to bits
                // 1-9, which are the bottom sheet's first three slots. The null state with
                // defaults 8 makes the sheet remember its own state.
                SnippetsAddBottomSheet.bottomSheet(onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, null, startedComposer, (dirty >> 3) & 1022, 8);
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(1083100322);
                // Pixel values are truncated to int and negated; with density 2, for example, the
                // x offset is -40.
                int offsetX = -(int) bridges.UiUnitBridges.toPx(density, 20);
                // Popup offset packed with x in the high 32 bits and y in the low 32 bits.
                SnippetsAddPopupKt.snippetsAddPopup((((-(int) bridges.UiUnitBridges.toPx(density, 80) - bridges.UiUnitBridges.roundToPx(density, bridges.FoundationLayoutBridges.calculateBottomPadding(innerPaddings))) & 0xffffffffL) | ((long) offsetX << 32)), onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, startedComposer, dirty & 8176, 0);
                startedComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((nextComposer, nextChanged) -> recomposeAddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, innerPaddings, changed, nextComposer, nextChanged));
        }
    }

    // Restarts the composable with the same arguments on recomposition.
    private static final Unit recomposeAddEntityActions(String navigationSuiteType, Function0 onDismissAddEntityClick, Function0 onNewPackageClick, Function0 onNewSnippetClick, PaddingValues innerPaddings, int changed, Composer composer, int updatedChanged) {
        // The stored changed value gets bit 0 set and is refreshed by updateChangedFlags before
        // the composable reruns with the captured arguments.
        addEntityActions(navigationSuiteType, onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, innerPaddings, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
