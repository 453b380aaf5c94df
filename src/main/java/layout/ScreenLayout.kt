package layout

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import screen.ScreenInfo

/** The layout a window's width calls for, by Material's window width classes (600 and 840 dp). */
object ScreenLayout {
    fun keyOf(screenInfo: ScreenInfo): WindowWidthSizeClass = when {
        screenInfo.widthDp < 600 -> WindowWidthSizeClass.Compact
        screenInfo.widthDp < 840 -> WindowWidthSizeClass.Medium
        else -> WindowWidthSizeClass.Expanded
    }
}
