/*
 * Received bytes flow through append into the UTF-8 decoder, then into the process state machine,
 * and on to control, ESC, CSI and OSC handlers. Those handlers write cells into whichever
 * ScreenBuffer is active, the main one or the alternate one. Cursor, style, scroll region, modes
 * and the single saved-cursor slot are shared by both screens. After each append call,
 * callbacks.onRedraw asks the view to repaint. The view reads lines through getVisibleRow or
 * getLine, shifted back into scrollback by scrollOffset, and draw hands the canvas to the
 * renderer. The public entry points are @Synchronized, so parsing, resizing and reading on one
 * instance never run at the same moment.
 */
package emulator

import android.graphics.Canvas
import settings.TerminalSettings
import theme.ColorScheme

/**
 * A VT100/xterm terminal: bytes from the remote side are decoded as UTF-8 and parsed (control
 * characters, ESC, CSI and OSC sequences) into the main or the alternate screen, with colours,
 * cursor moves, erase, insert/delete, a scroll region and scrollback. Replies the remote side asks
 * for (device attributes, cursor position) go out through [responder].
 */
class TerminalEmulator(columns: Int, rows: Int, scrollbackLines: Int = DEFAULT_SCROLLBACK) {

    /**
     * Both sizes are at least 1, so bounds such as rows - 1 and columns - 1 used in coerceIn are
     * never negative.
     */
    var columns: Int = maxOf(columns, 1)
        private set
    var rows: Int = maxOf(rows, 1)
        private set

    /**
     * Only the main screen keeps scrollback.
     */
    private val mainBuffer = ScreenBuffer(this.rows, this.columns, scrollbackLines)
    /**
     * The alternate screen gets 0 scrollback, so lines scrolled off by full-screen programs are
     * discarded rather than kept.
     */
    private val altBuffer = ScreenBuffer(this.rows, this.columns, 0)
    /**
     * This is the screen that printing, erasing and scrolling act on; only switchBuffer changes
     * it.
     */
    private var buffer = mainBuffer

    /** How many lines scrolled off the main screen are kept. */
    var maxScrollback: Int
        get() = mainBuffer.maxScrollback
        set(value) {
            // Negative values become 0. No lines are trimmed here; ScreenBuffer trims its
            // scrollback only when it adds lines (scrollUp, resize).
            mainBuffer.maxScrollback = maxOf(value, 0)
        }

    val isAltBuffer: Boolean
        get() = buffer === altBuffer

    /**
     * These are zero-based positions in the active screen, not in the scrolled view.
     */
    var cursorRow = 0
        private set
    var cursorCol = 0
        private set
    /**
     * This is the deferred wrap. A character printed into the last column leaves the cursor there
     * and sets this flag, and the next printed character wraps first. With 80 columns, a character
     * written at column 79 sets the flag, and the following one marks the row wrapped, goes to
     * column 0 and feeds a line. Any cursor move clears the flag.
     */
    private var wrapPending = false

    /**
     * This is the current SGR style, stamped into each printed cell. The background is also used
     * to fill erased cells and the new lines that scrolling adds.
     */
    private var foreground = COLOR_DEFAULT
    private var background = COLOR_DEFAULT
    private var attributes = 0

    /**
     * Both bounds of the scroll region are inclusive rows; setScrollRegion keeps scrollTop <
     * scrollBottom.
     */
    private var scrollTop = 0
    private var scrollBottom = this.rows - 1
    /**
     * Default tab stops sit at every eighth column: 0, 8, 16, and so on.
     */
    private var tabStops = BooleanArray(this.columns) { it % 8 == 0 }

    /**
     * There is one saved-cursor slot, written by ESC 7, CSI s and DECSET 1048/1049 and shared by
     * both screens. A second save overwrites the first.
     */
    private var savedRow = 0
    private var savedCol = 0
    private var savedForeground = COLOR_DEFAULT
    private var savedBackground = COLOR_DEFAULT
    private var savedAttributes = 0
    private var savedOriginMode = false
    private var savedLineDrawing = false

    var isCursorKeysApp = false
        private set
    var isKeypadApp = false
        private set
    var isBracketedPaste = false
        private set
    /** New-line mode (LNM): Enter sends CR LF and a line feed also returns the carriage. */
    var isAutoCrLf = false
        private set
    /**
     * With auto wrap off, print still sets wrapPending at the last column. The pending wrap is
     * then cleared without moving, so each further character overwrites that last cell.
     */
    private var autoWrap = true
    /**
     * In origin mode, cursor positioning and the cursor position report count rows from scrollTop.
     */
    private var originMode = false
    /**
     * In insert mode each printed character first shifts the rest of the row right by one cell.
     */
    private var insertMode = false
    var isCursorVisible = true
        private set
    /**
     * This is true while G0 is the DEC line-drawing set (ESC ( 0); print then maps 0x5F..0x7E
     * through LINE_DRAWING.
     */
    private var lineDrawing = false

    /** MOUSE_TRACKING_* : which mouse events the remote program asked for. */
    var mouseTrackingMode = MOUSE_TRACKING_NONE
        private set
    /** MOUSE_ENCODING_* : how mouse events are to be encoded. */
    var mouseEncoding = MOUSE_ENCODING_X10
        private set

    var title: String = ""
        private set

