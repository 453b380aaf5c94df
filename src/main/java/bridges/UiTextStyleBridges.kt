@file:JvmName("UiTextStyleBridges")

package bridges

import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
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

/** TextAlign.box-impl: the TextAlign object of its Int (also its hashCode). */
@JvmName("textAlign")
fun textAlign(value: Int): TextAlign? = TextAlign.values().firstOrNull { it.hashCode() == value }

/** TextAlign.Companion.getCenter-e0LSkKk */
fun getCenter(): Int = TextAlign.Center.hashCode()

/**
 * LineHeightStyle's constructor (Alignment and Trim as their packed values). The decompiled code
 * reads both from their companions' minified getters, taken here as Alignment.Center and Trim.None.
 */
fun LineHeightStyle(alignment: Float, trim: Int): LineHeightStyle =
    LineHeightStyle(
        listOf(LineHeightStyle.Alignment.Top, LineHeightStyle.Alignment.Center, LineHeightStyle.Alignment.Proportional, LineHeightStyle.Alignment.Bottom)
            .first { it.hashCode() == alignment.hashCode() },
        listOf(LineHeightStyle.Trim.FirstLineTop, LineHeightStyle.Trim.LastLineBottom, LineHeightStyle.Trim.Both, LineHeightStyle.Trim.None)
            .first { it.hashCode() == trim },
    )

/** LineHeightStyle.Alignment.Companion.getCenter-PIaL0Z0 */
fun getLineHeightAlignmentCenter(): Float = 0.5f

/** LineHeightStyle.Trim.Companion.getNone-EVpEnUU */
fun getLineHeightTrimNone(): Int = LineHeightStyle.Trim.None.hashCode()

/** TextOverflow.Companion.getClip-gIe3tQ8 */
fun getClip(): Int = textOverflowBits(TextOverflow.Clip)

/** TextAlign.Companion.getEnd-e0LSkKk */
fun getEnd(): Int = androidx.compose.ui.text.style.TextAlign.End.hashCode()

/** TextAlign.Companion.getStart-e0LSkKk */
fun getStart(): Int = androidx.compose.ui.text.style.TextAlign.Start.hashCode()
