@file:JvmName("PopupMenuItems")

package ui.compose.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** One row of an "add" popup menu (the hosts list's wide layout): icon and label. */
@Composable
fun PopupMenuItem(icon: Painter, modifier: Modifier = Modifier, label: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(label) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = { Icon(icon, contentDescription = null) },
    )
}

/** The line between the popup menu's create rows and its import row. */
@Composable
fun PopupMenuDivider() {
    HorizontalDivider()
}
