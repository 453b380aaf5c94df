@file:JvmName("FoundationShapeBridges")

package bridges

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// Bridges for androidx.compose.foundation.shape: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java. Dp is passed as its Float value.

/** RoundedCornerShape-0680j_4 */
fun RoundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

/** RoundedCornerShape-a9UjIt4 */
fun RoundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))

/** RoundedCornerShape-a9UjIt4$default: mask bits 1, 2, 4, 8 take the default (0 dp) for each corner. */
fun `RoundedCornerShape$default`(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int, marker: Any?): RoundedCornerShape =
    RoundedCornerShape(
        if (mask and 1 != 0) 0f else topStart,
        if (mask and 2 != 0) 0f else topEnd,
        if (mask and 4 != 0) 0f else bottomEnd,
        if (mask and 8 != 0) 0f else bottomStart,
    )
