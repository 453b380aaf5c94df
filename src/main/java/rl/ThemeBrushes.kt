package rl

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brushes the cards paint with, from packed Compose colours. */
object ThemeBrushes {
    @JvmStatic
    @Composable
    fun verticalGradient(start: Long, end: Long): Brush =
        Brush.verticalGradient(listOf(Color(start.toULong()), Color(end.toULong())))
}
