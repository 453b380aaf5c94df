@file:JvmName("UiBridges")

package bridges

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

// Bridges for androidx.compose.ui: functions the decompiled Java calls by JVM names javac cannot
// see (synthetic $default forms).

/** ComposedModifierKt.composed$default: mask bit 1 takes no inspector info. */
fun `composed$default`(
    modifier: Modifier,
    inspectorInfo: (InspectorInfo.() -> Unit)?,
    factory: @Composable Modifier.() -> Modifier,
    mask: Int,
    marker: Any?,
): Modifier = modifier.composed(if (mask and 1 != 0 || inspectorInfo == null) NoInspectorInfo else inspectorInfo, factory)