    /** How many lines the view is scrolled back into the scrollback; 0 is the live screen. */
    var scrollOffset = 0
        private set

    var settings: TerminalSettings? = null
    var renderer: TerminalRenderer? = null
    var callbacks: TerminalCallbacks? = null
    /**
     * Receives the text of replies such as device attributes and cursor position reports; with no
     * responder they are dropped.
     */
    var responder: ((String) -> Unit)? = null
    var attached = false
        private set

    val colorScheme: ColorScheme?
        get() = renderer?.colorScheme

    // Parser state
    private var state = STATE_GROUND
    /**
     * This holds the CSI parameters of the sequence being parsed; startCsi zeroes it, so unused
     * slots read as 0, meaning default.
     */
    private val params = IntArray(MAX_PARAMS)
    private var paramCount = 0
    private var paramStarted = false
    private var privateMarker = 0
    private var intermediate = 0
    private val oscText = StringBuilder()
    /**
     * utf8Remaining counts the continuation bytes still expected, and utf8CodePoint accumulates
     * their bits.
     */
    private var utf8Remaining = 0
    private var utf8CodePoint = 0

    fun setTerminalPreferences(preferences: TerminalSettings?) {
        settings = preferences
    }

    fun setAttached(attached: Boolean) {
        this.attached = attached
    }

    /** Feeds bytes received from the remote side. */
    @Synchronized
    fun append(bytes: ByteArray, offset: Int, length: Int) {
        for (i in offset until offset + length) {
            // The mask turns the signed byte into 0..255.
            decodeByte(bytes[i].toInt() and 0xFF)
        }
        // The redraw request fires once per append call, not once per byte.
        callbacks?.onRedraw()
    }

    fun append(bytes: ByteArray) = append(bytes, 0, bytes.size)

    private fun decodeByte(b: Int) {
        if (utf8Remaining > 0) {
            // A continuation byte adds its low 6 bits. For E2 94 80: 0x2, then (0x2 shl 6) or 0x14
            // = 0x94, then (0x94 shl 6) or 0 = 0x2500, which is processed when the count reaches
            // 0.
            if (b and 0xC0 == 0x80) {
                utf8CodePoint = (utf8CodePoint shl 6) or (b and 0x3F)
                if (--utf8Remaining == 0) process(utf8CodePoint)
                return
            }
            // A byte that is not a continuation cuts the sequence short. U+FFFD is emitted and the
            // byte is then decoded on its own, so C3 41 gives U+FFFD followed by 'A'.
            utf8Remaining = 0
            process(REPLACEMENT_CHAR)
        }
        when {
            b < 0x80 -> process(b)
            // These are lead bytes of 2-, 3- and 4-byte sequences; they keep their payload bits
            // and wait for 1, 2 or 3 continuations. A stray continuation byte or 0xF8..0xFF falls
            // to U+FFFD.
            b and 0xE0 == 0xC0 -> { utf8CodePoint = b and 0x1F; utf8Remaining = 1 }
            b and 0xF0 == 0xE0 -> { utf8CodePoint = b and 0x0F; utf8Remaining = 2 }
            b and 0xF8 == 0xF0 -> { utf8CodePoint = b and 0x07; utf8Remaining = 3 }
            else -> process(REPLACEMENT_CHAR)
        }
    }

    private fun process(c: Int) {
        // C0 controls act in every state but the string states, as on a VT100.
        if (c < 0x20 && state != STATE_OSC && state != STATE_STRING) {
            // ESC abandons whatever sequence was being parsed and starts a new one. In a CSI, for
            // example, ESC [ 1 ESC [ 2 J acts only on the second sequence.
            if (c == 0x1B) {
                state = STATE_ESC
                intermediate = 0
                return
            }
            // Other C0 controls act without changing the parser state. A line feed inside a CSI
            // therefore moves the cursor and the CSI still completes; only CAN and SUB abort it.
            executeControl(c)
            return
        }
        when (state) {
            // DEL is ignored in text.
            STATE_GROUND -> if (c != 0x7F) print(c)
            STATE_ESC -> escape(c)
            STATE_ESC_CHARSET -> {
                // Only the G0 designation (ESC ( x) matters: '0' selects line drawing and any
                // other final byte deselects it. G1..G3 designations are consumed and ignored.
                if (intermediate == '('.code) lineDrawing = c == '0'.code
                state = STATE_GROUND
            }
            STATE_ESC_HASH -> {
                // ESC # 8 (DECALN) fills the screen with 'E'; other ESC # finals are ignored.
                if (c == '8'.code) fillWithE()
                state = STATE_GROUND
            }
            STATE_CSI -> csi(c)
            // OSC text ends at BEL or at ESC. Characters past MAX_OSC are dropped, while the
            // sequence still runs to its terminator.
            STATE_OSC -> when (c) {
                0x07 -> { finishOsc(); state = STATE_GROUND }
                0x1B -> state = STATE_OSC_ESC
                else -> if (oscText.length < MAX_OSC) oscText.appendCodePoint(c)
            }
            // The printable byte after the ESC that ends an OSC, usually '\' of ESC \, finishes
            // the OSC and is swallowed.
            STATE_OSC_ESC -> { finishOsc(); state = STATE_GROUND }
            // DCS, SOS, PM and APC strings are skipped whole until BEL or ESC \. An ESC followed
            // by anything else returns to skipping.
            STATE_STRING -> if (c == 0x1B) state = STATE_STRING_ESC else if (c == 0x07) state = STATE_GROUND
            STATE_STRING_ESC -> state = if (c == '\\'.code) STATE_GROUND else STATE_STRING
        }
    }

