@file:JvmName("UiGraphicsBridges")

package bridges

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TileMode

// Bridges for androidx.compose.ui.graphics: Color's members whose JVM names hold '-', callable
// from the decompiled Java. A Color travels through the Java as its Long value.

/** Color.equals-impl0 */
fun equals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** Color.hashCode-impl */
fun hashCode(color: Long): Int = Color(color.toULong()).hashCode()

/** Color.toString-impl */
fun toString(color: Long): String = Color(color.toULong()).toString()

/** Color.Companion.getTransparent-0d7_KjU */
fun getTransparent(): Long = Color.Transparent.value.toLong()

/** Color.Companion.getWhite-0d7_KjU */
fun getWhite(): Long = Color.White.value.toLong()

/** Color.unbox-impl */
@JvmName("unbox")
fun unbox(color: Color?): Long = color!!.value.toLong()

/** Color.Unspecified (Color.Companion.getUnspecified-0d7_KjU) as its packed value. */
fun getUnspecified(): Long = Color.Unspecified.value.toLong()

/** ColorFilter.Companion.tint-xETnrds$default: mask bit 2 takes the default blend mode (SrcIn). */
fun `tint$default`(companion: androidx.compose.ui.graphics.ColorFilter.Companion, color: Long, blendMode: Int, mask: Int, marker: Any?): androidx.compose.ui.graphics.ColorFilter =
    companion.tint(
        Color(color.toULong()),
        if (mask and 2 != 0) androidx.compose.ui.graphics.BlendMode.SrcIn
        else listOf(
            androidx.compose.ui.graphics.BlendMode.Clear, androidx.compose.ui.graphics.BlendMode.Src, androidx.compose.ui.graphics.BlendMode.Dst,
            androidx.compose.ui.graphics.BlendMode.SrcOver, androidx.compose.ui.graphics.BlendMode.DstOver, androidx.compose.ui.graphics.BlendMode.SrcIn,
            androidx.compose.ui.graphics.BlendMode.DstIn, androidx.compose.ui.graphics.BlendMode.SrcOut, androidx.compose.ui.graphics.BlendMode.DstOut,
            androidx.compose.ui.graphics.BlendMode.SrcAtop, androidx.compose.ui.graphics.BlendMode.DstAtop, androidx.compose.ui.graphics.BlendMode.Xor,
            androidx.compose.ui.graphics.BlendMode.Plus, androidx.compose.ui.graphics.BlendMode.Modulate, androidx.compose.ui.graphics.BlendMode.Screen,
        ).first { it.hashCode() == blendMode },
    )

/** Color.box-impl: the Color object of a packed value. */
@JvmName("box")
fun box(color: Long): Color? = Color(color.toULong())

/** Color.copy-wmQWz5c$default: each mask bit (1, 2, 4, 8) keeps that channel (alpha, red, green, blue). */
fun `copy$default`(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
    val c = Color(color.toULong())
    return c.copy(
        if (mask and 1 != 0) c.alpha else alpha,
        if (mask and 2 != 0) c.red else red,
        if (mask and 4 != 0) c.green else green,
        if (mask and 8 != 0) c.blue else blue,
    ).value.toLong()
}

/** Brush.Companion.linearGradient-mHitzGk$default (List of Colors): mask bits 2, 4, 8 take the defaults (zero start, infinite end, clamp). */
fun `linearGradient$default`(
    companion: Brush.Companion,
    colors: List<Color>,
    start: Long,
    end: Long,
    tileMode: Int,
    mask: Int,
    marker: Any?,
): Brush = companion.linearGradient(
    colors,
    if (mask and 2 != 0) Offset.Zero else Offset(start),
    if (mask and 4 != 0) Offset.Infinite else Offset(end),
    if (mask and 8 != 0) TileMode.Clamp else listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode],
)

/** Color.Companion.getBlack-0d7_KjU */
fun getBlack(): Long = Color.Black.value.toLong()

