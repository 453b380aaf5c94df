package windowsize

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** The Material window width class of a window size: under 600dp Compact, under 840dp Medium, else Expanded. */
object WindowWidthCalculator {
    fun calculate(windowSize: DpSize): WindowWidthSizeClass = when {
        windowSize.width < 600.dp -> WindowWidthSizeClass.Compact
        windowSize.width < 840.dp -> WindowWidthSizeClass.Medium
        else -> WindowWidthSizeClass.Expanded
    }
}