    private fun executeControl(c: Int) {
        when (c) {
            // BS stops at column 0 and never moves to the previous line.
            0x08 -> { if (cursorCol > 0) cursorCol--; wrapPending = false }
            0x09 -> tab(1)
            // LF, VT and FF all feed a line; in new-line mode they also return to column 0.
            0x0A, 0x0B, 0x0C -> { if (isAutoCrLf) cursorCol = 0; lineFeed() }
            0x0D -> { cursorCol = 0; wrapPending = false }
            // CAN and SUB abort a sequence in progress. Any other C0 control, BEL included, does
            // nothing.
            0x18, 0x1A -> state = STATE_GROUND
        }
    }

    private fun escape(c: Int) {
        // The state drops back to ground first, so only the branches that continue a sequence
        // (CSI, OSC, strings, charset, #) set a new state. Unknown finals are silently ignored.
        state = STATE_GROUND
        when (c.toChar()) {
            '[' -> startCsi()
            ']' -> { oscText.setLength(0); state = STATE_OSC }
            'P', 'X', '^', '_' -> state = STATE_STRING
            '(', ')', '*', '+' -> { intermediate = c; state = STATE_ESC_CHARSET }
            '#' -> state = STATE_ESC_HASH
            '7' -> saveCursor()
            '8' -> restoreCursor()
            'D' -> lineFeed()
            'E' -> { cursorCol = 0; lineFeed() }
            'H' -> if (cursorCol < columns) tabStops[cursorCol] = true
            'M' -> reverseIndex()
            'c' -> reset()
            '=' -> isKeypadApp = true
            '>' -> isKeypadApp = false
            else -> Unit
        }
    }

    private fun startCsi() {
        paramCount = 0
        paramStarted = false
        privateMarker = 0
        intermediate = 0
        // The parameters are cleared for every new CSI, because param and SGR read slots beyond
        // paramCount as 0.
        params.fill(0)
        state = STATE_CSI
    }

    private fun csi(c: Int) {
        when {
            c in '0'.code..'9'.code -> {
                if (paramCount < MAX_PARAMS) {
                    // The first digit of a parameter opens its slot. "12" accumulates as 1, then
                    // 12.
                    if (!paramStarted) { paramStarted = true; paramCount++ }
                    val index = paramCount - 1
                    // Values are capped at 99999 so long digit runs cannot overflow the Int.
                    params[index] = minOf(params[index] * 10 + (c - '0'.code), 99999)
                }
            }
            c == ';'.code || c == ':'.code -> {
                // A separator with no digits before it still opens an empty (0, so default) slot.
                // For CSI ;5H this gives paramCount 2 with params 0 and 5, so row 1 and column 5.
                // Colons are treated like semicolons, so 38:2:r:g:b parses like 38;2;r;g;b.
                if (!paramStarted && paramCount < MAX_PARAMS) paramCount++
                paramStarted = false
            }
            // '<', '=', '>' and '?' are private markers; the last one seen is kept.
            c in 0x3C..0x3F -> privateMarker = c
            // Intermediate bytes such as '!' or a space are kept as well, again only the last one.
            c in 0x20..0x2F -> intermediate = c
            // A final byte in 0x40..0x7E ends the sequence and runs it. Any other byte, DEL or
            // non-ASCII, abandons the sequence without running it.
            c in 0x40..0x7E -> {
                state = STATE_GROUND
                dispatchCsi(c.toChar())
            }
            else -> state = STATE_GROUND
        }
    }

    private fun param(index: Int, default: Int): Int {
        val value = if (index < paramCount) params[index] else 0
        // A 0 and a missing parameter both mean the default, so CSI 0 A moves one row, just like
        // CSI A.
        return if (value == 0) default else value
    }

