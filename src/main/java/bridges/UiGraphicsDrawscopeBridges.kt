@file:JvmName("UiGraphicsDrawscopeBridges")

package bridges

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

// Bridges for androidx.compose.ui.graphics.drawscope: members whose JVM names hold '-' (value
// classes), callable from the decompiled Java. Size travels as its packed Long, Color as its Long,
// StrokeCap, StrokeJoin and BlendMode as their Ints (also their hashCodes).

private val strokeCaps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)
private val blendModes = with(BlendMode) {
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
        Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
        Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity,
    )
}
private val strokeJoins = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)

/** DrawScope.getSize-NH-jbRc */
fun getSize(scope: DrawScope): Long = scope.size.packedValue

/** DrawScope.drawPath-LG529CI$default: mask bits 4, 8, 16, 32 take the defaults (opaque, fill, no filter, src-over). */
fun `drawPath$default`(
    scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?,
    blendMode: Int, mask: Int, marker: Any?,
) {
    scope.drawPath(
        path,
        Color(color.toULong()),
        if (mask and 4 != 0) 1f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style,
        if (mask and 16 != 0) null else colorFilter,
        if (mask and 32 != 0) DrawScope.DefaultBlendMode else blendModes.first { it.hashCode() == blendMode },
    )
}

/** Stroke's constructor ($default form): mask bits 1, 2, 4, 8, 16 take the defaults (hairline, miter 4, butt, miter join, no effect). */
fun `Stroke$default`(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int, marker: Any?): Stroke =
    Stroke(
        if (mask and 1 != 0) Stroke.HairlineWidth else width,
        if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        if (mask and 4 != 0) Stroke.DefaultCap else strokeCaps.first { it.hashCode() == cap },
        if (mask and 8 != 0) Stroke.DefaultJoin else strokeJoins.first { it.hashCode() == join },
        if (mask and 16 != 0) null else pathEffect,
    )

/** StrokeCap.Companion.getRound-KaPHkGw */
fun getRound(): Int = StrokeCap.Round.hashCode()

/** DrawScope.drawRect-AsUm42w$default (Brush; Offset, Size as Long; BlendMode as Int): mask bits 2..64 take the defaults. */
fun `drawRect$default`(
    scope: DrawScope,
    brush: androidx.compose.ui.graphics.Brush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawStyle?,
    colorFilter: ColorFilter?,
    blendMode: Int,
    mask: Int,
    marker: Any?,
) {
    val origin = if (mask and 2 != 0) androidx.compose.ui.geometry.Offset.Zero else androidx.compose.ui.geometry.Offset(topLeft)
    scope.drawRect(
        brush,
        origin,
        if (mask and 4 != 0) androidx.compose.ui.geometry.Size(scope.size.width - origin.x, scope.size.height - origin.y) else androidx.compose.ui.geometry.Size(size),
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || style == null) Fill else style,
        if (mask and 32 != 0) null else colorFilter,
        if (mask and 64 != 0) DrawScope.DefaultBlendMode else blendModes.first { it.hashCode() == blendMode },
    )
}

/** BlendMode.Companion.getSrcAtop-0nO6VwU: BlendMode as its Int. */
fun getSrcAtop(): Int = BlendMode.SrcAtop.hashCode()
