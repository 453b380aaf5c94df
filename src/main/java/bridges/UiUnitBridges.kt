@file:JvmName("UiUnitBridges")

package bridges

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.Density

// Bridges for androidx.compose.ui.unit: the value classes' members whose JVM names hold '-'
// (box-impl / unbox-impl, equals-impl0 ...), which Kotlin hides. A Dp travels through the Java
// as its Float; a TextUnit as its packed Long: the unit type in bits 32..39 (0 unspecified,
// 1 sp, 2 em) and the Float value's bits in the low 32.

/** TextUnit.box-impl */
fun textUnit(packed: Long): TextUnit {
    val type = when ((packed ushr 32) and 0xFF) {
        1L -> TextUnitType.Sp
        2L -> TextUnitType.Em
        else -> return TextUnit.Unspecified
    }
    return TextUnit(Float.fromBits(packed.toInt()), type)
}

/** TextUnit.unbox-impl */
fun textUnitBits(unit: TextUnit): Long {
    val type = when (unit.type) {
        TextUnitType.Sp -> 1L
        TextUnitType.Em -> 2L
        else -> 0L
    }
    return (type shl 32) or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** Dp.equals-impl0 */
fun equals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** Dp.compareTo-0680j_4 */
fun compareTo(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))

/** Dp.hashCode-impl */
fun hashCode(dp: Float): Int = Dp(dp).hashCode()

/** Dp.toString-impl */
fun toString(dp: Float): String = Dp(dp).toString()

/** Density.roundToPx-0680j_4 (Dp as Float) */
fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

/** Dp.box-impl: the Dp object of a Float. */
@JvmName("box")
fun box(dp: Float): Dp? = Dp(dp)

/** Density.toPx-0680j_4 (Dp as Float) */
fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float =
    with(density) { androidx.compose.ui.unit.Dp(dp).toPx() }

/** IntOffset.box-impl: the offset whose x is the high and y the low 32 bits of the packed value. */
fun boxIntOffset(packedValue: Long): androidx.compose.ui.unit.IntOffset? =
    androidx.compose.ui.unit.IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
