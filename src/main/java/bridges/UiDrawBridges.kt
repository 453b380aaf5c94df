@file:JvmName("UiDrawBridges")

package bridges

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Bridges for androidx.compose.ui.draw: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java.

/**
 * shadow-s4CzXII$default: mask bits 2, 4, 8, 16 take the defaults (rectangle, clip when the
 * elevation is positive, the default shadow colours).
 */
fun `shadow$default`(
    modifier: Modifier,
    elevation: Float,
    shape: Shape?,
    clip: Boolean,
    ambientColor: Long,
    spotColor: Long,
    mask: Int,
    marker: Any?,
): Modifier =
    modifier.shadow(
        Dp(elevation),
        if (mask and 2 != 0 || shape == null) RectangleShape else shape,
        if (mask and 4 != 0) elevation > 0f else clip,
        if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
        if (mask and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
    )

/** blur-F8QBwvs$default: mask bit 2 takes the default edge treatment (clipped to the bounds). */
fun `blur$default`(modifier: Modifier, radius: Float, edgeTreatment: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.blur(
        Dp(radius),
        if (mask and 2 != 0) androidx.compose.ui.draw.BlurredEdgeTreatment.Rectangle
        else androidx.compose.ui.draw.BlurredEdgeTreatment(edgeTreatment),
    )
