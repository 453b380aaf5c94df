package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A ring drawn around a tab button: [progress] (0..1) of it in [color] over [trackColor], or,
 * while [indeterminate], a quarter arc that keeps turning. Colours are packed Color values, as the
 * Java callers pass them; [strokeWidth] is in dp.
 */
@Composable
fun ProgressRing(
    progress: Float = 0f,
    indeterminate: Boolean,
    color: Long,
    trackColor: Long,
    strokeWidth: Float = 2f,
    startAngle: Float = -90f,
    modifier: Modifier,
) {
    val rotation = if (indeterminate) {
        rememberInfiniteTransition(label = "ring").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
            label = "ringRotation",
        ).value
    } else {
        0f
    }
    Canvas(modifier) {
        val stroke = Stroke(width = strokeWidth.dp.toPx(), cap = StrokeCap.Round)
        drawArc(Color(trackColor.toULong()), 0f, 360f, false, style = stroke)
        val sweep = if (indeterminate) 90f else 360f * progress.coerceIn(0f, 1f)
        drawArc(Color(color.toULong()), startAngle + rotation, sweep, false, style = stroke)
    }
}
