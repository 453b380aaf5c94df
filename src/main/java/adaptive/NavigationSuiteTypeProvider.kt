package adaptive

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import ui.compose.components.tabletPanelWrapper

/** Shows a detail screen in the tablet panel (on a rail) or full size, telling it the suite type. */
@Composable
fun NavigationSuiteTypeProvider(
    navigationSuiteType: NavigationSuiteType,
    content: @Composable (NavigationSuiteType) -> Unit,
) {
    tabletPanelWrapper(navigationSuiteType) { content(navigationSuiteType) }
}
