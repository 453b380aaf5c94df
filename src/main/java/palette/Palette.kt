package palette

import androidx.compose.ui.graphics.Color

/** The app's fixed palette colours, as packed Color values for the Java screens. */
object Palette {
    @JvmStatic
    fun getAccentColor(): Long = Color(0xFF1A73E8).value.toLong()
}
