package palette

import androidx.compose.ui.graphics.Color

/** Background colours of the info strips (the vault line above a picker's list), packed for the Java screens. */
object ColorPalette {
    /** Light theme: a pale blue-grey that keeps dark text readable. */
    @JvmStatic
    fun getInfoBackground(): Long = Color(0xFFE8ECF4).value.toLong()

    /** Dark theme: a deep blue-grey that keeps light text readable. */
    @JvmStatic
    fun getInfoBackgroundVariant(): Long = Color(0xFF2C3350).value.toLong()
}
