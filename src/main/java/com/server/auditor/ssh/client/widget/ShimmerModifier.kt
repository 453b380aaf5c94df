package com.server.auditor.ssh.client.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/**
 * While [visible], paints a band of [colors] sweeping across the element, clipped to [shape]
 * (a loading placeholder); otherwise the element is left as it is.
 */
fun Modifier.shimmer(
    visible: Boolean,
    shape: Shape = RectangleShape,
    durationMillis: Int = DEFAULT_DURATION_MILLIS,
    colors: List<Color>,
): Modifier = if (!visible) this else composed {
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    drawWithContent {
        drawContent()
        val start = size.width * (2 * progress.value - 1)
        val brush = Brush.linearGradient(colors, Offset(start, 0f), Offset(start + size.width, size.height))
        drawOutline(shape.createOutline(size, layoutDirection, this), brush)
    }
}

private const val DEFAULT_DURATION_MILLIS = 1200

/**
 * [shimmer] as the decompiled Java calls it: its `$default` form, where bit 1 of [mask] takes the
 * default shape and bit 2 the default duration (the fifth argument has no use here).
 */
@Suppress("UNUSED_PARAMETER")
fun shimmer(modifier: Modifier, visible: Boolean, shape: Shape?, durationMillis: Int, colors: List<Color>, unused: Any?, mask: Int, marker: Any?): Modifier =
    modifier.shimmer(
        visible,
        if (mask and 2 != 0 || shape == null) RectangleShape else shape,
        if (mask and 4 != 0) DEFAULT_DURATION_MILLIS else durationMillis,
        colors,
    )
