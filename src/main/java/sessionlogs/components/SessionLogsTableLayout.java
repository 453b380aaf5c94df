/*
 * Lays out one table row whose column cells are composed on demand during measurement.
 * resizableRow remembers a measure policy built from the columns and the content callback, passes
 * it to SubcomposeLayout, and registers a restart lambda so the row can recompose with the same
 * arguments. When measured, measureColumns subcomposes a slot per column and gives each its max
 * intrinsic width. It shares leftover width among expanded columns that can fill space, forces
 * every cell to the tallest height, and placeColumns puts them side by side. Measuring a row that
 * yields no measurables throws NoSuchElementException.
 */
package sessionlogs.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SessionLogsTableLayout {
    public static final void resizableRow(List columns, Function4 columnContent, Modifier modifier, Composer composer, int changed, int defaultFlags) {
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(columnContent, "columnContent");
        Composer rowComposer = composer.startRestartGroup(353974456);
        int dirty;
        // For each of the three parameters, dirty takes bits from defaultFlags when that parameter
        // uses its default, keeps the caller's bits when they are already set, and otherwise
        // compares the argument with what the composer last saw.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (rowComposer.changedInstance(columns) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= rowComposer.changedInstance(columnContent) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= rowComposer.changed(modifier) ? 256 : 128;
        }
        // The body runs unless the masked dirty bits show the skippable combination while the
        // composer is skipping; in that case the previous output is kept through skipToGroupEnd.
        if ((dirty & 147) != 146 || !rowComposer.getSkipping()) {
            if ((defaultFlags & 4) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(353974456, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsTableResizableRow (SessionLogsTableResizableRow.kt:18)");
            }
            rowComposer.startReplaceGroup(-1633490746);
            // The cached policy is rebuilt when columns is a different instance or columnContent
            // was flagged changed. Both are captured by the lambda below, so reusing an old policy
            // would measure stale data. The modifier is not a key because it goes to
            // SubcomposeLayout directly.
            boolean invalid = rowComposer.changedInstance(columns) | (dirty & 112) == 32;
            Object measurePolicy = rowComposer.rememberedValue();
            if (invalid || measurePolicy == Composer.Companion.getEmpty()) {
                measurePolicy = (Function2) (measureScope, constraints) -> measureColumns(columns, columnContent, (SubcomposeMeasureScope) measureScope, (Constraints) constraints);
                rowComposer.updateRememberedValue(measurePolicy);
            }
            rowComposer.endReplaceGroup();
            // Shifting by 6 moves the modifier's bits into the first-parameter position expected
            // by SubcomposeLayoutKt.SubcomposeLayout.
            SubcomposeLayoutKt.SubcomposeLayout(modifier, (Function2) measurePolicy, rowComposer, (dirty >> 6) & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            rowComposer.skipToGroupEnd();
        }
        // The lambda needs an effectively final copy because modifier may have been reassigned to
        // its default above.
        Modifier modifier2 = modifier;
        ScopeUpdateScope scope = rowComposer.endRestartGroup();
        // Only a non-null scope gets the restart lambda.
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> restartResizableRow(columns, columnContent, modifier2, changed, defaultFlags, restartComposer, force.intValue()));
        }
    }

    private static final androidx.compose.ui.layout.MeasureResult measureColumns(List<? extends SessionLogsColumn> list, Function4 columnContent, SubcomposeMeasureScope SubcomposeLayout, Constraints constraints) {
        Intrinsics.checkNotNullParameter(SubcomposeLayout, "$this$SubcomposeLayout");
        // A maximum of Integer.MAX_VALUE means unbounded, and then the width comes from the minimum width
        // instead.
        Integer maxWidth = Integer.valueOf(bridges.UiLayoutBridges.getMaxWidth(constraints));
        if (maxWidth.intValue() == Integer.MAX_VALUE) {
            maxWidth = null;
        }
        int availableWidth = maxWidth != null ? maxWidth.intValue() : bridges.UiLayoutBridges.getMinWidth(constraints);
        // One list of measurables per column, in column order; they are flattened below.
        ArrayList subcomposed = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The column index is the slot key, so a column keeps its composition across measure
            // passes as long as its position does not change.
            subcomposed.add(SubcomposeLayout.subcompose(Integer.valueOf(index), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(825462783, true, new ColumnContentSlot(columnContent, index, (SessionLogsColumn) obj))));
            index = nextIndex;
        }
        Iterable measurables = CollectionsKt.flatten(subcomposed);
        ArrayList intrinsicWidths = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurables, 10));
        Iterator widthIterator = measurables.iterator();
        while (widthIterator.hasNext()) {
            // Widths are taken under the row's maximum height, and heights under availableWidth.
            intrinsicWidths.add(Integer.valueOf(((Measurable) widthIterator.next()).maxIntrinsicWidth(bridges.UiLayoutBridges.getMaxHeight(constraints))));
        }
        ArrayList intrinsicHeights = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurables, 10));
        Iterator heightIterator = measurables.iterator();
        while (heightIterator.hasNext()) {
            intrinsicHeights.add(Integer.valueOf(((Measurable) heightIterator.next()).maxIntrinsicHeight(availableWidth)));
        }
        Iterator heights = intrinsicHeights.iterator();
        if (!heights.hasNext()) {
            throw new NoSuchElementException();
        }
        // The row is as tall as its tallest column.
        int rowHeight = ((Number) heights.next()).intValue();
        while (heights.hasNext()) {
            rowHeight = Math.max(rowHeight, ((Number) heights.next()).intValue());
        }
        int totalIntrinsicWidth = CollectionsKt.sumOfInt(intrinsicWidths);
        // Negative when the intrinsic widths overflow the space, which is why the branch below
        // then adds nothing.
        int remainingWidth = availableWidth - totalIntrinsicWidth;
        // Leftover width is shared evenly among expanded columns that may fill it.
        int extraSpacePerColumn;
        if (totalIntrinsicWidth > availableWidth) {
            extraSpacePerColumn = 0;
        } else {
            int fillingColumns = 0;
            for (SessionLogsColumn column : list) {
                // Only columns that are both fillable and expanded share the leftover space. The
                // overflow check guards the counter.
                if (column.canFillAvailableSpace() && column.isExpanded() && ++fillingColumns < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            // Worked example: availableWidth 300 and intrinsic widths 100 and 80 leave 120, so two
            // filling columns get 60 each. Integer division drops any remainder, so 121 would also
            // give 60 each and leave 1 px unused.
            extraSpacePerColumn = fillingColumns > 0 ? remainingWidth / fillingColumns : 0;
        }
        ArrayList placeables = new ArrayList(CollectionsKt.collectionSizeOrDefault(measurables, 10));
        int columnIndex = 0;
        for (Object obj2 : measurables) {
            int nextColumnIndex = columnIndex + 1;
            if (columnIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Measurable measurable = (Measurable) obj2;
            // list and intrinsicWidths are both read by the measurable's position. A filling
            // column gets its intrinsic width plus the shared extra, so the example gives 160 and
            // 140, and any other column keeps its intrinsic width.
            int columnWidth = (extraSpacePerColumn > 0 && list.get(columnIndex).canFillAvailableSpace() && list.get(columnIndex).isExpanded()) ? extraSpacePerColumn + ((Number) intrinsicWidths.get(columnIndex)).intValue() : ((Number) intrinsicWidths.get(columnIndex)).intValue();
            // Minimum and maximum are equal for both width and height, so every cell comes out
            // exactly columnWidth wide and rowHeight tall.
            placeables.add(bridges.UiLayoutBridges.measure(measurable, bridges.UiLayoutBridges.copy(constraints, columnWidth, columnWidth, rowHeight, rowHeight)));
            columnIndex = nextColumnIndex;
        }
        Iterator placeableIterator = placeables.iterator();
        // The row's reported width is the sum of measured widths. It can exceed availableWidth
        // when intrinsic widths already overflow it.
        int totalWidth = 0;
        while (placeableIterator.hasNext()) {
            totalWidth += ((Placeable) placeableIterator.next()).getWidth();
        }
        return bridges.UiLayoutBridges.layout$default(SubcomposeLayout, totalWidth, rowHeight, null, placementScope -> placeColumns(placeables, placementScope), 4, null);
    }

    /**
     * Puts the cells left to right at y 0, moving x by each cell's width; widths 160 and 140 place
     * cells at x 0 and 160.
     */
    private static final Unit placeColumns(List list, Placeable.PlacementScope layout) {
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        Iterator it = list.iterator();
        int x = 0;
        while (it.hasNext()) {
            Placeable placeable = (Placeable) it.next();
            bridges.UiLayoutBridges.place$default(layout, placeable, x, 0, 0.0f, 4, null);
            x += placeable.getWidth();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters resizableRow with the arguments captured when the group ended. Bit 1 is set on
     * changed before it goes through updateChangedFlags.
     */
    private static final Unit restartResizableRow(List list, Function4 columnContent, Modifier modifier, int changed, int defaultFlags, Composer composer, int force) {
        resizableRow(list, columnContent, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
