/*
 * Draws one header cell of the session-log table for a given column position: a Box sized to the
 * column's animated width and to its tallest child, holding a Row with the clickable ItemCell, a
 * spacer of width 10 and an optional vertical divider, plus a horizontal divider along the Box's
 * bottom. ColumnHeaderCell is the four-argument lambda that SessionLogsHeaderRow wraps in a
 * remembered composable lambda, and each call arrives through invoke, which unboxes the arguments
 * into drawCell. Clicks flow from ItemCell's callback to invokeColumnClick, which hands the cell's
 * position to onColumnClicked. Nodes are opened Box first, then Row, and closed in reverse order.
 */
package sessionlogs.components;

import androidx.compose.material3.DividerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import palette.AppColors;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import themecolor.ThemedColorKt;

import app.ui.events.CollectionExtensionsKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Holds the click callback and column list captured when SessionLogsHeaderRow builds the cell
 * lambda; both are read on every drawCell call.
 */
final class ColumnHeaderCell implements kotlin.jvm.functions.Function4 {
    /**
     * Invoked with the cell's index boxed as its only argument; whatever it returns is ignored.
     */
    final Function1 onColumnClicked;
    /**
     * Read only to compare the cell's index with CollectionExtensionsKt.lastIndex, which decides
     * whether a vertical divider follows the cell.
     */
    final List columns;

    ColumnHeaderCell(Function1 onColumnClicked, List columns) {
        this.onColumnClicked = onColumnClicked;
        this.columns = columns;
    }

    /**
     * Reads the State during composition, so a change in the animated width recomposes this cell;
     * the Dp's getValue yields the raw float that width expects.
     */
    private static final float unwrapWidth(State l5_) {
        return ((Dp) l5_.getValue()).getValue();
    }

    /**
     * Body of the remembered click lambda; index is boxed to an Integer for the generic Function1.
     */
    private static final Unit invokeColumnClick(Function1 onColumnClicked, int index) {
        onColumnClicked.invoke(index);
        return Unit.INSTANCE;
    }