    private fun dispatchCsi(c: Char) {
        // DEC private modes, CSI ? ... h/l, apply every listed mode in turn. With no parameters,
        // slot 0 (value 0) is passed and ignored. Other finals with '?' are dropped.
        if (privateMarker == '?'.code) {
            when (c) {
                'h' -> for (i in 0 until maxOf(paramCount, 1)) setDecMode(params[i], true)
                'l' -> for (i in 0 until maxOf(paramCount, 1)) setDecMode(params[i], false)
            }
            return
        }
        if (privateMarker == '>'.code) {
            // This is the secondary device-attributes reply; any other final byte with '>' is
            // ignored.
            if (c == 'c') respond("\u001b[>0;10;1c")
            return
        }
        // CSI ! p is DECSTR, a soft reset. Any other sequence with an intermediate byte is
        // ignored.
        if (intermediate == '!'.code && c == 'p') {
            softReset()
            return
        }
        if (intermediate != 0) return
        // Counts default to 1 and positions are one-based, so CSI 5;10H puts the cursor at row 4,
        // column 9 (zero-based). Relative moves stop at the edges. 'P' clamps its count to the
        // columns left after the cursor. 'r' defaults its bottom to the last row. 'c' with
        // parameter 0 or none answers primary device attributes as a VT100 with advanced video.
        // 'S' and 'T' scroll only the scroll region.
        when (c) {
            '@' -> { wrapPending = false; currentRow().shiftRight(cursorCol, param(0, 1), background) }
            'A' -> moveCursor(cursorRow - param(0, 1), cursorCol, true)
            'B', 'e' -> moveCursor(cursorRow + param(0, 1), cursorCol, true)
            'C', 'a' -> moveCursor(cursorRow, cursorCol + param(0, 1), false)
            'D' -> moveCursor(cursorRow, cursorCol - param(0, 1), false)
            'E' -> moveCursor(cursorRow + param(0, 1), 0, true)
            'F' -> moveCursor(cursorRow - param(0, 1), 0, true)
            'G', '`' -> moveCursor(cursorRow, param(0, 1) - 1, false)
            'H', 'f' -> setCursorPosition(param(0, 1) - 1, param(1, 1) - 1)
            'I' -> tab(param(0, 1))
            'J' -> eraseInDisplay(param(0, 0))
            'K' -> eraseInLine(param(0, 0))
            'L' -> insertLines(param(0, 1))
            'M' -> deleteLines(param(0, 1))
            'P' -> { wrapPending = false; currentRow().shiftLeft(cursorCol, minOf(param(0, 1), columns - cursorCol), background) }
            'S' -> repeat(param(0, 1)) { buffer.scrollUp(scrollTop, scrollBottom, background) }
            'T' -> repeat(param(0, 1)) { buffer.scrollDown(scrollTop, scrollBottom, background) }
            'X' -> { wrapPending = false; currentRow().erase(cursorCol, cursorCol + param(0, 1), background) }
            'Z' -> backTab(param(0, 1))
            'b' -> repeatLast(param(0, 1))
            'c' -> if (param(0, 0) == 0) respond("\u001b[?1;2c")
            'd' -> setCursorPosition(param(0, 1) - 1, cursorCol)
            'g' -> when (param(0, 0)) {
                // TBC 0 clears the tab stop at the cursor; TBC 3 clears them all.
                0 -> if (cursorCol < columns) tabStops[cursorCol] = false
                3 -> tabStops.fill(false)
            }
            'h' -> for (i in 0 until paramCount) setAnsiMode(params[i], true)
            'l' -> for (i in 0 until paramCount) setAnsiMode(params[i], false)
            'm' -> selectGraphicRendition()
            'n' -> when (param(0, 0)) {
                // DSR 5 reports "terminal OK".
                5 -> respond("\u001b[0n")
                6 -> {
                    // The cursor position report is one-based and, in origin mode, counted from
                    // scrollTop. With scrollTop 4, the cursor at row 9 and column 0 reports
                    // ESC[6;1R.
                    val row = if (originMode) cursorRow - scrollTop else cursorRow
                    respond("\u001b[${row + 1};${cursorCol + 1}R")
                }
            }
            'r' -> setScrollRegion(param(0, 1) - 1, param(1, rows) - 1)
            's' -> saveCursor()
            'u' -> restoreCursor()
            // Window operation 8 asks for a new size in characters.
            't' -> if (param(0, 0) == 8 && paramCount >= 3) callbacks?.onResize(param(1, rows), param(2, columns))
            else -> Unit
        }
    }

    /**
     * This is the last printed (already mapped) code point, repeated by CSI b (REP).
     */
    private var lastPrinted = ' '.code

    private fun repeatLast(count: Int) {
        // The repeat count is capped at one screenful, so a huge parameter cannot loop for long.
        repeat(minOf(count, columns * rows)) { print(lastPrinted) }
    }

    private fun print(codePoint: Int) {
        // Only 0x5F..0x7E are mapped, by their offset from 0x5F; other characters print unchanged
        // even in line-drawing mode.
        val c = if (lineDrawing && codePoint in 0x5F..0x7E) LINE_DRAWING[codePoint - 0x5F].code else codePoint
        if (wrapPending) {
            if (autoWrap) {
                // The row that was full is marked as wrapped before the cursor moves on, so the
                // line and the next one read as one logical line.
                currentRow().wrapped = true
                cursorCol = 0
                lineFeed()
            }
            wrapPending = false
        }
        val row = currentRow()
        // Insert mode shifts the cell under the cursor and everything after it right, and the last
        // cell of the row falls off.
        if (insertMode) row.shiftRight(cursorCol, 1, background)
        row.set(cursorCol, c, foreground, background, attributes)
        lastPrinted = c
        // At the last column the cursor stays put and the wrap is deferred to the next printed
        // character.
        if (cursorCol >= columns - 1) {
            wrapPending = true
        } else {
            cursorCol++
        }
    }

    /**
     * This indexes the active screen by cursor row and ignores scrollOffset.
     */
    private fun currentRow(): TerminalRow = buffer.lines[cursorRow]

    private fun lineFeed() {
        wrapPending = false
        // Only at the region's bottom does a line feed scroll the region. Below the region the
        // cursor moves down until the last row, where it stays without scrolling.
        if (cursorRow == scrollBottom) {
            buffer.scrollUp(scrollTop, scrollBottom, background)
            // Keep the lines the user is reading in place while new output arrives.
            if (scrollOffset > 0 && buffer === mainBuffer && scrollTop == 0) {
                // Capped at the scrollback size, which stops growing once it reaches
                // maxScrollback.
                scrollOffset = minOf(scrollOffset + 1, mainBuffer.scrollback.size)
            }
        } else if (cursorRow < rows - 1) {
            cursorRow++
        }
    }

