/*
 * Draws a centred empty-state block. A full-size padded box centres a column capped at
 * EmptyContentWidth, and the column stacks a spacer, the shaped icon, a spacer, the title, a
 * spacer and the subtitle. DefaultEmptyScreen records which of its three arguments changed and
 * skips the whole body when all are unchanged. Otherwise it emits the box node and then the column
 * node inside it, closing them innermost first. After the restart group ends, it registers
 * DefaultEmptyScreenRecompose so the runtime can rerun the call later with the same arguments.
 */
package ui.compose.components;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class DefaultEmptyScreenKt {
    /**
     * Upper bound on the content column's width; getEmptyContentWidth also hands it out to
     * callers.
     */
    private static final float EmptyContentWidth = 350;

    /**
     * All three arguments must be non-null. $changed carries three bits per argument, starting at
     * bit 1, saying whether the caller already knows the value is the same or different; slots the
     * caller left at 0 are filled from the composer's own comparison.
     */
    public static final void DefaultEmptyScreen(final ImageVector icon, final String title, final String subtitle, androidx.compose.runtime.Composer composer, final int $changed) {
        int $dirty;
        androidx.compose.runtime.Composer $composer;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        androidx.compose.runtime.Composer startedComposer = composer.startRestartGroup(-609301955);
        // Mask 6 is the icon's slot; when it is 0 the composer compares and sets 4 for different
        // or 2 for same.
        if (($changed & 6) == 0) {
            $dirty = $changed | (startedComposer.changed(icon) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Mask 48 is the title's slot (32 different, 16 same) and mask 384 the subtitle's (256
        // different, 128 same).
        if (($changed & 48) == 0) {
            $dirty |= startedComposer.changed(title) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= startedComposer.changed(subtitle) ? 256 : 128;
        }
        // Skip when none of the parameters changed since the last composition.
        if (($dirty & 147) == 146 && startedComposer.getSkipping()) {
            // Mask 147 picks bit 0 plus the low bit of each slot. With $changed at 0 and all three
            // arguments unchanged, $dirty is 2|16|128 = 146, so the test holds and the previous
            // output is kept.
            startedComposer.skipToGroupEnd();
            // $composer holds the composer that closes the restart group, so both branches end the
            // group the same way.
            $composer = startedComposer;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-609301955, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreen (DefaultEmptyScreen.kt:34)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Alignment contentAlignment = companion.getCenter();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The outer box fills the available size; mask 2 leaves the second padding argument at
            // its default, so only the first, 15, is given here.
            androidx.compose.ui.Modifier boxModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0f, 1, null), 15, 0.0f, 2, null);
            // Content is centred in the box, so the capped column sits in the middle of the area.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = startedComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 boxNodeConstructor = uiNode.getConstructor();
            // A node can only be emitted when the composer has an applier; otherwise
            // invalidApplier reports the error.
            if (startedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; on later passes the existing node
            // is reused and only updated.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(boxNodeConstructor);
            } else {
                startedComposer.useNode();
            }
            androidx.compose.runtime.Composer boxUpdater = startedComposer;
            Function2 setBoxMeasurePolicy = uiNode.getSetMeasurePolicy();
            bridges.RuntimeBridges.set(boxUpdater, boxMeasurePolicy, setBoxMeasurePolicy);
            Function2 setBoxLocalMap = uiNode.getSetResolvedCompositionLocals();
            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, setBoxLocalMap);
            Function2 setBoxKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            Function2 setBoxModifier = uiNode.getSetModifier();
            bridges.RuntimeBridges.set(boxUpdater, boxMaterializedModifier, setBoxModifier);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal horizontalAlignment = companion.getCenterHorizontally();
            // Mask 1 leaves the minimum width at its default, so the column is at most
            // EmptyContentWidth (350) wide and wraps its content, centred.
            androidx.compose.ui.Modifier columnModifier = bridges.FoundationLayoutBridges.wrapContentSize$default(bridges.FoundationLayoutBridges.widthIn$default(modifierCompanion, 0.0f, EmptyContentWidth, 1, null), companion.getCenter(), false, 2, null);
            // Children are centred both vertically and horizontally inside the column.
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, startedComposer, 54);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = startedComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, columnModifier);
            kotlin.jvm.functions.Function0 columnNodeConstructor = uiNode.getConstructor();
            if (startedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // This node opens while the box's node is still open, which makes the column the box's
            // child; the same set-up steps as for the box follow.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(columnNodeConstructor);
            } else {
                startedComposer.useNode();
            }
            androidx.compose.runtime.Composer columnUpdater = startedComposer;
            Function2 setColumnMeasurePolicy = uiNode.getSetMeasurePolicy();
            bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, setColumnMeasurePolicy);
            Function2 setColumnLocalMap = uiNode.getSetResolvedCompositionLocals();
            bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, setColumnLocalMap);
            Function2 setColumnKeyHash = uiNode.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            Function2 setColumnModifier = uiNode.getSetModifier();
            bridges.RuntimeBridges.set(columnUpdater, columnMaterializedModifier, setColumnModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 10), startedComposer, 6);
            // The icon's flags pass straight through as $dirty & 14 because it is also
            // EmptyScreenShapedIcon's first argument; the trailing 6 marks that call's second and
            // third arguments as defaulted.
            EmptyScreenIcons.EmptyScreenShapedIcon(icon, null, null, startedComposer, $dirty & 14, 6);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 30), startedComposer, 6);
            // The title uses the theme's title style and primary text colour, centred.
            TextStyle titleStyle = AppTheme.INSTANCE.getTypography(startedComposer, 6).getTitle();
            long titleColor = AppTheme.INSTANCE.getColors(startedComposer, 6).getTextPrimary();
            
            // Shifting $dirty right by 3 moves the title's slot into the first-argument position,
            // so a title reported same (16) becomes 2.
            bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, titleStyle, startedComposer, ($dirty >> 3) & 14, 0, 130042);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 10), startedComposer, 6);
            $composer = startedComposer;
            // The subtitle uses the body style and secondary text colour, centred, with ellipsis
            // overflow.
            TextStyle subtitleStyle = AppTheme.INSTANCE.getTypography(startedComposer, 6).getBody();
            long subtitleColor = AppTheme.INSTANCE.getColors(startedComposer, 6).getTextSecondary();
            int subtitleAlign = bridges.UiTextStyleBridges.getCenter();
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            // Shifting by 6 moves the subtitle's slot down, so 128 for same becomes 2 in Text's
            // first-argument position.
            bridges.Material3Bridges.Text(subtitle, null, subtitleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(subtitleAlign), 0L, overflow, false, 3, 2, null, subtitleStyle, startedComposer, ($dirty >> 6) & 14, 221568, 76794);
            // The first endNode closes the column and the second closes the box; they must pair
            // with the two startReusableNode calls in reverse order.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Register how to recompose this call when its restart scope is invalidated.
        ScopeUpdateScope endScope = $composer.endRestartGroup();
        if (endScope != null) {
            // The lambda captures the original arguments and $changed, so a later recomposition
            // can rerun this call on its own.
            endScope.updateScope(new Function2() {
                public final Object invoke(Object restartComposer, Object force) {
                    return DefaultEmptyScreenKt.DefaultEmptyScreenRecompose(icon, title, subtitle, $changed, (androidx.compose.runtime.Composer) restartComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    private static final kotlin.Unit DefaultEmptyScreenRecompose(ImageVector icon, String title, String subtitle, int $changed, androidx.compose.runtime.Composer composer, int force) {
        // ORs 1 into the saved flags and passes them through updateChangedFlags before calling
        // DefaultEmptyScreen again with the captured arguments.
        DefaultEmptyScreen(icon, title, subtitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Gives callers the same 350 bound the column uses.
     */
    public static final float getEmptyContentWidth() {
        return EmptyContentWidth;
    }
}
