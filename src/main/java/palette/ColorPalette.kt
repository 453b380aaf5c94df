package palette

import androidx.compose.ui.graphics.Color

/** Fixed colours of the selected host cards' gradient, as packed Compose colours. */
object ColorPalette {
    @JvmStatic
    fun gradientStart(): Long = Color(0xFF2C3E5C).value.toLong()

    @JvmStatic
    fun gradientEnd(): Long = Color(0xFF1F2A3D).value.toLong()
}
