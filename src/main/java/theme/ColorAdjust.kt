@file:JvmName("ColorAdjustKt")

package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour (its Long bits) drawn at the given opacity, as the search field's container uses it. */
@Composable
fun adjust(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