    private fun reverseIndex() {
        wrapPending = false
        // Only at the region's top does the region scroll down; elsewhere the cursor moves up
        // until row 0.
        if (cursorRow == scrollTop) {
            buffer.scrollDown(scrollTop, scrollBottom, background)
        } else if (cursorRow > 0) {
            cursorRow--
        }
    }

    private fun tab(count: Int) {
        wrapPending = false
        repeat(count) {
            var col = cursorCol + 1
            // The scan looks for the next stop and stops at the last column when none remains.
            // With the defaults, the cursor moves from column 3 to 8, and from 75 in 80 columns to
            // 79.
            while (col < columns - 1 && !tabStops[col]) col++
            cursorCol = minOf(col, columns - 1)
        }
    }

    private fun backTab(count: Int) {
        wrapPending = false
        repeat(count) {
            var col = cursorCol - 1
            // Mirrors tab, stopping at column 0 when no earlier stop exists.
            while (col > 0 && !tabStops[col]) col--
            cursorCol = maxOf(col, 0)
        }
    }

    /** Moves the cursor; vertical moves stay inside the scroll region when they start in it. */
    private fun moveCursor(row: Int, col: Int, vertical: Boolean) {
        wrapPending = false
        var top = 0
        var bottom = rows - 1
        // A cursor inside the region cannot leave it by CUU/CUD. A cursor outside the region moves
        // freely over the whole screen.
        if (vertical && cursorRow in scrollTop..scrollBottom) {
            top = scrollTop
            bottom = scrollBottom
        }
        cursorRow = row.coerceIn(top, bottom)
        cursorCol = col.coerceIn(0, columns - 1)
    }

    private fun setCursorPosition(row: Int, col: Int) {
        wrapPending = false
        if (originMode) {
            // In origin mode rows count from scrollTop and stay inside the region: with scrollTop
            // 5, CSI 1;1H goes to row 5 and CSI 99;1H to scrollBottom.
            cursorRow = (row + scrollTop).coerceIn(scrollTop, scrollBottom)
        } else {
            cursorRow = row.coerceIn(0, rows - 1)
        }
        cursorCol = col.coerceIn(0, columns - 1)
    }

    private fun eraseInDisplay(mode: Int) {
        wrapPending = false
        // ED 0 clears from the cursor to the end, ED 1 from the start through the cursor
        // (inclusive), and ED 2 the whole screen. ED 3 clears only scrollback, and returns the
        // view to the live screen since the lines it showed are gone.
        when (mode) {
            0 -> {
                currentRow().erase(cursorCol, columns, background)
                for (r in cursorRow + 1 until rows) buffer.lines[r].erase(0, columns, background)
            }
            1 -> {
                for (r in 0 until cursorRow) buffer.lines[r].erase(0, columns, background)
                currentRow().erase(0, cursorCol + 1, background)
            }
            2 -> for (r in 0 until rows) {
                buffer.lines[r].erase(0, columns, background)
                // Clearing the whole screen also drops the wrapped marks, so old lines no longer
                // join as one logical line.
                buffer.lines[r].wrapped = false
            }
            3 -> {
                buffer.clearScrollback()
                scrollOffset = 0
            }
        }
    }

    private fun eraseInLine(mode: Int) {
        wrapPending = false
        when (mode) {
            0 -> currentRow().erase(cursorCol, columns, background)
            // EL 1 includes the cursor's own cell, hence cursorCol + 1.
            1 -> currentRow().erase(0, cursorCol + 1, background)
            2 -> currentRow().erase(0, columns, background)
        }
    }

    private fun insertLines(count: Int) {
        // IL and DL do nothing while the cursor is outside the scroll region.
        if (cursorRow !in scrollTop..scrollBottom) return
        wrapPending = false
        // Each scroll from the cursor row pushes the region's bottom line out. The count is capped
        // at the lines between cursor and region bottom, so CSI 999 L just blanks them.
        repeat(minOf(count, scrollBottom - cursorRow + 1)) { buffer.scrollDown(cursorRow, scrollBottom, background) }
        cursorCol = 0
    }

    private fun deleteLines(count: Int) {
        if (cursorRow !in scrollTop..scrollBottom) return
        wrapPending = false
        repeat(minOf(count, scrollBottom - cursorRow + 1)) {
            // Lines deleted inside the screen never go to scrollback.
            val max = buffer.maxScrollback
            // With the cursor on row 0, scrollUp(0, ...) would otherwise store the deleted line in
            // scrollback. The limit is restored after each step.
            buffer.maxScrollback = 0
            buffer.scrollUp(cursorRow, scrollBottom, background)
            buffer.maxScrollback = max
        }
        cursorCol = 0
    }

    private fun setScrollRegion(top: Int, bottom: Int) {
        val t = top.coerceIn(0, rows - 1)
        val b = bottom.coerceIn(0, rows - 1)
        // A region must span at least two lines, so CSI 5;5r is ignored. A valid one such as CSI
        // 5;20r sets rows 4..19 and homes the cursor, relative to the region in origin mode.
        if (t < b) {
            scrollTop = t
            scrollBottom = b
            setCursorPosition(0, 0)
        }
    }

