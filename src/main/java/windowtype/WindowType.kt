package windowtype

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.window.core.layout.WindowSizeClass

/** The width class of the window a screen is shown in. */
enum class WindowType {
    Compact,
    Medium,
    Expanded,
}

/** Reads the window's width class from the adaptive window info (600 dp and 840 dp breakpoints). */
object WindowTypeResolver {
    @JvmStatic
    fun resolve(info: WindowAdaptiveInfo): WindowType {
        val sizeClass = info.windowSizeClass
        return when {
            sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_EXPANDED_LOWER_BOUND) -> WindowType.Expanded
            sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND) -> WindowType.Medium
            else -> WindowType.Compact
        }
    }
}
