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

/**
 * PopupProperties(focusable, dismissOnBackPress, dismissOnClickOutside, clippingEnabled) with its
 * synthetic defaults mask (javac can't see that constructor): bits 1, 2, 4, 8 take the defaults
 * (false, true, true, true).
 */
fun `PopupProperties$default`(
    focusable: Boolean, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, clippingEnabled: Boolean,
    mask: Int, marker: Any?,
): PopupProperties = PopupProperties(
    if (mask and 1 != 0) false else focusable,
    if (mask and 2 != 0) true else dismissOnBackPress,
    if (mask and 4 != 0) true else dismissOnClickOutside,
    if (mask and 8 != 0) true else clippingEnabled,
)
