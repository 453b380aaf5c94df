package theme

import emulator.TerminalEmulator

/**
 * A terminal colour scheme: default foreground, background and cursor colours and the 16 ANSI
 * colours; palette entries 16..255 follow xterm's 6x6x6 cube and grey ramp.
 */
class ColorScheme(
    val name: String,
    val foreground: Int,
    val background: Int,
    val cursor: Int,
    ansiColors: IntArray,
) {
    private val palette = IntArray(256) { index ->
        when {
            index < 16 -> ansiColors[index]
            index < 232 -> {
                val i = index - 16
                rgb(cubeLevel(i / 36), cubeLevel(i / 6 % 6), cubeLevel(i % 6))
            }
            else -> {
                val level = 8 + (index - 232) * 10
                rgb(level, level, level)
            }
        }
    }

    /**
     * The text colour for a cell colour ([TerminalEmulator.COLOR_DEFAULT], a palette index or an RGB
     * value); bold text in one of the 8 basic colours takes its bright variant.
     */
    fun getTextColor(index: Int, bold: Boolean): Int = when {
        index == TerminalEmulator.COLOR_DEFAULT -> foreground
        index and TerminalEmulator.COLOR_RGB_FLAG != 0 -> 0xFF000000.toInt() or (index and 0xFFFFFF)
        bold && index < 8 -> palette[index + 8]
        else -> palette[index and 0xFF]
    }

    fun getBackgroundColor(index: Int): Int = when {
        index == TerminalEmulator.COLOR_DEFAULT -> background
        index and TerminalEmulator.COLOR_RGB_FLAG != 0 -> 0xFF000000.toInt() or (index and 0xFFFFFF)
        else -> palette[index and 0xFF]
    }

    override fun equals(other: Any?): Boolean = other is ColorScheme && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        private fun cubeLevel(v: Int): Int = if (v == 0) 0 else 55 + v * 40

        private fun rgb(r: Int, g: Int, b: Int): Int = 0xFF000000.toInt() or (r shl 16) or (g shl 8) or b

        /** xterm's colours on a dark background. */
        @JvmField
        val DEFAULT = ColorScheme(
            "Default",
            0xFFE5E5E5.toInt(),
            0xFF1E1E1E.toInt(),
            0xFFE5E5E5.toInt(),
            intArrayOf(
                0xFF000000.toInt(), 0xFFCD0000.toInt(), 0xFF00CD00.toInt(), 0xFFCDCD00.toInt(),
                0xFF0000EE.toInt(), 0xFFCD00CD.toInt(), 0xFF00CDCD.toInt(), 0xFFE5E5E5.toInt(),
                0xFF7F7F7F.toInt(), 0xFFFF0000.toInt(), 0xFF00FF00.toInt(), 0xFFFFFF00.toInt(),
                0xFF5C5CFF.toInt(), 0xFFFF00FF.toInt(), 0xFF00FFFF.toInt(), 0xFFFFFFFF.toInt(),
            ),
        )
    }
}