    private fun fillWithE() {
        for (r in 0 until rows) for (col in 0 until columns) buffer.lines[r].set(col, 'E'.code, COLOR_DEFAULT, COLOR_DEFAULT, 0)
    }

    private fun setAnsiMode(mode: Int, on: Boolean) {
        // Mode 4 is IRM (insert) and mode 20 is LNM (new line); other ANSI modes are ignored.
        when (mode) {
            4 -> insertMode = on
            20 -> isAutoCrLf = on
        }
    }

    private fun setDecMode(mode: Int, on: Boolean) {
        when (mode) {
            1 -> isCursorKeysApp = on
            // Changing origin mode homes the cursor to the region's top or the screen's top.
            6 -> { originMode = on; setCursorPosition(0, 0) }
            7 -> autoWrap = on
            25 -> { isCursorVisible = on; callbacks?.onStatusChanged() }
            // Each tracking mode, 9, 1000, 1002 or 1003, turns on its own level. Turning any of
            // them off clears tracking, even if a different one is active: 1002 on, then 1000 off,
            // gives NONE.
            9 -> mouseTrackingMode = if (on) MOUSE_TRACKING_X10 else MOUSE_TRACKING_NONE
            1000 -> mouseTrackingMode = if (on) MOUSE_TRACKING_NORMAL else MOUSE_TRACKING_NONE
            1002 -> mouseTrackingMode = if (on) MOUSE_TRACKING_BUTTON_EVENT else MOUSE_TRACKING_NONE
            1003 -> mouseTrackingMode = if (on) MOUSE_TRACKING_ANY_EVENT else MOUSE_TRACKING_NONE
            // Encodings behave the same way: resetting any of 1005, 1006 or 1015 falls back to
            // X10.
            1005 -> mouseEncoding = if (on) MOUSE_ENCODING_UTF8 else MOUSE_ENCODING_X10
            1006 -> mouseEncoding = if (on) MOUSE_ENCODING_SGR else MOUSE_ENCODING_X10
            1015 -> mouseEncoding = if (on) MOUSE_ENCODING_URXVT else MOUSE_ENCODING_X10
            47, 1047 -> {
                // Leaving via 1047 clears the alternate screen first, while it is still active; 47
                // leaves its content in place.
                if (!on && mode == 1047 && isAltBuffer) eraseInDisplay(2)
                switchBuffer(on)
            }
            1048 -> if (on) saveCursor() else restoreCursor()
            // 1049 saves the cursor on the main screen, then enters a cleared alternate screen.
            // Exit runs in reverse order, so the cursor is restored on the main screen.
            1049 -> if (on) {
                saveCursor()
                switchBuffer(true)
                eraseInDisplay(2)
            } else {
                switchBuffer(false)
                restoreCursor()
            }
            2004 -> isBracketedPaste = on
        }
    }

    private fun switchBuffer(alt: Boolean) {
        val target = if (alt) altBuffer else mainBuffer
        // Switching to the screen already active changes nothing. A real switch returns the view
        // to the live screen, since scrollback belongs to the main screen only.
        if (target !== buffer) {
            buffer = target
            scrollOffset = 0
            wrapPending = false
        }
    }

    /** Switches between the main and the alternate screen, as DECSET 47 does. */
    @Synchronized
    fun setAltBuffer(alt: Boolean) {
        switchBuffer(alt)
    }

    private fun selectGraphicRendition() {
        // A bare CSI m resets the style, like CSI 0 m.
        if (paramCount == 0) {
            resetStyle()
            return
        }
        var i = 0
        while (i < paramCount) {
            // The bright colours 90..97 and 100..107 map to palette entries 8..15; for example 93
            // gives foreground 11.
            when (val p = params[i]) {
                0 -> resetStyle()
                1 -> attributes = attributes or ATTR_BOLD
                2 -> attributes = attributes or ATTR_DIM
                3 -> attributes = attributes or ATTR_ITALIC
                4 -> attributes = attributes or ATTR_UNDERLINE
                5, 6 -> attributes = attributes or ATTR_BLINK
                7 -> attributes = attributes or ATTR_INVERSE
                8 -> attributes = attributes or ATTR_INVISIBLE
                9 -> attributes = attributes or ATTR_STRIKETHROUGH
                21, 22 -> attributes = attributes and (ATTR_BOLD or ATTR_DIM).inv()
                23 -> attributes = attributes and ATTR_ITALIC.inv()
                24 -> attributes = attributes and ATTR_UNDERLINE.inv()
                25 -> attributes = attributes and ATTR_BLINK.inv()
                27 -> attributes = attributes and ATTR_INVERSE.inv()
                28 -> attributes = attributes and ATTR_INVISIBLE.inv()
                29 -> attributes = attributes and ATTR_STRIKETHROUGH.inv()
                in 30..37 -> foreground = p - 30
                39 -> foreground = COLOR_DEFAULT
                in 40..47 -> background = p - 40
                49 -> background = COLOR_DEFAULT
                in 90..97 -> foreground = p - 90 + 8
                in 100..107 -> background = p - 100 + 8
                38, 48 -> {
                    var color = COLOR_DEFAULT
                    // 38;5;n selects palette entry n (masked to 0..255) and consumes two extra
                    // parameters. 38;2;r;g;b sets COLOR_RGB_FLAG plus the 24-bit value and
                    // consumes four: 38;2;255;128;0 gives 0x1000000 or 0xFF8000. A form with
                    // missing parts resets that colour to default and consumes only the 38 or 48.
                    if (params.getOrElse(i + 1) { 0 } == 5 && i + 2 < paramCount) {
                        color = params[i + 2] and 0xFF
                        i += 2
                    } else if (params.getOrElse(i + 1) { 0 } == 2 && i + 4 < paramCount) {
                        color = COLOR_RGB_FLAG or ((params[i + 2] and 0xFF) shl 16) or
                            ((params[i + 3] and 0xFF) shl 8) or (params[i + 4] and 0xFF)
                        i += 4
                    }
                    if (p == 38) foreground = color else background = color
                }
            }
            i++
        }
    }

