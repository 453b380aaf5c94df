@file:JvmName("FoundationLayoutBridges")

package bridges

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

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