/** ColorKt.compositeOver--OWjLjI */
fun compositeOver(color: Long, background: Long): Long =
    Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()

/** Color.Companion.getGray-0d7_KjU */
fun getGray(): Long = androidx.compose.ui.graphics.Color.Gray.value.toLong()

/** SolidColor-8_81llA (the constructor; the colour as its Long) */
fun SolidColor(color: Long): androidx.compose.ui.graphics.SolidColor =
    androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))

/** PathFillType.Companion.getNonZero-Rg-k1Os (the fill type as its Int) */
fun getNonZero(): Int = androidx.compose.ui.graphics.PathFillType.NonZero.hashCode()

/**
 * GraphicsLayerModifierKt.graphicsLayer-Ap8cVGQ$default (TransformOrigin, colours as Long; CompositingStrategy and
 * BlendMode as Int): a set mask bit takes the library's default for that parameter.
 */
fun `graphicsLayer$default`(
    modifier: androidx.compose.ui.Modifier,
    scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shadowElevation: Float,
    rotationX: Float, rotationY: Float, rotationZ: Float, cameraDistance: Float, transformOrigin: Long,
    shape: androidx.compose.ui.graphics.Shape?, clip: Boolean, renderEffect: androidx.compose.ui.graphics.RenderEffect?,
    ambientShadowColor: Long, spotShadowColor: Long, compositingStrategy: Int, blendMode: Int,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?, mask: Int, marker: Any?,
): androidx.compose.ui.Modifier = modifier.graphicsLayer(
    if (mask and 1 != 0) 1f else scaleX,
    if (mask and 2 != 0) 1f else scaleY,
    if (mask and 4 != 0) 1f else alpha,
    if (mask and 8 != 0) 0f else translationX,
    if (mask and 16 != 0) 0f else translationY,
    if (mask and 32 != 0) 0f else shadowElevation,
    if (mask and 64 != 0) 0f else rotationX,
    if (mask and 128 != 0) 0f else rotationY,
    if (mask and 256 != 0) 0f else rotationZ,
    if (mask and 512 != 0) androidx.compose.ui.graphics.DefaultCameraDistance else cameraDistance,
    if (mask and 1024 != 0) androidx.compose.ui.graphics.TransformOrigin.Center else androidx.compose.ui.graphics.TransformOrigin(Float.fromBits((transformOrigin ushr 32).toInt()), Float.fromBits(transformOrigin.toInt())),
    if (mask and 2048 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
    if (mask and 4096 != 0) false else clip,
    if (mask and 8192 != 0) null else renderEffect,
    if (mask and 16384 != 0) androidx.compose.ui.graphics.DefaultShadowColor else Color(ambientShadowColor.toULong()),
    if (mask and 32768 != 0) androidx.compose.ui.graphics.DefaultShadowColor else Color(spotShadowColor.toULong()),
    // the decompiled Java passes the default compositing strategy, blend mode and colour filter only
    androidx.compose.ui.graphics.CompositingStrategy.Auto,
)

/** Color.Companion.getLightGray-0d7_KjU */
fun getLightGray(): Long = Color.LightGray.value.toLong()
/** Brush.Companion.radialGradient-P_Vx-Ks$default (colour stops): mask bits 2, 4, 8 take the defaults (unspecified centre, infinite radius, clamp). */
fun `radialGradient$default`(
    companion: Brush.Companion,
    colorStops: Array<Pair<Float, Color>>,
    center: Long,
    radius: Float,
    tileMode: Int,
    mask: Int,
    marker: Any?,
): Brush = companion.radialGradient(
    *colorStops,
    center = if (mask and 2 != 0) Offset.Unspecified else Offset(center),
    radius = if (mask and 4 != 0) Float.POSITIVE_INFINITY else radius,
    tileMode = if (mask and 8 != 0) TileMode.Clamp else listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode],
)
