@file:JvmName("UiWindowBridges")

package bridges

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

// Bridges for androidx.compose.ui.window: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java. IntOffset is passed as its packed Long (x in the
// high 32 bits, y in the low 32 bits).

/** Popup-K5zGePQ */
@Composable
fun Popup(
    alignment: Alignment = Alignment.TopStart,
    offset: Long = 0L,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit,
) {
    Popup(alignment, IntOffset((offset shr 32).toInt(), offset.toInt()), onDismissRequest, properties, content)
}
