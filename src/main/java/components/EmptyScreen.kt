package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import ui.compose.components.DefaultEmptyScreen

/** An empty list's screen: the icon, a title and a hint below it (the app's default empty screen). */
@Composable
fun EmptyScreen(icon: ImageVector, title: String, hint: String) {
    DefaultEmptyScreen(icon = icon, title = title, subtitle = hint)
}
