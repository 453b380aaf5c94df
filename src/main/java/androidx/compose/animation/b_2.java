/*
 * Measure policy for animated content that sizes itself to its children and hands placement to
 * b_2$a. Children whose parent data flags them are given q0 first, and the last of them sets a
 * target size. Every other child is then given q0 with the same constraints. In a lookahead pass
 * the layout size is that target size. Otherwise it is the largest child width by the largest
 * child height, and that size is passed to the scope's l() before the layout is returned. Each
 * intrinsic method returns the largest value its children report.
 */
package androidx.compose.animation;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.compose.ui.unit.IntSize;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;

final class b_2 implements MeasurePolicy {
    /**
     * This scope is read through f() for the content alignment during placement, and it receives
     * the measured size outside lookahead.
     */
    private final AnimatedContentTransitionScopeImpl a;

    public b_2(AnimatedContentTransitionScopeImpl scope) {
        this.a = scope;
    }

    /**
     * Returns the largest t(constraint) among the children, or 0 for an empty list. For example,
     * children reporting 30, 50 and 40 give 50.
     */
    @Override
    public int a(MeasureScope measureScope, List measurables, int constraint) {
        Integer max;
        if (measurables.isEmpty()) {
            max = null;
        } else {
            max = Integer.valueOf(((IntrinsicMeasurable) measurables.get(0)).t(constraint));
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            int index = 1;
            // With a single child the loop is skipped and that child's value is returned as it is.
            if (1 <= lastIndex) {
                while (true) {
                    int value = Integer.valueOf(((IntrinsicMeasurable) measurables.get(index)).t(constraint)).intValue();
                    int current = max.intValue();
                    if (value > current) {
                        max = Integer.valueOf(value);
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        return max != null ? max.intValue() : 0;
    }

    /**
     * Uses the same largest-over-children scheme as a(), with h0(constraint) instead. An empty
     * list gives 0.
     */
    @Override
    public int b(MeasureScope measureScope, List measurables, int constraint) {
        Integer max;
        if (measurables.isEmpty()) {
            max = null;
        } else {
            max = Integer.valueOf(((IntrinsicMeasurable) measurables.get(0)).h0(constraint));
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            int index = 1;
            if (1 <= lastIndex) {
                while (true) {
                    int value = Integer.valueOf(((IntrinsicMeasurable) measurables.get(index)).h0(constraint)).intValue();
                    int current = max.intValue();
                    if (value > current) {
                        max = Integer.valueOf(value);
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        return max != null ? max.intValue() : 0;
    }

    @Override
    public MeasureResult c(androidx.compose.ui.layout.MeasureScope measureScope, List measurables, long constraints) {
        int width;
        androidx.compose.ui.layout.Placeable widest;
        int size = measurables.size();
        // The array is indexed like measurables, so placeables[i] always belongs to child i. A
        // slot stays null until its child is given q0.
        androidx.compose.ui.layout.Placeable[] placeables = new androidx.compose.ui.layout.Placeable[size];
        // This value is kept when no child is flagged, and it then becomes the lookahead size too.
        long targetSize = IntSize.Companion.a();
        int count = measurables.size();
        // Measure the children flagged by their parent data first; the last one sets the target size
        for (int index = 0; index < count; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            Object data = measurable.getParentData();
            // The test is true only when the parent data is an
            // AnimatedContentTransitionScopeImpl.a_2 whose b() returns true. Any other parent
            // data, null included, leaves the slot for the second pass.
            if (!((data instanceof AnimatedContentTransitionScopeImpl.a_2 ? (AnimatedContentTransitionScopeImpl.a_2) data : null) == null || !((AnimatedContentTransitionScopeImpl.a_2) data).b())) {
                androidx.compose.ui.layout.Placeable placeable = measurable.q0(constraints);
                // The size is packed with width in the upper 32 bits and height in the lower 32,
                // which is how the lookahead branches below unpack it.
                targetSize = (((long) placeable.getWidth() << 32) | (placeable.getHeight() & 4294967295L));
                Unit unit = Unit.INSTANCE;
                placeables[index] = placeable;
            }
        }
        int remaining = measurables.size();
        for (int index = 0; index < remaining; index++) {
            Measurable measurable = (Measurable) measurables.get(index);
            // The null check keeps a child already handled in the first pass from being given q0 a
            // second time.
            if (placeables[index] == null) {
                placeables[index] = measurable.q0(constraints);
            }
        }
        // When u0() is true, the size comes from targetSize. That is IntSize.b.a() if no child was
        // flagged.
        if (measureScope.isLookingAhead()) {
            // This takes the upper half of the packed target size, so (100L << 32) | 60 yields
            // 100.
            width = (int) (targetSize >> 32);
        } else {
            if (measurables.isEmpty()) {
                widest = null;
            } else {
                widest = placeables[0];
                int lastIndex = kotlin.collections.ArraysKt.s0(placeables);
                // With a single child the search is skipped and that child's width is used
                // directly.
                if (lastIndex != 0) {
                    // A null slot counts as width 0.
                    int maxWidth = widest != null ? widest.getWidth() : 0;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            androidx.compose.ui.layout.Placeable candidate = placeables[index];
                            int candidateWidth = candidate != null ? candidate.getWidth() : 0;
                            // The comparison is strict, so on a tie the earliest child is kept.
                            if (maxWidth < candidateWidth) {
                                widest = candidate;
                                maxWidth = candidateWidth;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
            // Children of 100x40 and 80x60 give a width of 100 here and a height of 60 below, so
            // the width and height can come from different children.
            width = widest != null ? widest.getWidth() : 0;
        }
        int height;
        if (measureScope.isLookingAhead()) {
            // This takes the lower half of the packed target size, so (100L << 32) | 60 yields 60.
            height = (int) (targetSize & 4294967295L);
        } else {
            androidx.compose.ui.layout.Placeable tallest;
            if (measurables.isEmpty()) {
                tallest = null;
            } else {
                tallest = placeables[0];
                int lastIndex = kotlin.collections.ArraysKt.s0(placeables);
                if (lastIndex != 0) {
                    int maxHeight = tallest != null ? tallest.getHeight() : 0;
                    if (1 <= lastIndex) {
                        int index = 1;
                        while (true) {
                            androidx.compose.ui.layout.Placeable candidate = placeables[index];
                            int candidateHeight = candidate != null ? candidate.getHeight() : 0;
                            if (maxHeight < candidateHeight) {
                                tallest = candidate;
                                maxHeight = candidateHeight;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
            height = tallest != null ? tallest.getHeight() : 0;
        }
        // The lookahead pass returns without calling l(), so only the main pass hands its size to
        // the scope.
        if (measureScope.isLookingAhead()) {
            return androidx.compose.ui.layout.MeasureScope.layout$default(measureScope, width, height, null, new b_2$a(placeables, this, width, height), 4, null);
        }
        // The size uses the same packing as the target size, so 100x60 becomes (100L << 32) | 60.
        this.a.l((((long) width << 32) | (height & 4294967295L)));
        // Both branches place through b_2$a, using the same width and height as the layout itself.
        return androidx.compose.ui.layout.MeasureScope.layout$default(measureScope, width, height, null, new b_2$a(placeables, this, width, height), 4, null);
    }

    /**
     * Uses the same largest-over-children scheme with o0(constraint). An empty list gives 0.
     */
    @Override
    public int d(MeasureScope measureScope, List measurables, int constraint) {
        Integer max;
        if (measurables.isEmpty()) {
            max = null;
        } else {
            max = Integer.valueOf(((IntrinsicMeasurable) measurables.get(0)).o0(constraint));
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            int index = 1;
            if (1 <= lastIndex) {
                while (true) {
                    int value = Integer.valueOf(((IntrinsicMeasurable) measurables.get(index)).o0(constraint)).intValue();
                    int current = max.intValue();
                    if (value > current) {
                        max = Integer.valueOf(value);
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        return max != null ? max.intValue() : 0;
    }

    /**
     * Uses the same largest-over-children scheme with p0(constraint). An empty list gives 0.
     */
    @Override
    public int e(MeasureScope measureScope, List measurables, int constraint) {
        Integer max;
        if (measurables.isEmpty()) {
            max = null;
        } else {
            max = Integer.valueOf(((IntrinsicMeasurable) measurables.get(0)).p0(constraint));
            int lastIndex = CollectionsKt.getLastIndex(measurables);
            int index = 1;
            if (1 <= lastIndex) {
                while (true) {
                    int value = Integer.valueOf(((IntrinsicMeasurable) measurables.get(index)).p0(constraint)).intValue();
                    int current = max.intValue();
                    if (value > current) {
                        max = Integer.valueOf(value);
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        return max != null ? max.intValue() : 0;
    }

    /**
     * Gives b_2$a access to the scope, whose content alignment it reads when placing children.
     */
    public final AnimatedContentTransitionScopeImpl f() {
        return a;
    }
}