    /**
     * changed carries the caller's per-argument change bits in three-bit slots starting at bit 1;
     * drawCell adds its own comparisons and then decides whether the whole body can be skipped.
     */
    public final void drawCell(int index, SessionLogsColumn column, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(column, "column");
        int dirty;
        // Slot for index (bits 1-3): when the caller left it undetermined, the value is compared
        // with the slot table, recording 4 if it differs and 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(index) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Slot for column (bits 4-6) follows the same scheme with 32 or 16; if the caller set bit
        // 0x40, changedInstance (identity) is used instead of changed (equality).
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(column) : composer.changedInstance(column)) ? 32 : 16;
        }
        // Mask 0x93 keeps bit 0 (force) and bits 1, 4 and 7. Example: index same (2), column same
        // (16) and 128 from the caller give 146, so the body is skipped; a differing index gives
        // 4, which leaves bit 1 clear, so the body runs.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1037071377, dirty, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsHeaderRow.<anonymous>.<anonymous> (SessionLogsHeaderRow.kt:62)");
        }
        // Holds column's change bits (bits 4-6 of dirty) moved down to bits 1-3 and forwarded as
        // the changed flags of the column calls below; e.g. 0x32 >> 3 = 6, and 6 & 0xe = 6.
        int columnIndex = dirty >> 3 & 0xe;
        State animatedWidth = column.animatedWidth(composer, columnIndex);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // IntrinsicSize.Max makes the Box as tall as its tallest child's intrinsic height; the
        // width follows the animated column width.
        androidx.compose.ui.Modifier widthModifier = bridges.FoundationLayoutBridges.width(IntrinsicKt.height(modifierCompanion, IntrinsicSize.Max), unwrapWidth(animatedWidth));
        Function1 clickHandler = onColumnClicked;
        List columnList = columns;
        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
        // Box layout with top-start content alignment and propagateMinConstraints false.
        androidx.compose.ui.layout.MeasurePolicy boxMeasure = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
        int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap rootStateful = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rootModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, widthModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = nodeFactory.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the Box node; it stays open until the final endNode, so the Row and the bottom
        // divider become its children.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer boxComposer = composer;
        bridges.RuntimeBridges.set(boxComposer, boxMeasure, nodeFactory.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(boxComposer, rootStateful, nodeFactory.getSetResolvedCompositionLocals());
        Function2 blockFn = nodeFactory.getSetCompositeKeyHash();
        // The composite key hash is written to the node only on first insertion or when it differs
        // from the remembered value, so an unchanged hash is not reapplied on recomposition.
        if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), hashCode)) {
            boxComposer.updateRememberedValue(hashCode);
            boxComposer.apply(hashCode, blockFn);
        }
        bridges.RuntimeBridges.set(boxComposer, rootModifier, nodeFactory.getSetModifier());
        // Used after the Row closes to pin the horizontal divider to the Box's bottom center.
        androidx.compose.foundation.layout.BoxScope columnScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        androidx.compose.ui.Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
        // The Row places children from the start edge and centers them vertically; its modifier is
        // empty, so it wraps its content.
        androidx.compose.ui.layout.MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        int hashCode1 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap rowStateful = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        kotlin.jvm.functions.Function0 rowConstructor = nodeFactory.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the Row inside the Box; it is closed by the first endNode, which follows the
        // divider group.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowConstructor);
        } else {
            composer.useNode();
        }
        Composer rowComposer = composer;
        bridges.RuntimeBridges.set(rowComposer, rowMeasure, nodeFactory.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(rowComposer, rowStateful, nodeFactory.getSetResolvedCompositionLocals());
        Function2 rowBlockFn = nodeFactory.getSetCompositeKeyHash();
        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), hashCode1)) {
            rowComposer.updateRememberedValue(hashCode1);
            rowComposer.apply(hashCode1, rowBlockFn);
        }
        bridges.RuntimeBridges.set(rowComposer, rowModifier, nodeFactory.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        ImageVector icon = column.getIcon(composer, columnIndex);
        String name = column.getName(composer, columnIndex);
        boolean expanded = column.isExpanded();
        boolean collapsible = column.isCollapsible(composer, columnIndex);
        composer.startReplaceGroup(-1633490746);
        // The click lambda is rebuilt only when index was marked different ((dirty & 0xe) == 4) or
        // the handler changed; otherwise the same instance reaches ItemCell, which then sees an
        // unchanged onClick.
        boolean clickChanged = (dirty & 0xe) == 4 | composer.changed(clickHandler);
        Object clickValue = composer.rememberedValue();
        if (clickChanged || clickValue == Composer.Companion.getEmpty()) {
            clickValue = (kotlin.jvm.functions.Function0) () -> invokeColumnClick(clickHandler, index);
            composer.updateRememberedValue(clickValue);
        }
        kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) clickValue;
        composer.endReplaceGroup();
        SessionLogsHeaderRowKt.ItemCell(icon, name, expanded, collapsible, clickCallback, bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null), composer, 196608, 0);
        float padding = 10;
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, padding), composer, 6);
        // The replace group keeps the optional divider's slots separate, so adding or dropping it
        // does not shift the slots that follow.
        composer.startReplaceGroup(-160960701);
        // No separator after the last column
        if (index != CollectionExtensionsKt.lastIndex(columnList)) {
            float dividerWidth = 1;
            long dividerColor = ThemedColorKt.themedColor(AppColors.getDividerPrimary(), AppColors.getDividerSecondary(), composer, 54);
            // One unit wide and inset vertically by padding (10), coloured by themedColor from the
            // primary and secondary divider colours.
            bridges.Material3Bridges.VerticalDivider(bridges.FoundationLayoutBridges.padding$default(modifierCompanion, 0.0F, padding, 1, null), dividerWidth, dividerColor, composer, 54, 0);
        }
        composer.endReplaceGroup();
        // Closes the Row, so the horizontal divider below is a child of the Box.
        composer.endNode();
        long textColor = ThemedColorKt.themedColor(AppColors.getDividerPrimary(), AppColors.getDividerSecondary(), composer, 54);
        // Spans the bottom of the cell with the default thickness and the same themed divider
        // colour.
        bridges.Material3Bridges.HorizontalDivider(columnScope.align(modifierCompanion, alignments.getBottomCenter()), 0.0F, textColor, composer, 0, 2);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        drawCell(((Number) o).intValue(), (SessionLogsColumn) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
