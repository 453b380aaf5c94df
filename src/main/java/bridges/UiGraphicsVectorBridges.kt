/*
 * Rebuilds Compose vector types from the plain values the Java passes and forwards them to
 * ImageVector.Builder's constructor and its addPath. Each enum-like Int is turned back into its
 * value by finding the table entry whose hashCode equals it. Each mask bit picks the library
 * default over the passed argument: a Builder mask of 96 (32 + 64) takes the default tint colour
 * and blend mode but keeps the given name and autoMirror. Sizes and viewport are never defaulted.
 * addPath works on, and returns, a builder that Builder produced, so calls can chain.
 */
@file:JvmName("UiGraphicsVectorBridges")

package bridges

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultGroupName
import androidx.compose.ui.graphics.vector.DefaultPathName
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineMiter
import androidx.compose.ui.graphics.vector.DefaultStrokeLineWidth
import androidx.compose.ui.graphics.vector.DefaultTrimPathEnd
import androidx.compose.ui.graphics.vector.DefaultTrimPathOffset
import androidx.compose.ui.graphics.vector.DefaultTintBlendMode
import androidx.compose.ui.graphics.vector.DefaultTintColor
import androidx.compose.ui.graphics.vector.DefaultTrimPathStart
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

// Bridges for androidx.compose.ui.graphics.vector, callable from the decompiled Java: Dp as Float,
// Color as Long, PathFillType, StrokeCap, StrokeJoin and BlendMode as their Ints (their hashCodes).
// The synthetic `$default` forms take the mask the Java passes: a set bit takes the default.

private val fillTypes = listOf(PathFillType.NonZero, PathFillType.EvenOdd)
/**
 * Only membership matters, because lookups match by hashCode and not by index. An Int that matches
 * no entry makes first throw NoSuchElementException, so a new cap must be added here before the
 * Java can pass it.
 */
private val strokeCaps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)
/**
 * Looked up like the caps, through the Int passed for strokeLineJoin; an unknown Int throws
 * NoSuchElementException.
 */
private val strokeJoins = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)
/**
 * with(BlendMode) lets the bare names resolve on BlendMode's companion, so Color in this list is
 * BlendMode.Color and not the imported Color class.
 */
private val blendModes = with(BlendMode) {
    // Holds every mode the tint blend mode lookup can return; a mode missing here makes first
    // throw NoSuchElementException.
    listOf(
        Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
        Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
        Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity,
    )
}

/** ImageVector.Builder(name, defaultWidth-Dp, defaultHeight-Dp, …, tintColor, tintBlendMode, autoMirror) with its defaults mask */
fun Builder(
    name: String?,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
    marker: Any?,
): ImageVector.Builder = ImageVector.Builder(
    if (mask and 1 != 0 || name == null) DefaultGroupName else name,
    Dp(defaultWidth),
    Dp(defaultHeight),
    viewportWidth,
    viewportHeight,
    if (mask and 32 != 0) DefaultTintColor else Color(tintColor.toULong()),
    if (mask and 64 != 0) DefaultTintBlendMode else blendModes.first { it.hashCode() == tintBlendMode },
    if (mask and 128 != 0) false else autoMirror,
)

/** ImageVector.Builder.addPath-oIyEayM$default (PathFillType, StrokeCap, StrokeJoin as their Ints) */
fun `addPath$default`(
    builder: ImageVector.Builder,
    pathData: List<PathNode>,
    pathFillType: Int,
    name: String?,
    fill: Brush?,
    fillAlpha: Float,
    stroke: Brush?,
    strokeAlpha: Float,
    strokeLineWidth: Float,
    strokeLineCap: Int,
    strokeLineJoin: Int,
    strokeLineMiter: Float,
    trimPathStart: Float,
    trimPathEnd: Float,
    trimPathOffset: Float,
    mask: Int,
    marker: Any?,
): ImageVector.Builder = builder.addPath(
    pathData,
    if (mask and 2 != 0) DefaultFillType else fillTypes.first { it.hashCode() == pathFillType },
    if (mask and 4 != 0 || name == null) DefaultPathName else name,
    if (mask and 8 != 0) null else fill,
    if (mask and 16 != 0) 1.0f else fillAlpha,
    if (mask and 32 != 0) null else stroke,
    if (mask and 64 != 0) 1.0f else strokeAlpha,
    if (mask and 128 != 0) DefaultStrokeLineWidth else strokeLineWidth,
    if (mask and 256 != 0) DefaultStrokeLineCap else strokeCaps.first { it.hashCode() == strokeLineCap },
    if (mask and 512 != 0) DefaultStrokeLineJoin else strokeJoins.first { it.hashCode() == strokeLineJoin },
    if (mask and 1024 != 0) DefaultStrokeLineMiter else strokeLineMiter,
    if (mask and 2048 != 0) DefaultTrimPathStart else trimPathStart,
    if (mask and 4096 != 0) DefaultTrimPathEnd else trimPathEnd,
    if (mask and 8192 != 0) DefaultTrimPathOffset else trimPathOffset,
)
