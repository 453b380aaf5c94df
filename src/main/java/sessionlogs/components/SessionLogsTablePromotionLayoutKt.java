/*
 * Measures and places the children of a content block in wrapped rows that span the full available
 * width. The public function remembers a measure policy tied to horizontalSpacing and content and
 * hands it to SubcomposeLayout. During measurement the policy subcomposes content through
 * PromotionContentWrapper, sizes each child from its maximum intrinsic width, widens children
 * tagged by PromotionModifierTransform to the full width when all children together overflow, and
 * groups the results into rows. The returned placement lambda spreads each row across the width
 * and stacks rows with horizontalSpacing, in pixels, between them.
 */
package sessionlogs.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class SessionLogsTablePromotionLayoutKt {
    public static final void SessionLogsTablePromotionLayout(final float horizontalSpacing, Modifier modifier, final Function3 content, Composer composer, final int changedFlags, final int defaultFlags) {
        int dirty;
        final Modifier modifier2;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startRestartGroup = composer.startRestartGroup(1671780119);
        // Same slot scheme as SessionLogTimeItemCell: horizontalSpacing in the first slot (6
        // default, 4 changed, 2 equal), modifier in the second, content in the third, content
        // being compared by instance.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(horizontalSpacing) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 256 : 128;
        }
        // Skips only when all three slots read unchanged or default and the composer allows
        // skipping.
        if ((dirty & 147) != 146 || !startRestartGroup.getSkipping()) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1671780119, dirty, -1, "com.example.app.ui.sessionlogs.components.SessionLogsTablePromotionLayout (SessionLogsTablePromotionLayout.kt:23)");
            }
            startRestartGroup.startReplaceGroup(-1633490746);
            // The policy lambda is rebuilt only when content's slot reads 256 or
            // horizontalSpacing's reads 4, meaning a captured value changed, or when nothing is
            // remembered yet; a modifier change alone reuses the remembered policy.
            boolean changed = (dirty & 896) == 256 | (dirty & 14) == 4;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function2() {
                    @Override
                    public final Object invoke(Object obj, Object obj2) {
                        return SessionLogsTablePromotionLayoutKt.SessionLogsTablePromotionLayout$lambda$1$lambda$0(horizontalSpacing, content, (SubcomposeMeasureScope) obj, (Constraints) obj2);
                    }
                };
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function2 measurePolicy = (Function2) rememberedValue;
            startRestartGroup.endReplaceGroup();
            // (dirty >> 3) & 14 shifts the modifier slot down to SubcomposeLayout's first slot,
            // e.g. 32 becomes 4.
            SubcomposeLayoutKt.SubcomposeLayout(modifier2, measurePolicy, startRestartGroup, (dirty >> 3) & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            // modifier2 is assigned on both branches because the restart lambda captures it.
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SessionLogsTablePromotionLayoutKt.SessionLogsTablePromotionLayout$lambda$3(horizontalSpacing, modifier2, content, changedFlags, defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Runs on each measure pass; the reported layout width is the constraints' max width, however
     * much the children need.
     */
    private static final MeasureResult SessionLogsTablePromotionLayout$lambda$1$lambda$0(float horizontalSpacing, Function3 content, SubcomposeMeasureScope SubcomposeLayout, Constraints constraints) {
        Intrinsics.checkNotNullParameter(SubcomposeLayout, "$this$SubcomposeLayout");
        final int maxWidth = bridges.UiLayoutBridges.getMaxWidth(constraints);
        // Subcomposes content under a null slot id; each returned measurable is one child emitted
        // by content, in emission order.
        List<Measurable> subcompose = SubcomposeLayout.subcompose(null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1379313581, true, new PromotionContentWrapper(content)));
        // Maximum intrinsic width at unbounded height gives each child's unwrapped width; sum is
        // the width all children would need on one line.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subcompose, 10));
        Iterator<Measurable> it = subcompose.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(it.next().maxIntrinsicWidth(Integer.MAX_VALUE)));
        }
        int sum = CollectionsKt.sumOfInt(arrayList);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(subcompose, 10));
        int index = 0;
        for (Object obj : subcompose) {
            int nextIndex = index + 1;
            // index turns negative only after int overflow of the counter, which
            // throwIndexOverflow reports.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each child is measured at a fixed width: its intrinsic width capped at maxWidth, or
            // maxWidth for a placeholder when sum exceeds it. Example: maxWidth 300, widths 120
            // and 100 plus a 150 placeholder sum to 370, so they are measured at 120, 100 and 300;
            // a 50 placeholder would give 270, which fits, so it keeps 50.
            Measurable measurable = (Measurable) obj;
            // A placeholder takes the whole width once the items no longer fit in one row
            Object childConstraints = (!(measurable.getParentData() instanceof SessionLogsPlaceholder) || sum <= maxWidth) ? bridges.UiLayoutBridges.copy$default(constraints, ((Number) arrayList.get(index)).intValue() > maxWidth ? maxWidth : ((Number) arrayList.get(index)).intValue(), ((Number) arrayList.get(index)).intValue() > maxWidth ? maxWidth : ((Number) arrayList.get(index)).intValue(), 0, 0, 12, null) : bridges.UiLayoutBridges.copy$default(constraints, maxWidth, maxWidth, 0, 0, 12, null);
            // Placeables stay in child order, which fixes row order and left-to-right placement.
            arrayList2.add(bridges.UiLayoutBridges.measure(measurable, childConstraints));
            index = nextIndex;
        }
        // Break the measured items into rows that fit the available width
        final List split = new ArrayList();
        ArrayList currentRow = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        // On the example above: 120 opens row one, 100 brings it to 220, and 300 would reach 520,
        // so it opens row two, giving rows [120, 100] and [300].
        int rowUsedWidth = 0;
        while (it2.hasNext()) {
            Placeable placeable = (Placeable) it2.next();
            // A new row starts when the next getWidth() would push the running total past maxWidth. An
            // item that exactly fills the remaining space stays on the current row.
            if (placeable.getWidth() + rowUsedWidth > maxWidth) {
                split.add(currentRow);
                currentRow = new ArrayList();
                rowUsedWidth = 0;
            }
            currentRow.add(placeable);
            rowUsedWidth += placeable.getWidth();
        }
        // The loop only closes a row when the next item overflows, so the final row is added here;
        // with no children split stays empty.
        if (!currentRow.isEmpty()) {
            split.add(currentRow);
        }
        final List rowHeights = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
        Iterator rowIterator = split.iterator();
        while (rowIterator.hasNext()) {
            Iterator it3 = ((List) rowIterator.next()).iterator();
            // An empty row throws NoSuchElementException; the splitting above makes one only if
            // the first item is wider than maxWidth.
            if (!it3.hasNext()) {
                throw new NoSuchElementException();
            }
            // Row height is the largest getHeight() in the row, so shorter items sit at the row's top.
            int height = ((Placeable) it3.next()).getHeight();
            while (it3.hasNext()) {
                int height2 = ((Placeable) it3.next()).getHeight();
                if (height < height2) {
                    height = height2;
                }
            }
            rowHeights.add(Integer.valueOf(height));
        }
        // The int cast drops any fractional pixel of the spacing.
        final int spacingPx = (int) bridges.UiLayoutBridges.toPx(SubcomposeLayout, horizontalSpacing);
        // Height is the row heights plus one spacing per pair of rows: heights 40 and 60 with 8 px
        // spacing give 108, and no children give 0.
        return bridges.UiLayoutBridges.layout$default(SubcomposeLayout, maxWidth, CollectionsKt.sumOfInt(rowHeights) + (Math.max(0, split.size() - 1) * spacingPx), null, new Function1() {
            @Override
            public final Object invoke(Object obj2) {
                return SessionLogsTablePromotionLayoutKt.SessionLogsTablePromotionLayout$lambda$1$lambda$0$lambda$2(split, rowHeights, maxWidth, spacingPx, (Placeable.PlacementScope) obj2);
            }
        }, 4, null);
    }

    /**
     * Places rows top to bottom from y 0; rows and rowHeights share indexes because both were
     * built from split in the same order.
     */
    private static final Unit SessionLogsTablePromotionLayout$lambda$1$lambda$0$lambda$2(List rows, List rowHeights, int maxWidth, int spacing, Placeable.PlacementScope layout) {
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        int rowIndex = 0;
        int y = 0;
        for (Object obj : rows) {
            int nextRowIndex = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            List row = (List) obj;
            int rowHeight = ((Number) rowHeights.get(rowIndex)).intValue();
            Iterator it = row.iterator();
            // The gap uses integer division, so a remainder is lost: rows [120, 100] at maxWidth
            // 300 get gap 80 and x 0 and 200, while widths 100, 100 and 95 get gap 2, ending at
            // 299. A one-item row gets gap 0 and stays at the left edge.
            int rowWidth = 0;
            while (it.hasNext()) {
                rowWidth += ((Placeable) it.next()).getWidth();
            }
            // Spread the items of a row evenly across the full width
            int gap = row.size() > 1 ? (maxWidth - rowWidth) / (row.size() - 1) : 0;
            Iterator it2 = row.iterator();
            int x = 0;
            while (it2.hasNext()) {
                Placeable placeable = (Placeable) it2.next();
                bridges.UiLayoutBridges.place$default(layout, placeable, x, y, 0.0f, 4, null);
                x += placeable.getWidth() + gap;
            }
            // Spacing is added after the last row too, but y is unused after the loop, and the
            // reported height counted no trailing gap.
            y += rowHeight + spacing;
            rowIndex = nextRowIndex;
        }
        return Unit.INSTANCE;
    }

    private static final Unit SessionLogsTablePromotionLayout$lambda$3(float horizontalSpacing, Modifier modifier, Function3 content, int changedFlags, int defaultFlags, Composer composer, int ignoredFlags) {
        // Re-enters with the captured arguments and bit 1 ORed into changedFlags, as in
        // SessionLogTimeItemCell's restart lambda.
        SessionLogsTablePromotionLayout(horizontalSpacing, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
