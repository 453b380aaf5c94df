package layout

import screen.ScreenInfo

/** The layout a window's width calls for, by Material's window width classes (600 and 840 dp). */
object ScreenLayout {
    const val COMPACT = "compact"
    const val MEDIUM = "medium"
    const val EXPANDED = "expanded"

    fun keyOf(screenInfo: ScreenInfo): String = when {
        screenInfo.widthDp < 600 -> COMPACT
        screenInfo.widthDp < 840 -> MEDIUM
        else -> EXPANDED
    }
}
