@file:JvmName("UiTextStyleBridges")

package bridges

import androidx.compose.ui.text.style.TextOverflow

// Bridges for androidx.compose.ui.text.style: the value classes' boxing (box-impl / unbox-impl),
// which Kotlin hides. A TextOverflow travels through the Java as its Int, which is also its
// hashCode.

private val textOverflows = listOf(
    TextOverflow.Clip,
    TextOverflow.Ellipsis,
    TextOverflow.Visible,
    TextOverflow.StartEllipsis,
    TextOverflow.MiddleEllipsis,
)

/** TextOverflow.box-impl */
fun textOverflow(value: Int): TextOverflow =
    textOverflows.firstOrNull { it.hashCode() == value } ?: TextOverflow.Clip

/** TextOverflow.unbox-impl */
fun textOverflowBits(overflow: TextOverflow): Int = overflow.hashCode()


/** TextOverflow.Companion.getEllipsis-gIe3tQ8 */
fun getEllipsis(): Int = textOverflowBits(TextOverflow.Ellipsis)
