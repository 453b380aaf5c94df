@file:JvmName("UiGraphicsBridges")

package bridges

import androidx.compose.ui.graphics.Color

// Bridges for androidx.compose.ui.graphics: Color's members whose JVM names hold '-', callable
// from the decompiled Java. A Color travels through the Java as its Long value.

/** Color.equals-impl0 */
fun equals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

/** Color.hashCode-impl */
fun hashCode(color: Long): Int = Color(color.toULong()).hashCode()

/** Color.toString-impl */
fun toString(color: Long): String = Color(color.toULong()).toString()

/** Color.Companion.getTransparent-0d7_KjU */
fun getTransparent(): Long = Color.Transparent.value.toLong()

/** Color.Companion.getWhite-0d7_KjU */
fun getWhite(): Long = Color.White.value.toLong()

/** Color.unbox-impl */
@JvmName("unbox")
fun unbox(color: Color?): Long = color!!.value.toLong()
