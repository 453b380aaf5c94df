package palette

import androidx.compose.ui.graphics.Color

/** The app's fixed palette colours, as packed Color values for the Java screens. */
object Palette {
    @JvmStatic
    fun getAccentColor(): Long = Color(0xFF1A73E8).value.toLong()

    /** The first colour of the new-connection shortcuts' icon gradient. */
    @JvmStatic
    fun gradientStart(): Long = Color(0xFF1A73E8).value.toLong()

    @JvmStatic
    fun getRed(): Long = Color(0xFFE5484D).value.toLong()

    @JvmStatic
    fun getBlue(): Long = Color(0xFF1A73E8).value.toLong()

    @JvmStatic
    fun getBlueDisabled(): Long = Color(0x801A73E8).value.toLong()

    @JvmStatic
    fun getDarkGray(): Long = Color(0xFF3C3F44).value.toLong()

    /** Ripple of the transparent buttons on dark backgrounds. */
    @JvmStatic
    fun getRippleLight(): Long = Color(0x33FFFFFF).value.toLong()

    /** Ripple of the transparent buttons on light backgrounds. */
    @JvmStatic
    fun getRippleDark(): Long = Color(0x33000000).value.toLong()
}
