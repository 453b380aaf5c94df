@file:JvmName("UiGeometryBridges")

package bridges

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

// Bridges for androidx.compose.ui.geometry: functions whose JVM names hold '-' (value-class
// parameters), callable from the decompiled Java. Offset and Size travel as their packed Longs.

/** RectKt.Rect-tz77jQw (offset, size) */
fun Rect(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
