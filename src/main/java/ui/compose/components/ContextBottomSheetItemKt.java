/*
 * Renders one full-width, clickable bottom-sheet row with an optional 16-unit leading icon, a
 * 10-unit spacer and a title-styled text. ContextBottomSheetItem folds the caller's change flags
 * into a dirty word, decides whether to skip, and otherwise emits a Row layout node with its
 * children. When the restart group yields a scope, it registers a callback. On recomposition that
 * callback goes through onRecompose and recompose back into ContextBottomSheetItem with the
 * original arguments.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class ContextBottomSheetItemKt {
    /**
     * Public entry point for the restart callback. The incoming flag argument is not used;
     * recompose rebuilds the flags from the original caller value.
     */
    public static Unit onRecompose(String text, Integer num, Function0 onClick, int i, int i2, Composer composer, int changed) {
        return recompose(text, num, onClick, i, i2, composer, changed);
    }

    /**
     * text and onClick must be non-null, as the checks below enforce. num is an optional drawable
     * resource id, and null means no icon. i carries the per-parameter change flags and i2 the
     * default bits.
     */
    public static final void ContextBottomSheetItem(String text, Integer num, Function0 onClick, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer itemComposer = composer.startRestartGroup(1991954263);
        // Each parameter has a three-bit slot: text uses bits 1 to 3, num bits 4 to 6, and onClick
        // bits 7 to 9. When the caller left a slot undecided, it is filled with the "changed"
        // value (4, 32, 256) or the "same" value (2, 16, 128).
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (itemComposer.changed(text) ? 4 : 2) | i;
        }
        int numDefault = i2 & 2;
        Integer num2;
        if (numDefault != 0) {
            i3 |= 48;
            num2 = num;
        } else if ((i & 48) == 0) {
            num2 = num;
            i3 |= itemComposer.changed(num) ? 32 : 16;
        } else {
            num2 = num;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= itemComposer.changedInstance(onClick) ? 256 : 128;
        }
        // 147 masks bit 0 plus the "same" bit of each slot, and 146 is all three "same" bits with
        // no force bit. For example, unchanged text, num and onClick give 2|16|128 = 146, so the
        // body is skipped if the composer allows it. A changed text gives 4 instead of 2, so the
        // result is 144 and the body runs.
        if ((i3 & 147) != 146 || !itemComposer.getSkipping()) {
            if (numDefault != 0) {
                // The default applies only inside the body. num2 stays null for the restart
                // callback, and passing i2 again reproduces the default there.
                num2 = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1991954263, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ContextBottomSheetItem (ContextBottomSheetItem.kt:32)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The clickable modifier sits before fillMaxWidth and the padding, so the click covers
            // the whole row, including its 20-unit horizontal and 10-unit vertical insets.
            androidx.compose.ui.Modifier rowModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.clickable$default(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0f, 1, null);
            float f = 20;
            float start = f;
            float end = f;
            float f1 = 10;
            androidx.compose.ui.Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(rowModifier, start, f1, end, f1);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, itemComposer, 48);
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(itemComposer, 0));
            androidx.compose.runtime.CompositionLocalMap localMap = itemComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(itemComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // A composer without an applier cannot hold layout nodes, so invalidApplier is called
            // before any node is started.
            if (itemComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            itemComposer.startReusableNode();
            // A new node is created only on first insertion. Later passes reuse the existing node
            // and only update the properties below.
            if (itemComposer.getInserting()) {
                itemComposer.createNode(factory);
            } else {
                itemComposer.useNode();
            }
            Composer updater = itemComposer;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when it is new or differs from the
            // remembered value. This avoids redundant node updates on each pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
                updater.updateRememberedValue(hashCode);
                updater.apply(hashCode, setHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Optional leading icon followed by a spacer
            itemComposer.startReplaceGroup(380556108);
            // The replace group around this branch gives the conditional content its own slot.
            // Switching num between null and a resource id therefore swaps that content cleanly
            // without misaligning the text that follows.
            if (num2 != null) {
                androidx.compose.ui.Modifier iconModifier = bridges.FoundationLayoutBridges.size(modifierCompanion, 16);
                // (i3 & 112) moves num's change state to vectorResource's second slot. The text
                // slot is shifted left by 3, which passes text's state as the content
                // description's. 384 marks the icon modifier as static.
                bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, num2, itemComposer, (i3 & 112) | 6), text, iconModifier, AppTheme.INSTANCE.getColors(itemComposer, 6).getTextSecondary(), itemComposer, ((i3 << 3) & 112) | 384, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, f1), itemComposer, 6);
            }
            itemComposer.endReplaceGroup();
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle textStyle = appTheme.getTypography(itemComposer, 6).getTitleStyle();
            long textColor = appTheme.getColors(itemComposer, 6).getTextPrimary();
            // (i3 & 14) reuses text's change state for the first slot, and 48 marks the
            // fillMaxWidth modifier as static.
            bridges.Material3Bridges.Text(text, bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, itemComposer, (i3 & 14) | 48, 0, 131064);
            itemComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            itemComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group has nothing to restart, and in that case no
        // callback is registered.
        ScopeUpdateScope scope = itemComposer.endRestartGroup();
        if (scope != null) {
            Integer num3 = num2;
            // Re-runs this composable when its scope is recomposed
            scope.updateScope((nextComposer, updatedFlags) -> onRecompose(text, num3, onClick, i, i2, nextComposer, updatedFlags));
        }
    }

    private static final Unit recompose(String text, Integer num, Function0 onClick, int i, int i2, Composer composer, int changed) {
        // Setting bit 0 on the original flags marks a forced recomposition. updateChangedFlags
        // then normalizes the flags, so the restarted call does not skip as unchanged.
        ContextBottomSheetItem(text, num, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
