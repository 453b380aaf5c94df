package ui.compose.components

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The tablet panel (TabletPanelWrapperKt) as the Kotlin screens call it: on a navigation rail the
 * content sits in an inset panel with rounded corners, otherwise it fills the screen. The Java
 * panel hands its content the suite type; the Kotlin content takes none.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun tabletPanelWrapper(navigationSuiteType: NavigationSuiteType, content: @Composable () -> Unit) {
    val body = content as Function2<Composer, Int, Unit>
    TabletPanelWrapperKt.tabletPanelWrapper(
        bridges.unbox(navigationSuiteType),
        { _: Any?, composer: Composer, changed: Int -> body(composer, changed and 1) },
        currentComposer,
        0,
    )
}

/** The same panel under the name some screens use. */
@Composable
fun TabletPanelWrapper(navigationSuiteType: NavigationSuiteType, content: @Composable () -> Unit) {
    tabletPanelWrapper(navigationSuiteType, content)
}
