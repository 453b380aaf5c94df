/*
 * Draws one selectable bottom-sheet row: a 16-unit icon from a vector resource, a 10-unit gap, a
 * text label and, only when checked is true, a trailing check mark, with the whole full-width row
 * clickable through onClick. CheckedBottomSheetItem first folds each argument's change state into
 * a bitmask and skips the body when nothing changed. Otherwise it builds a Row layout node step by
 * step and emits the children into it. After the restart group closes, it registers
 * restartCheckedBottomSheetItem, which calls the same function again with the captured arguments
 * when this scope must recompose.
 */
package ui.compose.components;

import bridges.FoundationBridges;
import bridges.FoundationLayoutBridges;
import bridges.Material3Bridges;
import bridges.RuntimeBridges;
import bridges.UiTextStyleBridges;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class CheckedBottomSheetItemKt {
    public static final void CheckedBottomSheetItem(
            final boolean checked,
            final int iconRes,
            final String text,
            final Function0<Unit> onClick,
            Composer composer,
            final int changed) {
        int i2;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-1443693799);
        // Each argument owns a slot in changed: checked uses mask 6, iconRes 48, text 384 and
        // onClick 3072. A zero slot means the caller did not know, so the composer is asked, and
        // 4, 32, 256 or 2048 is set for a change, or 2, 16, 128 or 1024 for no change.
        if ((changed & 6) == 0) {
            i2 = (restartComposer.changed(checked) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        if ((changed & 48) == 0) {
            i2 |= restartComposer.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i2 |= restartComposer.changed(text) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i2 |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // 1170 is the sum of the four unchanged bits (2+16+128+1024) and 1171 adds bit 0, so the
        // body is skipped only when every argument reported unchanged, bit 0 is clear and the
        // composer allows skipping; a new text, for example, sets 256 and leaves 128 clear, so the
        // row is redrawn.
        if ((i2 & 1171) != 1170 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1443693799,
                        i2,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.CheckedBottomSheetItem (CheckedBottomSheetItem.kt:35)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The clickable is applied before the padding, so taps on the padded margin of the
            // full-width row also fire onClick.
            Modifier clickableModifier = FoundationBridges.clickable$default(FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0f, 1, null), false, null, null, null, onClick, 15, null);
            Modifier paddedModifier = FoundationLayoutBridges.padding(
                    clickableModifier,
                    20,
                    10,
                    20,
                    10);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Children start at the leading edge and are centred vertically, so icon, label and
            // check mark share one axis.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // Building layout nodes needs an applier; without one, invalidApplier reports the
            // error instead of emitting a node.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On the first composition a new node is made from the constructor; on later passes
            // the existing node is reused and only its properties are set again below.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = restartComposer;
            RuntimeBridges.set(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the value remembered on the previous pass, so an unchanged key is not
            // re-applied each time.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            RuntimeBridges.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            float f = 16;
            Modifier iconModifier = FoundationLayoutBridges.size(companion, f);
            // i2 & 0x70 passes the iconRes slot on unchanged, because iconRes is also the second
            // argument of vectorResource; 6 fills the first argument's slot.
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, iconRes, restartComposer, i2 & 0x70 | 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The label text doubles as the icon's content description; shifting i2 right by 3
            // moves text's slot from mask 0x380 to 0x70, the slot of Icon's second argument, so
            // 256 becomes 32.
            Material3Bridges.Icon(icon, text, iconModifier, appTheme.getColors(restartComposer, 6).getIcon(), restartComposer, i2 >> 3 & 0x70 | 0x180, 0);
            SpacerKt.Spacer(FoundationLayoutBridges.width(companion, 10), restartComposer, 6);
            int overflow = UiTextStyleBridges.getEllipsis();
            // Weight 1 gives the label all width left after the icon, spacer and check mark, so a
            // long label is cut with an ellipsis instead of pushing the check mark off the row.
            Modifier textModifier = FoundationLayoutBridges.weight$default(rowScope, companion, 1.0f, false, 2, null);
            TextStyle textStyle = appTheme.getTypography(restartComposer, 6).getBody();
            // i2 >> 6 & 0xe moves text's slot down to the first argument's slot, so a changed text
            // (256) arrives as 4.
            Material3Bridges.Text(
                    text,
                    textModifier,
                    appTheme.getColors(restartComposer, 6).getText(),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    overflow,
                    false,
                    1,
                    0,
                    null,
                    textStyle,
                    restartComposer,
                    i2 >> 6 & 0xe,
                    24960,
                    110584);
            // The optional check mark sits in its own replace group, so toggling checked adds or
            // removes only this group and leaves the slots of the earlier children in place.
            restartComposer.startReplaceGroup(1801224582);
            if (checked) {
                Modifier checkModifier = FoundationLayoutBridges.size(companion, f);
                Material3Bridges.Icon(
                        androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.INSTANCE.getDefault()),
                        "Checked",
                        checkModifier,
                        appTheme.getColors(restartComposer, 6).getIcon(),
                        restartComposer,
                        432,
                        0);
            }
            restartComposer.endReplaceGroup();
            // Closes the Row node opened by startReusableNode; the two calls must stay paired.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null result means there is no scope to restart, and then no restart lambda is stored.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(
                    new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return CheckedBottomSheetItemKt.restartCheckedBottomSheetItem(
                                    checked,
                                    iconRes,
                                    text,
                                    onClick,
                                    changed,
                                    (Composer) obj,
                                    ((Integer) obj2).intValue());
                        }
                    });
        }
    }

    private static final Unit restartCheckedBottomSheetItem(
            boolean z,
            int i,
            String str,
            Function0 function0,
            int i2,
            Composer composer,
            int i3) {
        // Re-enters CheckedBottomSheetItem with the captured arguments and the original flags with
        // bit 0 ORed in and passed through updateChangedFlags; Unit is returned as the Function2
        // result.
        CheckedBottomSheetItem(z, i, str, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }
}
