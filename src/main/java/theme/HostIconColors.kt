package theme

import androidx.compose.ui.graphics.Color

/**
 * Background colours of the host icons (packed Compose colour values): a neutral one for most
 * icons and the brand colours of the systems that have their own.
 */
object HostIconColors {
    @JvmStatic
    fun defaultIconBackground(): Long = Color(0xFF5C6370).value.toLong()

    @JvmStatic
    fun debianIconBackground(): Long = Color(0xFFA80030).value.toLong()

    @JvmStatic
    fun linuxIconBackground(): Long = Color(0xFF333333).value.toLong()

    @JvmStatic
    fun androidIconBackground(): Long = Color(0xFF3DDC84).value.toLong()

    @JvmStatic
    fun kdeIconBackground(): Long = Color(0xFF1D99F3).value.toLong()

    @JvmStatic
    fun gloriaIconBackground(): Long = Color(0xFF6E3FA3).value.toLong()

    @JvmStatic
    fun windowsIconBackground(): Long = Color(0xFF0078D4).value.toLong()
}
