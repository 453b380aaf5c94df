/*
 * Renders a sort action as an IconButton whose icon and content description come from the current
 * sort type. While isSortTypeSelectorVisible is true, it also composes SortTypeSelector inside the
 * button content, so the popup opens from there. The button only reports clicks through
 * onSortClicked, and visibility depends entirely on the caller's flag, so the caller has to change
 * that flag for the selector to open or close. Picks come back through onSortingChanged, and
 * dismissals through onDismissSortTypeSelector.
 */
package app.norvatra;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortingActionIconWithSelectorKt {

    /** Icon button showing the current sort order; shows [SortTypeSelector] while the selector is visible. */
    public static final void SortingActionIconWithSelector(final TermiusSortType sortingType, Function0 onSortClicked, final boolean isSortTypeSelectorVisible, final Function1 onSortingChanged, final Function0 onDismissSortTypeSelector, Composer $composer, int $changed) {
        // There is no $default parameter, so all five arguments are required, each with a 3-bit
        // slot from bits 1-3 (sortingType) up to bits 13-15 (onDismissSortTypeSelector).
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(onSortClicked, "onSortClicked");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Composer $composer2 = $composer.startRestartGroup(-1346878189);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(sortingType.ordinal()) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onSortClicked) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(isSortTypeSelectorVisible) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onSortingChanged) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onDismissSortTypeSelector) ? 16384 : 8192;
        }
        // 9363 covers the force bit plus the low bit of all five slots; 9362 means every argument
        // compared equal, so the button is not recomposed.
        if (($dirty & 9363) == 9362 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1346878189, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingActionIconWithSelector (SortingActionIconWithSelector.kt:20)");
            }
            // (($dirty >> 3) & 14) shifts onSortClicked's slot down to IconButton's first slot,
            // and the default mask 62 leaves the five parameters between onClick and content at
            // their defaults. The content lambda reads sortingType, the visibility flag and both
            // selector callbacks when it runs.
            IconButtonKt.IconButton(onSortClicked, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2130641739, true, new Function2() {
                public final void invoke(Composer composer, int i) {
                    if ((i & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2130641739, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingActionIconWithSelector.<anonymous> (SortingActionIconWithSelector.kt:22)");
                    }
                    // The icon painter and the content description both come from sortingType's
                    // resources.
                    bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(sortingType.getIconId(), composer, 0), StringResources_androidKt.stringResource(sortingType.getTextId(), composer, 0), null, 0L, composer, 0, 12);
                    // The selector is part of this content only while the flag is true; once it
                    // turns false, the selector and its popup leave the composition.
                    if (isSortTypeSelectorVisible) {
                        // title is passed as null with $default 1, so the selector uses its empty
                        // default; $changed 0 makes it compare every argument itself.
                        SortTypeSelectorKt.SortTypeSelector(null, sortingType, onSortingChanged, onDismissSortTypeSelector, composer, 0, 1);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, (($dirty >> 3) & 14) | 1572864, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> {
                return recomposeSortingActionIcon(sortingType, onSortClicked, isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector, $changed, composer, changed.intValue());
            });
        }
    }

    /**
     * Re-calls the function with the same five arguments, and with $changed plus the force bit.
     */
    private static final Unit recomposeSortingActionIcon(TermiusSortType $sortingType, Function0 $onSortClicked, boolean $isSortTypeSelectorVisible, Function1 $onSortingChanged, Function0 $onDismissSortTypeSelector, int $$changed, Composer $composer, int i) {
        SortingActionIconWithSelector($sortingType, $onSortClicked, $isSortTypeSelectorVisible, $onSortingChanged, $onDismissSortTypeSelector, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
