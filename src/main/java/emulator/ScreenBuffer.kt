package emulator

/**
 * One line of the terminal screen: a code point, colours and attributes per column. Colours are
 * TerminalEmulator.COLOR_DEFAULT, a palette index (0..255) or TerminalEmulator.COLOR_RGB_FLAG or'ed
 * with a 24-bit RGB value. [wrapped] marks a line continued by automatic wrapping onto the next.
 */
class TerminalRow(columns: Int) {
    var text = IntArray(columns) { ' '.code }
        private set
    var fg = IntArray(columns) { TerminalEmulator.COLOR_DEFAULT }
        private set
    var bg = IntArray(columns) { TerminalEmulator.COLOR_DEFAULT }
        private set
    var attrs = IntArray(columns)
        private set
    var wrapped = false

    val columns: Int
        get() = text.size

    /** Blanks columns [from, to) with the given background colour. */
    fun erase(from: Int, to: Int, background: Int) {
        val end = minOf(to, columns)
        for (i in maxOf(from, 0) until end) {
            text[i] = ' '.code
            fg[i] = TerminalEmulator.COLOR_DEFAULT
            bg[i] = background
            attrs[i] = 0
        }
    }

    fun set(column: Int, codePoint: Int, foreground: Int, background: Int, attributes: Int) {
        text[column] = codePoint
        fg[column] = foreground
        bg[column] = background
        attrs[column] = attributes
    }

    /** Moves columns [from, columns - count) right by count, dropping what falls off the end. */
    fun shiftRight(from: Int, count: Int, background: Int) {
        for (i in columns - 1 downTo from + count) {
            copyCell(i - count, i)
        }
        erase(from, minOf(from + count, columns), background)
    }

    /** Moves columns [from + count, columns) left by count and blanks the end. */
    fun shiftLeft(from: Int, count: Int, background: Int) {
        for (i in from until columns - count) {
            copyCell(i + count, i)
        }
        erase(maxOf(columns - count, from), columns, background)
    }

    private fun copyCell(src: Int, dst: Int) {
        text[dst] = text[src]
        fg[dst] = fg[src]
        bg[dst] = bg[src]
        attrs[dst] = attrs[src]
    }

    fun resize(newColumns: Int) {
        if (newColumns == columns) return
        val old = columns
        text = text.copyOf(newColumns)
        fg = fg.copyOf(newColumns)
        bg = bg.copyOf(newColumns)
        attrs = attrs.copyOf(newColumns)
        if (newColumns > old) {
            erase(old, newColumns, TerminalEmulator.COLOR_DEFAULT)
        }
    }

    /** The line's text with trailing blanks dropped. */
    fun toText(): String {
        var end = columns
        while (end > 0 && text[end - 1] == ' '.code) end--
        val sb = StringBuilder(end)
        for (i in 0 until end) sb.appendCodePoint(text[i])
        return sb.toString()
    }
}

/**
 * The lines of one screen (main or alternate) and, for the main screen, the lines scrolled off its
 * top, oldest first, up to [maxScrollback].
 */
class ScreenBuffer(rows: Int, columns: Int, var maxScrollback: Int) {
    var lines: Array<TerminalRow> = Array(rows) { TerminalRow(columns) }
        private set
    val scrollback = ArrayDeque<TerminalRow>()

    val rows: Int
        get() = lines.size

    /** Scrolls lines [top, bottom] up by one; a line leaving the whole screen's top goes to scrollback. */
    fun scrollUp(top: Int, bottom: Int, background: Int) {
        val removed = lines[top]
        for (i in top until bottom) lines[i] = lines[i + 1]
        val fresh = TerminalRow(removed.columns)
        fresh.erase(0, fresh.columns, background)
        lines[bottom] = fresh
        if (top == 0 && maxScrollback > 0) {
            scrollback.addLast(removed)
            while (scrollback.size > maxScrollback) scrollback.removeFirst()
        }
    }

    /** Scrolls lines [top, bottom] down by one, blanking the top line. */
    fun scrollDown(top: Int, bottom: Int, background: Int) {
        for (i in bottom downTo top + 1) lines[i] = lines[i - 1]
        val fresh = TerminalRow(lines[top].columns)
        fresh.erase(0, fresh.columns, background)
        lines[top] = fresh
    }

    fun clearScrollback() {
        scrollback.clear()
    }

    /**
     * Changes the size. When the screen gets shorter, [dropTop] lines leave its top (into scrollback);
     * when it gets taller, blank lines are added at the bottom.
     */
    fun resize(newRows: Int, newColumns: Int, dropTop: Int) {
        val kept = ArrayList<TerminalRow>(newRows)
        for ((index, row) in lines.withIndex()) {
            if (index < dropTop) {
                if (maxScrollback > 0) {
                    scrollback.addLast(row)
                }
            } else if (kept.size < newRows) {
                kept.add(row)
            }
        }
        while (scrollback.size > maxScrollback) scrollback.removeFirst()
        while (kept.size < newRows) kept.add(TerminalRow(newColumns))
        kept.forEach { it.resize(newColumns) }
        scrollback.forEach { it.resize(newColumns) }
        lines = kept.toTypedArray()
    }
}
