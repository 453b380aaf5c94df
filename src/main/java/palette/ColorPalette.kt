package palette

import androidx.compose.ui.graphics.Color

/** Fixed colours of the selected host cards' gradient and of the info strips (the vault line above a picker's list), packed for the Java screens. */
object ColorPalette {
    @JvmStatic
    fun gradientStart(): Long = Color(0xFF2C3E5C).value.toLong()

    @JvmStatic
    fun gradientEnd(): Long = Color(0xFF1F2A3D).value.toLong()

    /** Light theme: a pale blue-grey that keeps dark text readable. */
    @JvmStatic
    fun getInfoBackground(): Long = Color(0xFFE8ECF4).value.toLong()

    /** Dark theme: a deep blue-grey that keeps light text readable. */
    @JvmStatic
    fun getInfoBackgroundVariant(): Long = Color(0xFF2C3350).value.toLong()
}
