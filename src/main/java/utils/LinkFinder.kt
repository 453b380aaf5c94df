package utils

import terminal.TerminalSession

/** Finds web links on the terminal's visible lines. */
class LinkFinder(private val session: TerminalSession) {

    /**
     * The links (as strings) passing through the cell at 0-based [column] of 1-based [row]; a link
     * wrapped onto following lines is read whole.
     */
    fun findLinks(column: Int, row: Int): ArrayList<Any> {
        val result = ArrayList<Any>()
        val emulator = session.emulator
        val index = row - 1
        if (index < 0 || index >= emulator.rows) return result
        // Join the wrapped lines this row belongs to, and find the tapped cell's offset in them.
        var first = index
        while (first > 0 && emulator.getVisibleRow(first - 1).wrapped) first--
        var last = index
        while (last < emulator.rows - 1 && emulator.getVisibleRow(last).wrapped) last++
        val text = StringBuilder()
        var offset = 0
        for (r in first..last) {
            if (r == index) offset = text.length + column
            val line = emulator.getVisibleRow(r)
            text.append(if (line.wrapped) line.toText().padEnd(line.columns) else line.toText())
        }
        for (match in LINK.findAll(text)) {
            if (offset in match.range) {
                result.add(match.value.trimEnd('.', ',', ')', ';', ':', '!', '?'))
            }
        }
        return result
    }

    companion object {
        private val LINK = Regex("""(?:https?|ftp)://[^\s"'<>]+|www\.[^\s"'<>]+""")
    }
}
