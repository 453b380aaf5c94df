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
