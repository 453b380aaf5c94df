@file:JvmName("FoundationBridges")

package bridges

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.combinedClickable

// Bridges for androidx.compose.foundation: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java.

/** clickable-oSLSa3U$default: mask bits 1, 2, 4, 8 take the defaults (enabled, no label, no role, no source). */
fun `clickable$default`(
    modifier: Modifier,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    interactionSource: MutableInteractionSource?,
    onClick: () -> Unit,
    mask: Int,
    marker: Any?,
): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?,
        interactionSource = if (mask and 8 != 0) null else interactionSource,
        onClick = onClick,
    )

/** background$default (Brush; synthetic): mask bits 2 and 4 take the defaults (rectangle, opaque). */
fun `background$default`(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
    modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape, if (mask and 4 != 0) 1f else alpha)

/** Image-5h-nEew (ImageBitmap; FilterQuality as Int) */
@androidx.compose.runtime.Composable
fun Image(
    bitmap: androidx.compose.ui.graphics.ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center,
    contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit,
    alpha: Float = androidx.compose.ui.graphics.DefaultAlpha,
    colorFilter: androidx.compose.ui.graphics.ColorFilter? = null,
    filterQuality: Int = androidx.compose.ui.graphics.drawscope.DrawScope.DefaultFilterQuality.value,
) = androidx.compose.foundation.Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
    listOf(androidx.compose.ui.graphics.FilterQuality.None, androidx.compose.ui.graphics.FilterQuality.Low, androidx.compose.ui.graphics.FilterQuality.Medium, androidx.compose.ui.graphics.FilterQuality.High).first { it.value == filterQuality })

/** border-xT4_qwU (Dp as Float, Color as Long) */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(Dp(width), Color(color.toULong()), shape)

/** background-bw27NRU (Color as Long) */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** background-bw27NRU$default: mask bit 2 takes the default shape (rectangle). */
fun `background$default`(modifier: Modifier, color: Long, shape: Shape?, mask: Int, marker: Any?): Modifier =
    modifier.background(Color(color.toULong()), if (mask and 2 != 0 || shape == null) RectangleShape else shape)

/** clickable-O2vRcR0$default (with an interaction source and indication): mask bits 4, 8, 16, 32 take the defaults (enabled, no label, no role). */
fun `clickable$default`(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: androidx.compose.foundation.Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    onClick: () -> Unit,
    mask: Int,
    marker: Any?,
): Modifier = modifier.clickable(
    interactionSource = interactionSource,
    indication = indication,
    enabled = if (mask and 4 != 0) true else enabled,
    onClickLabel = if (mask and 8 != 0) null else onClickLabel,
    role = if (mask and 16 != 0) null else role as Role?,
    onClick = onClick,
)

/** verticalScroll$default (synthetic): mask bits 2, 4 and 8 take enabled, no fling behaviour, not reversed. */
fun `verticalScroll$default`(modifier: Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
    modifier.verticalScroll(
        state,
        if (mask and 2 != 0) true else enabled,
        if (mask and 4 != 0) null else flingBehavior,
        if (mask and 8 != 0) false else reverseScrolling,
    )

/** combinedClickable-hoGz1lA$default: mask bits take the defaults (1 enabled, 2 label, 4 role, 8 long-click label, 16 long click, 32 double click, 64 haptics, 128 source). */
fun `combinedClickable$default`(
    modifier: Modifier,
    enabled: Boolean,
    onClickLabel: String?,
    role: Any?,
    onLongClickLabel: String?,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?,
    hapticFeedbackEnabled: Boolean,
    interactionSource: MutableInteractionSource?,
    onClick: () -> Unit,
    mask: Int,
    marker: Any?,
): Modifier =
    modifier.combinedClickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?,
        onLongClickLabel = if (mask and 8 != 0) null else onLongClickLabel,
        onLongClick = if (mask and 16 != 0) null else onLongClick,
        onDoubleClick = if (mask and 32 != 0) null else onDoubleClick,
        hapticFeedbackEnabled = if (mask and 64 != 0) true else hapticFeedbackEnabled,
        interactionSource = if (mask and 128 != 0) null else interactionSource,
        onClick = onClick,
    )
