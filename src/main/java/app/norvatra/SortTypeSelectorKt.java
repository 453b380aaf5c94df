/*
 * Builds the sort-order picker from nested composables. SortTypeSelector converts a fixed 0dp by
 * 50dp offset into a packed pixel offset and calls SortingPopup. SortingPopup opens a Popup
 * holding a rounded Surface whose content, PopupContent, calls SortingContent. SortingContent lays
 * out a spaced column: name ascending, name descending, a divider, then date descending and date
 * ascending. Choosing an item reports the new sort type only when it differs from the current one,
 * then always dismisses. Each composable records which arguments changed in a $dirty bit set,
 * skips its body when none did, and registers a restart lambda that calls it again.
 */
package app.norvatra;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;

import app.helpers.ViewExtensionsKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.IntOffset;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import ui.compose.components.BottomSheetItemKt;
import ui.compose.components.CheckedBottomSheetItemKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class SortTypeSelectorKt {

    /** Shows the sort options in a popup offset below its anchor. */
    public static final void SortTypeSelector(String title, TermiusSortType currentSortType, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, Composer $composer, int $changed, final int $default) {
        // $changed holds three bits per parameter starting at bit 1 (title 1-3, currentSortType
        // 4-6, onSortingChanged 7-9, onDismissSortTypeSelector 10-12) plus a force bit 0. $dirty
        // adds this call's own comparisons, writing the higher bit of a slot when the argument
        // differs and the lower bit when it is equal.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(currentSortType, "currentSortType");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Composer $composer2 = $composer.startRestartGroup(1399061393);
        // When a $default bit is set the argument was not supplied, so both bits of its slot are
        // set and no comparison is made.
        if (($default & 2) != 0) {
            $dirty = $changed | 48;
        } else if (($changed & 48) == 0) {
            $dirty = ($composer2.changed(currentSortType.ordinal()) ? 32 : 16) | $changed;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onSortingChanged) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onDismissSortTypeSelector) ? 2048 : 1024;
        }
        String title2;
        // 1169 selects the force bit and the low bit of the last three slots, and 1168 means all
        // three compared equal with no force, so the body is skipped. title's slot is not in the
        // mask because the body never reads title2.
        if (($dirty & 1169) == 1168 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            title2 = title;
        } else {
            $composer2.startDefaults();
            // On a forced restart with valid defaults, the defaults block is skipped and the title
            // handed back by the restart lambda is kept; -15 clears title's slot bits 1-3.
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
                if (($default & 1) != 0) {
                    $dirty &= -15;
                }
                title2 = title;
            } else if (($default & 1) != 0) {
                // When title was omitted ($default bit 0), the empty-string helper supplies it.
                title2 = ViewExtensionsKt.emptyString();
                $dirty &= -15;
            } else {
                title2 = title;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1399061393, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortTypeSelector (SortTypeSelector.kt:37)");
            }
            // The current density converts both dp values to whole pixels; at density 2.0 the y
            // offset is 100px, so the packed value is 100 with x zero. Masking the low half with
            // 4294967295L keeps a negative y from spreading sign bits into x.
            Density density = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            // x offset 0dp in the high 32 bits, y offset 50dp in the low 32 bits
            long popupOffset = ((long) bridges.UiUnitBridges.roundToPx(density, DpKt.getDp(0)) << 32 | bridges.UiUnitBridges.roundToPx(density, DpKt.getDp(50)) & 4294967295L);
            // 8176 keeps bits 4-12, where the three shared arguments sit in the same slots
            // SortingPopup uses, so their change results carry over. Slot 0 stays zero, so
            // SortingPopup compares the offset itself, and $default 0 means every argument is
            // supplied.
            SortingPopup(popupOffset, currentSortType, onSortingChanged, onDismissSortTypeSelector, $composer2, $dirty & 8176, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a restart scope exists, its lambda re-runs this function with the resolved title
        // and the original $changed and $default.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final String str = title2;
            endRestartGroup.updateScope((composer, changed) -> {
                return recomposeSortTypeSelector(str, currentSortType, onSortingChanged, onDismissSortTypeSelector, $changed, $default, composer, changed.intValue());
            });
        }
    }

    /**
     * Sets force bit 1 before re-entering, so the defaults branch keeps the title captured by the
     * restart lambda.
     */
    private static final Unit recomposeSortTypeSelector(String $title, TermiusSortType $currentSortType, Function1 $onSortingChanged, Function0 $onDismissSortTypeSelector, int $$changed, int $$default, Composer $composer, int i) {
        SortTypeSelector($title, $currentSortType, $onSortingChanged, $onDismissSortTypeSelector, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /** Sort options list showing the currently selected TermiusSortType and letting the user pick another. */
    public static final void SortingContent(Modifier modifier, TermiusSortType currentSortType, Function1 onSortingChanged, final Function0 onDismissRequest, Composer $composer, int $changed, int $default) {
        // This uses the same slot layout as SortTypeSelector, except that slot 0 holds the
        // modifier instead of the title.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(-1160440110);
        int modifierDefault = $default & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        int sortTypeDefault = $default & 2;
        if (sortTypeDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            // A null sort type is compared as -1, so switching between null and a real type counts
            // as a change.
            $dirty |= $composer2.changed(currentSortType == null ? -1 : currentSortType.ordinal()) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onSortingChanged) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        TermiusSortType appliedSortType;
        // 1171 also includes the modifier's low bit; 1170 means all four arguments are unchanged
        // with no force.
        if (($dirty & 1171) == 1170 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            appliedSortType = currentSortType;
        } else {
            // Defaults are applied only on this path: an empty Modifier, and ByNameAscending as
            // the current type.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (sortTypeDefault != 0) {
                appliedSortType = TermiusSortType.ByNameAscending;
            } else {
                appliedSortType = currentSortType;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1160440110, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingContent (SortTypeSelector.kt:91)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            // The same 10dp is both the gap between items and the column's bottom padding.
            float spacing = 10;
            Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, DpKt.getDp(spacing));
            // Mask 7 on padding$default leaves start, top and end at their defaults, so only the
            // bottom gets 10dp.
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentWidth$default(modifier2, null, false, 3, null), 0.0f, 0.0f, 0.0f, DpKt.getDp(spacing), 7, null);
            // The Column is built inline; its measure policy stacks children from the start edge
            // with the spacing above.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), $composer2, 6);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, paddedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            // Nodes can only be emitted when the composer has an applier; otherwise invalidApplier
            // fails.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startNode must pair with the endNode after the last item; a layout node is created
            // on first insertion and reused on later passes.
            $composer2.startNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer updater = bridges.RuntimeBridges.Updater_constructor($composer2);
            bridges.RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value, which avoids an update on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;

            TermiusSortType nameAscending = TermiusSortType.ByNameAscending;
            boolean nameAscendingSelected = appliedSortType == nameAscending;
            int nameAscendingIcon = nameAscending.getIconId();
            String nameAscendingText = StringResources_androidKt.stringResource(nameAscending.getTextId(), $composer2, 6);
            $composer2.startReplaceableGroup(-1746271574);
            // These slot values decide whether the remembered click lambdas are stale: 32, 256 and
            // 2048 mean that the sort type, onSortingChanged or onDismissRequest changed on this
            // call.
            int sortTypeBits = $dirty & 112;
            int onSortingChangedBits = $dirty & 896;
            int onDismissBits = $dirty & 7168;
            int $changed$iv = (sortTypeBits == 32 ? 1 : 0) | (onSortingChangedBits == 256 ? 1 : 0) | (onDismissBits == 2048 ? 1 : 0);
            Object obj = $composer2.rememberedValue();
            // A new lambda is built only when one of those changed or nothing is remembered yet;
            // otherwise the previous instance is reused. It captures appliedSortType, the value
            // compared against at click time.
            if ($changed$iv != 0 || obj == Composer.Companion.getEmpty()) {
                TermiusSortType selected = appliedSortType;
                obj = (Function0) () -> selectNameAscending(selected, onSortingChanged, onDismissRequest);
                $composer2.updateRememberedValue(obj);
            }
            Function0 onClick$iv = (Function0) obj;
            $composer2.endReplaceableGroup();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(nameAscendingSelected, nameAscendingIcon, nameAscendingText, onClick$iv, $composer2, 48);

            TermiusSortType nameDescending = TermiusSortType.ByNameDescending;
            boolean nameDescendingSelected = appliedSortType == nameDescending;
            int nameDescendingIcon = nameDescending.getIconId();
            String nameDescendingText = StringResources_androidKt.stringResource(nameDescending.getTextId(), $composer2, 6);
            $composer2.startReplaceableGroup(-1746271574);
            // Each item repeats the same three-way check in its own replaceable group, so each
            // click lambda is remembered separately.
            int $changed$iv2 = (onSortingChangedBits == 256 ? 1 : 0) | (sortTypeBits == 32 ? 1 : 0) | (onDismissBits == 2048 ? 1 : 0);
            Object obj2 = $composer2.rememberedValue();
            if ($changed$iv2 != 0 || obj2 == Composer.Companion.getEmpty()) {
                TermiusSortType selected = appliedSortType;
                obj2 = (Function0) () -> selectNameDescending(selected, onSortingChanged, onDismissRequest);
                $composer2.updateRememberedValue(obj2);
            }
            Function0 onClick$iv2 = (Function0) obj2;
            $composer2.endReplaceableGroup();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(nameDescendingSelected, nameDescendingIcon, nameDescendingText, onClick$iv2, $composer2, 48);

            boolean dateDescendingSelected = false;
            // The divider separates the name-based options above from the date-based ones below.
            BottomSheetItemKt.BottomSheetHorizontalDivider($composer2, 0);
            TermiusSortType dateDescending = TermiusSortType.ByDateDescending;
            if (appliedSortType == dateDescending) {
                dateDescendingSelected = true;
            }
            int dateDescendingIcon = dateDescending.getIconId();
            String dateDescendingText = StringResources_androidKt.stringResource(dateDescending.getTextId(), $composer2, 6);
            $composer2.startReplaceableGroup(-1746271574);
            int $changed$iv3 = (onDismissBits == 2048 ? 1 : 0) | ((sortTypeBits == 32 ? 1 : 0) | (onSortingChangedBits == 256 ? 1 : 0));
            Object obj3 = $composer2.rememberedValue();
            if ($changed$iv3 != 0 || obj3 == Composer.Companion.getEmpty()) {
                TermiusSortType selected = appliedSortType;
                obj3 = (Function0) () -> selectDateDescending(selected, onSortingChanged, onDismissRequest);
                $composer2.updateRememberedValue(obj3);
            }
            Function0 onClick$iv3 = (Function0) obj3;
            $composer2.endReplaceableGroup();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(dateDescendingSelected, dateDescendingIcon, dateDescendingText, onClick$iv3, $composer2, 48);

            TermiusSortType dateAscending = TermiusSortType.ByDateAscending;
            boolean dateAscendingSelected = appliedSortType == dateAscending;
            int dateAscendingIcon = dateAscending.getIconId();
            String dateAscendingText = StringResources_androidKt.stringResource(dateAscending.getTextId(), $composer2, 6);
            $composer2.startReplaceableGroup(-1746271574);
            int $changed$iv4 = (sortTypeBits == 32 ? 1 : 0) | (onSortingChangedBits == 256 ? 1 : 0) | (onDismissBits == 2048 ? 1 : 0);
            Object obj4 = $composer2.rememberedValue();
            if ($changed$iv4 != 0 || obj4 == Composer.Companion.getEmpty()) {
                TermiusSortType selected = appliedSortType;
                obj4 = (Function0) () -> selectDateAscending(selected, onSortingChanged, onDismissRequest);
                $composer2.updateRememberedValue(obj4);
            }
            Function0 onClick$iv4 = (Function0) obj4;
            $composer2.endReplaceableGroup();
            CheckedBottomSheetItemKt.CheckedBottomSheetItem(dateAscendingSelected, dateAscendingIcon, dateAscendingText, onClick$iv4, $composer2, 48);
            // Closes the column node opened by startNode, after the fourth item.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier appliedModifier = modifier2;
            // The restart lambda captures the resolved modifier and sort type, not the raw
            // arguments.
            TermiusSortType appliedSortType2 = appliedSortType;
            endRestartGroup.updateScope((composer, changed) -> {
                return recomposeSortingContent(appliedModifier, appliedSortType2, onSortingChanged, onDismissRequest, $changed, $default, composer, changed.intValue());
            });
        }
    }

    /**
     * The check uses the type captured when the lambda was built. If that is already
     * ByDateAscending, a tap only dismisses; from any other type, null included, it first reports
     * ByDateAscending and then dismisses.
     */
    private static final Unit selectDateAscending(TermiusSortType $this_SortingContent, Function1 $onSortingChanged, Function0 $onDismissRequest) {
        if ($this_SortingContent != TermiusSortType.ByDateAscending) {
            $onSortingChanged.invoke(TermiusSortType.ByDateAscending);
        }
        $onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same rule as selectDateAscending: re-choosing ByNameAscending only dismisses the popup.
     */
    private static final Unit selectNameAscending(TermiusSortType $this_SortingContent, Function1 $onSortingChanged, Function0 $onDismissRequest) {
        if ($this_SortingContent != TermiusSortType.ByNameAscending) {
            $onSortingChanged.invoke(TermiusSortType.ByNameAscending);
        }
        $onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Reports ByNameDescending only on a real change; dismissal happens in both cases.
     */
    private static final Unit selectNameDescending(TermiusSortType $this_SortingContent, Function1 $onSortingChanged, Function0 $onDismissRequest) {
        if ($this_SortingContent != TermiusSortType.ByNameDescending) {
            $onSortingChanged.invoke(TermiusSortType.ByNameDescending);
        }
        $onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Reports ByDateDescending only on a real change; dismissal happens in both cases.
     */
    private static final Unit selectDateDescending(TermiusSortType $this_SortingContent, Function1 $onSortingChanged, Function0 $onDismissRequest) {
        if ($this_SortingContent != TermiusSortType.ByDateDescending) {
            $onSortingChanged.invoke(TermiusSortType.ByDateDescending);
        }
        $onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-enters SortingContent with the force bit set, reusing the captured arguments.
     */
    private static final Unit recomposeSortingContent(Modifier $modifier, TermiusSortType $currentSortType, Function1 $onSortingChanged, Function0 $onDismissRequest, int $$changed, int $$default, Composer $composer, int i) {
        SortingContent($modifier, $currentSortType, $onSortingChanged, $onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /** Popup wrapping [SortingContent] for selecting sort order. */
    public static final void SortingPopup(long popupOffset, TermiusSortType currentSortType, final Function1 onSortingChanged, final Function0 onDismissRequest, Composer $composer, int $changed, final int $default) {
        // Slot 0 here is the packed offset, compared as a long; the other slots match
        // SortingContent.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(2115476902);
        int offsetDefault = $default & 1;
        if (offsetDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(popupOffset) ? 4 : 2) | $changed;
        }
        int sortTypeDefault = $default & 2;
        if (sortTypeDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(currentSortType == null ? -1 : currentSortType.ordinal()) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onSortingChanged) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        TermiusSortType appliedSortType;
        // The check is the same as in SortingContent: all four slots are unchanged and there is no
        // force bit.
        if (($dirty & 1171) == 1170 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            appliedSortType = currentSortType;
        } else {
            // An omitted offset becomes the packed zero offset: x 0 in the high half and y 0 in
            // the low half give 0L.
            if (offsetDefault != 0) {
                long zero = 0;
                popupOffset = (zero & 4294967295L | zero << 32);
            }
            if (sortTypeDefault != 0) {
                appliedSortType = TermiusSortType.ByNameAscending;
            } else {
                appliedSortType = currentSortType;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2115476902, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup (SortTypeSelector.kt:56)");
            }
            // The Popup is aligned to the top-start corner and shifted by popupOffset.
            Alignment alignment = Alignment.Companion.getTopStart();
            PopupProperties popupProperties = new PopupProperties(true, true, true, true);
            // A final copy lets the anonymous content class capture the resolved sort type.
            final TermiusSortType selectedSortType = appliedSortType;
            // onDismissRequest goes both to Popup and to the items, so an outside dismissal and an
            // item pick end the same way. The flags remap slots onto Popup's order: $dirty << 3 &
            // 112 moves the offset from slot 0 to slot 1, and $dirty >> 3 & 896 moves
            // onDismissRequest from slot 3 to slot 2, so a changed onDismissRequest (2048) becomes
            // 256.
            bridges.UiWindowBridges.Popup(alignment, popupOffset, onDismissRequest, popupProperties, (Function2) ComposableLambdaKt.rememberComposableLambda(-1304343607, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1304343607, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.sort.SortingPopup.<anonymous> (SortTypeSelector.kt:67)");
                    }
                    // The Surface is 220dp wide, with 20dp rounded corners, the theme's surface
                    // color and 3dp of elevation; its content is a PopupContent carrying the same
                    // sort type and callbacks.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, DpKt.getDp(220)), bridges.FoundationShapeBridges.RoundedCornerShape(DpKt.getDp(20)), AppTheme.INSTANCE.getColors(composer, 6).getSurfaceColor(), 0L, 0.0f,
                            DpKt.getDp(3), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2091868124, true, new PopupContent(selectedSortType, onSortingChanged, onDismissRequest), composer, 54), composer,
                            12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, $dirty << 3 & 112 | 27654 | $dirty >> 3 & 896, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the offset that was actually used, so a defaulted offset is
            // replayed as the packed zero.
            final long appliedOffset = popupOffset;
            TermiusSortType appliedSortType2 = appliedSortType;
            endRestartGroup.updateScope((composer, changed) -> {
                return recomposeSortingPopup(appliedOffset, appliedSortType2, onSortingChanged, onDismissRequest, $changed, $default, composer, changed.intValue());
            });
        }
    }

    /**
     * Re-enters SortingPopup with the force bit set and the captured offset and sort type.
     */
    private static final Unit recomposeSortingPopup(long $popupOffset, TermiusSortType $currentSortType, Function1 $onSortingChanged, Function0 $onDismissRequest, int $$changed, int $$default, Composer $composer, int i) {
        SortingPopup($popupOffset, $currentSortType, $onSortingChanged, $onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
