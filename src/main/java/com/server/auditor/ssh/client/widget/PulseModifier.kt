@file:JvmName("PulseModifierKt")

package com.server.auditor.ssh.client.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

/**
 * Draws a disc of [color] behind the content that grows from the content's size by
 * [growthPercent] percent while fading out from [initialAlpha], once every [durationMillis]
 * milliseconds, for as long as the content is shown (the "searching" pulse).
 */
fun Modifier.pulse(
    color: Color,
    growthPercent: Int,
    durationMillis: Int,
    initialAlpha: Float = DEFAULT_INITIAL_ALPHA,
): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "pulse")
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "pulse progress",
    )
    drawBehind {
        val fraction = progress.value
        val radius = size.minDimension / 2f * (1f + growthPercent / 100f * fraction)
        drawCircle(color.copy(alpha = initialAlpha * (1f - fraction)), radius)
    }
}

/**
 * [pulse] for the decompiled Java callers, which pass the colour as its packed value and a mask
 * whose bit 3 takes the default initial alpha.
 */
fun pulse(
    modifier: Modifier,
    color: Long,
    growthPercent: Int,
    durationMillis: Int,
    initialAlpha: Float,
    mask: Int,
    marker: Any?,
): Modifier = modifier.pulse(
    Color(color.toULong()),
    growthPercent,
    durationMillis,
    if (mask and 8 != 0) DEFAULT_INITIAL_ALPHA else initialAlpha,
)

private const val DEFAULT_INITIAL_ALPHA = 0.5f
