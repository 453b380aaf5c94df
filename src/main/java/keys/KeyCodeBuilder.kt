package keys

import emulator.TerminalEmulator

/** Escape sequences for mouse reports. */
object KeyCodeBuilder {
    /**
     * A mouse report for [button] (0 left, 1 middle, 2 right, 3 release, 64/65 wheel) at the cell
     * packed in [position] as (row shl 16) or column, both 1-based, in the emulator's mouse
     * encoding (TerminalEmulator.MOUSE_ENCODING_*).
     */
    @JvmStatic
    fun encodeMouseEvent(encoding: Int, button: Int, position: Int): String {
        val row = position ushr 16
        val column = position and 0xFFFF
        return when (encoding) {
            TerminalEmulator.MOUSE_ENCODING_SGR -> {
                val release = button == 3
                "\u001b[<${if (release) 0 else button};$column;$row${if (release) 'm' else 'M'}"
            }
            TerminalEmulator.MOUSE_ENCODING_URXVT -> "\u001b[${32 + button};$column;${row}M"
            TerminalEmulator.MOUSE_ENCODING_UTF8 ->
                "\u001b[M" + (32 + button).toChar() + (32 + column).toChar() + (32 + row).toChar()
            else -> "\u001b[M" + (32 + button).toChar() + (32 + minOf(column, 223)).toChar() +
                (32 + minOf(row, 223)).toChar()
        }
    }
}
