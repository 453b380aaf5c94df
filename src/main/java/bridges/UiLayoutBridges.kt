@file:JvmName("UiLayoutBridges")

package bridges

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Bridges for androidx.compose.ui.layout: members whose JVM names hold '-' (they take the
// Constraints value class), callable from the decompiled Java. Constraints travel through the Java
// as the boxed object the layout lambdas receive.

/** Measurable.measure-BRTryo0 (Constraints boxed) */
fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

/** MeasureScope.layout$default: no alignment lines. */
fun `layout$default`(scope: MeasureScope, width: Int, height: Int, alignmentLines: Map<*, *>?, placementBlock: (Placeable.PlacementScope) -> Unit, mask: Int, marker: Any?): MeasureResult =
    scope.layout(width, height) { placementBlock(this) }

/** Placeable.PlacementScope.place$default (zIndex 0 by default) */
fun `place$default`(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, zIndex: Float, mask: Int, marker: Any?) {
    with(scope) { placeable.place(x, y, if (mask and 4 != 0) 0f else zIndex) }
}

/** Density.toPx-0680j_4 (Dp as Float) on a measure scope */
fun toPx(scope: MeasureScope, dp: Float): Float = with(scope) { Dp(dp).toPx() }

/** Constraints.getMaxWidth-impl */
fun getMaxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

/** Constraints.getMinWidth-impl */
fun getMinWidth(constraints: Any): Int = (constraints as Constraints).minWidth

/** Constraints.getMaxHeight-impl */
fun getMaxHeight(constraints: Any): Int = (constraints as Constraints).maxHeight

/** Constraints.copy-Zbe2FdA (returns the boxed Constraints) */
fun copy(constraints: Any, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Any =
    (constraints as Constraints).copy(minWidth, maxWidth, minHeight, maxHeight)

/** Constraints.copy-Zbe2FdA$default: mask bits 1, 2, 4, 8 keep the current min/max width/height. */
fun `copy$default`(constraints: Any, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, marker: Any?): Any {
    val c = constraints as Constraints
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth,
        if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight,
        if (mask and 8 != 0) c.maxHeight else maxHeight,
    )
}

/** LayoutCoordinates.getSize-YbymL2g: the size packed as IntSize packs it (width high, height low 32 bits). */
fun getSize(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Long =
    (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)

/** BoxWithConstraintsScope.getConstraints-msEJaDk, boxed. */
fun getConstraints(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Any = scope.constraints
