@file:JvmName("FoundationLayoutBridges")

package bridges

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.defaultMinSize

// Bridges for androidx.compose.foundation.layout: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java. Dp is passed as its Float value.

/** size-3ABfNKs */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** size-VpY3zN4 */
fun size(modifier: Modifier, width: Float, height: Float): Modifier =
    modifier.size(Dp(width), Dp(height))

/** padding-qDBjuR0 (start, top, end, bottom) */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** widthIn-VpY3zN4$default: mask bit 1 takes the default min, bit 2 the default max (unspecified). */
fun `widthIn$default`(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
    modifier.widthIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

/** heightIn-VpY3zN4$default: mask bit 1 takes the default min, bit 2 the default max (unspecified). */
fun `heightIn$default`(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
    modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

/** fillMaxWidth$default: mask bit 1 takes the default fraction (1). */
fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

/** padding-qDBjuR0$default (start, top, end, bottom): each mask bit (1, 2, 4, 8) takes 0 dp. */
fun `padding$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
    modifier.padding(
        Dp(if (mask and 1 != 0) 0f else start),
        Dp(if (mask and 2 != 0) 0f else top),
        Dp(if (mask and 4 != 0) 0f else end),
        Dp(if (mask and 8 != 0) 0f else bottom),
    )

/** width-3ABfNKs */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

/** RowScope.weight$default: mask bit 2 takes the default fill (true). */
fun `weight$default`(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
    with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }

/** padding-3ABfNKs (all sides) */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

/** padding-VpY3zN4$default (horizontal, vertical): each mask bit (1, 2) takes 0 dp. */
fun `padding$default`(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
    modifier.padding(Dp(if (mask and 1 != 0) 0f else horizontal), Dp(if (mask and 2 != 0) 0f else vertical))

/** height-3ABfNKs */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

/** fillMaxSize$default (synthetic): mask bit 1 takes the default fraction (1). */
fun `fillMaxSize$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

/** wrapContentSize$default (synthetic): mask bits 1 and 2 take the defaults (centre, bounded). */
fun `wrapContentSize$default`(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align, if (mask and 2 != 0) false else unbounded)

/** wrapContentWidth$default (synthetic): mask bits 1 and 2 take the defaults (centre, bounded). */
fun `wrapContentWidth$default`(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align, if (mask and 2 != 0) false else unbounded)

/** Arrangement.spacedBy-0680j_4 (Dp as Float) */
fun spacedBy(arrangement: Arrangement, space: Float): Arrangement.HorizontalOrVertical = arrangement.spacedBy(Dp(space))

/** PaddingKt.PaddingValues-YgX7TsA (Dp as Float) */
fun PaddingValues(horizontal: Float, vertical: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(horizontal), Dp(vertical))

/** SizeKt.defaultMinSize-VpY3zN4$default: mask bit 1 leaves minWidth, bit 2 minHeight unspecified. */
fun `defaultMinSize$default`(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int, marker: Any?): Modifier =
    modifier.defaultMinSize(
        if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
        if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
    )

/** PaddingKt.PaddingValues-0680j_4 (Dp as Float) */
fun PaddingValues(all: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(all))

/** PaddingKt.padding-VpY3zN4 (horizontal, vertical as Float) */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

/** SizeKt.wrapContentHeight$default: mask bit 1 takes Alignment.CenterVertically, bit 2 unbounded = false. */
fun `wrapContentHeight$default`(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.wrapContentHeight(
        if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align,
        if (mask and 2 != 0) false else unbounded,
    )

/** SizeKt.requiredSize-3ABfNKs (size as Float) */
fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.requiredSize(Dp(size))

/** fillMaxHeight$default: mask bit 1 takes the default fraction (1). */
fun `fillMaxHeight$default`(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxHeight(if (mask and 1 != 0) 1f else fraction)

/** widthIn-VpY3zN4 */
fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(Dp(min), Dp(max))

/** BoxWithConstraintsScope.getMaxWidth-D9Ej5fM (Dp as Float) */
fun getMaxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

/** PaddingKt.PaddingValues-a9UjIt4 (Dp as Float) */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** PaddingValues.calculateBottomPadding-D9Ej5fM (Dp as Float) */
fun calculateBottomPadding(paddingValues: androidx.compose.foundation.layout.PaddingValues): Float =
    paddingValues.calculateBottomPadding().value

/** ColumnScope.weight$default: mask bit 2 takes the default fill (true). */
fun `weight$default`(scope: androidx.compose.foundation.layout.ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
    with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }

/** Arrangement.spacedBy-D5KLDUw (Dp as Float, with the row's horizontal alignment) */
fun spacedBy(arrangement: Arrangement, space: Float, alignment: androidx.compose.ui.Alignment.Horizontal): Arrangement.Horizontal =
    arrangement.spacedBy(Dp(space), alignment)