    private fun resetStyle() {
        foreground = COLOR_DEFAULT
        background = COLOR_DEFAULT
        attributes = 0
    }

    /**
     * The slot holds position, style, origin mode and the line-drawing charset.
     */
    private fun saveCursor() {
        savedRow = cursorRow
        savedCol = cursorCol
        savedForeground = foreground
        savedBackground = background
        savedAttributes = attributes
        savedOriginMode = originMode
        savedLineDrawing = lineDrawing
    }

    private fun restoreCursor() {
        // Saved values are clamped, so a restore always lands on the screen.
        cursorRow = savedRow.coerceIn(0, rows - 1)
        cursorCol = savedCol.coerceIn(0, columns - 1)
        foreground = savedForeground
        background = savedBackground
        attributes = savedAttributes
        originMode = savedOriginMode
        lineDrawing = savedLineDrawing
        wrapPending = false
    }

    /**
     * DECSTR resets style, modes, charset and scroll region. It keeps the screen contents, cursor
     * position, tab stops, the active screen and mouse modes.
     */
    private fun softReset() {
        resetStyle()
        isCursorVisible = true
        isCursorKeysApp = false
        isKeypadApp = false
        insertMode = false
        originMode = false
        autoWrap = true
        lineDrawing = false
        scrollTop = 0
        scrollBottom = rows - 1
    }

    /** Full reset (RIS): both screens cleared, modes back to their defaults. */
    private fun reset() {
        softReset()
        // The switch to the main screen comes first, so the ED 2 that follows blanks the main
        // screen.
        switchBuffer(false)
        mainBuffer.clearScrollback()
        scrollOffset = 0
        eraseInDisplay(2)
        cursorRow = 0
        cursorCol = 0
        isBracketedPaste = false
        isAutoCrLf = false
        mouseTrackingMode = MOUSE_TRACKING_NONE
        mouseEncoding = MOUSE_ENCODING_X10
        tabStops = BooleanArray(columns) { it % 8 == 0 }
        title = ""
    }

    private fun finishOsc() {
        val text = oscText.toString()
        val separator = text.indexOf(';')
        // Only OSC 0 and OSC 2 are used, and both set the title: "2;build" sets the title to
        // "build". Other codes, or text with no code before ';', are ignored.
        if (separator > 0) {
            val code = text.substring(0, separator)
            if (code == "0" || code == "2") {
                title = text.substring(separator + 1)
                callbacks?.onStatusChanged()
            }
        }
        oscText.setLength(0)
    }

    private fun respond(text: String) {
        responder?.invoke(text)
    }

    /** Changes the screen size; the cursor stays on its line where that line is still on screen. */
    @Synchronized
    fun resize(newRows: Int, newColumns: Int) {
        val r = maxOf(newRows, 1)
        val c = maxOf(newColumns, 1)
        if (r == rows && c == columns) return
        // Shrinking moves lines off the top only as far as needed to keep the cursor's line
        // visible. Going from 24 to 20 rows with the cursor at row 22 drops 3 lines, leaving the
        // cursor at row 19.
        val dropTop = if (r < rows) maxOf(0, cursorRow + 1 - r) else 0
        // Only the active screen drops top lines. The other screen keeps its top lines and loses
        // lines at the bottom. Lines dropped from the alternate screen are discarded, as it keeps
        // no scrollback.
        mainBuffer.resize(r, c, if (buffer === mainBuffer) dropTop else 0)
        altBuffer.resize(r, c, if (buffer === altBuffer) dropTop else 0)
        cursorRow = (cursorRow - dropTop).coerceIn(0, r - 1)
        cursorCol = cursorCol.coerceIn(0, c - 1)
        savedRow = savedRow.coerceIn(0, r - 1)
        savedCol = savedCol.coerceIn(0, c - 1)
        val oldStops = tabStops
        // Existing stops are kept, and new columns get the default stop every eight columns.
        tabStops = BooleanArray(c) { if (it < oldStops.size) oldStops[it] else it % 8 == 0 }
        rows = r
        columns = c
        // The scroll region always resets to the full new height.
        scrollTop = 0
        scrollBottom = r - 1
        wrapPending = false
        // This keeps the view inside the scrollback that remains after the resize.
        scrollOffset = scrollOffset.coerceAtMost(mainBuffer.scrollback.size)
    }

    // Scrollback viewing

    val scrollbackSize: Int
        get() = if (buffer === mainBuffer) mainBuffer.scrollback.size else 0

