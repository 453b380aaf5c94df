package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

/** The window's size in dp, as the screens choose their layout by it. */
data class ScreenInfo(val widthDp: Int, val heightDp: Int)

@Composable
fun rememberScreenInfo(): ScreenInfo {
    val configuration = LocalConfiguration.current
    return remember(configuration.screenWidthDp, configuration.screenHeightDp) {
        ScreenInfo(configuration.screenWidthDp, configuration.screenHeightDp)
    }
}