    val isAtBottom: Boolean
        get() = scrollOffset == 0

    /** Shows older lines: the view moves |lines| further back into the scrollback. */
    @Synchronized
    fun scrollUp(lines: Int) {
        // Only the magnitude is used, since the direction comes from the method. The offset cannot
        // pass the oldest line, and it stays 0 on the alternate screen.
        scrollOffset = (scrollOffset + Math.abs(lines)).coerceAtMost(scrollbackSize)
    }

    /** Shows newer lines: the view moves |lines| towards the live screen. */
    @Synchronized
    fun scrollDown(lines: Int) {
        scrollOffset = (scrollOffset - Math.abs(lines)).coerceAtLeast(0)
    }

    @Synchronized
    fun scrollToBottom() {
        scrollOffset = 0
    }

    /** The line shown at screen row [screenRow], taking the scrollback position into account. */
    @Synchronized
    fun getVisibleRow(screenRow: Int): TerminalRow {
        if (scrollOffset == 0) return buffer.lines[screenRow]
        val scrollback = mainBuffer.scrollback
        // With 100 scrollback lines and offset 3, screen row 0 shows scrollback[97] and screen row
        // 3 shows lines[0]. scrollOffset is 0 whenever the alternate screen is active, so only the
        // main screen's scrollback is read here.
        val index = scrollback.size - scrollOffset + screenRow
        return if (index < scrollback.size) scrollback[index] else buffer.lines[index - scrollback.size]
    }

    /** Index, counted from the oldest scrollback line, of the line shown at the screen's top. */
    val firstVisibleLine: Int
        @Synchronized get() = scrollbackSize - scrollOffset

    /** All lines, scrollback first: lines [0, scrollbackSize) are scrollback, then the screen. */
    val totalLines: Int
        @Synchronized get() = scrollbackSize + rows

    /** The line at [index] counted from the oldest scrollback line. */
    @Synchronized
    fun getLine(index: Int): TerminalRow {
        val size = scrollbackSize
        // Indices at or above the scrollback size address the active screen's rows; on the
        // alternate screen the size is 0, so every index is a screen row.
        return if (index < size) mainBuffer.scrollback[index] else buffer.lines[index - size]
    }

    /** The text of the visible screen row [screenRow], trailing blanks dropped. */
    fun getRowText(screenRow: Int): String = getVisibleRow(screenRow).toText()

    /** The visible screen's text, one line per row, trailing blank lines dropped. */
    @Synchronized
    fun getScreenText(): String {
        // Blank rows at the bottom are left out, while blank rows between text are kept as empty
        // lines.
        val lines = (0 until rows).map { getRowText(it) }.dropLastWhile { it.isEmpty() }
        return lines.joinToString("\n")
    }

    @Synchronized
    fun draw(canvas: Canvas, top: Int, left: Int) {
        // Without a renderer nothing is drawn.
        renderer?.draw(canvas, this, top, left)
    }

    companion object {
        const val DEFAULT_SCROLLBACK = 2000
        /**
         * -1 cannot clash with palette indices 0..255 or with RGB values, which carry the flag
         * bit.
         */
        const val COLOR_DEFAULT = -1
        /**
         * Bit 24 lies just above a 24-bit RGB value, so a flagged colour keeps all of R, G and B.
         */
        const val COLOR_RGB_FLAG = 0x1000000

        /**
         * The attributes are bit flags or'ed together in TerminalRow.attrs.
         */
        const val ATTR_BOLD = 1
        const val ATTR_UNDERLINE = 2
        const val ATTR_INVERSE = 4
        const val ATTR_DIM = 8
        const val ATTR_ITALIC = 16
        const val ATTR_INVISIBLE = 32
        const val ATTR_STRIKETHROUGH = 64
        const val ATTR_BLINK = 128

        const val MOUSE_TRACKING_NONE = 0
        const val MOUSE_TRACKING_X10 = 1
        const val MOUSE_TRACKING_NORMAL = 2
        const val MOUSE_TRACKING_BUTTON_EVENT = 3
        const val MOUSE_TRACKING_ANY_EVENT = 4

        const val MOUSE_ENCODING_X10 = 0
        const val MOUSE_ENCODING_UTF8 = 1
        const val MOUSE_ENCODING_SGR = 2
        const val MOUSE_ENCODING_URXVT = 3

        private const val STATE_GROUND = 0
        private const val STATE_ESC = 1
        private const val STATE_ESC_CHARSET = 2
        private const val STATE_ESC_HASH = 3
        private const val STATE_CSI = 4
        private const val STATE_OSC = 5
        private const val STATE_OSC_ESC = 6
        private const val STATE_STRING = 7
        private const val STATE_STRING_ESC = 8

        /**
         * Parameters beyond 32 are dropped, while their digits are still consumed.
         */
        private const val MAX_PARAMS = 32
        private const val MAX_OSC = 1024
        private const val REPLACEMENT_CHAR = 0xFFFD

        /** DEC special graphics for 0x5F..0x7E (ESC ( 0), as the box-drawing tools use them. */
        private const val LINE_DRAWING = " ◆▒␉␌␍␊°±␤␋┘┐┌└┼⎺⎻─⎼⎽├┤┴┬│≤≥π≠£·"
    }
}
