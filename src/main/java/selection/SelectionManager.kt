/*
 * Touch handling, scrolling and drawing all work on one shared pair of selection ends (an anchor
 * and an end, each a line and a column) and on a flag saying which end a drag moves. ordered()
 * sorts the two ends before text is read or highlighted. onTouch and draw need both setSettings
 * and setSession to have been called, and updateScroll and getSelectedText need the session;
 * without them they return early or give empty text. SelectionListeners hear when selection mode
 * turns on or off and when a drag asks for scrolling, and the TerminalListener receives the copied
 * text.
 */
package selection

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import input.TerminalListener
import settings.TerminalSettings
import terminal.TerminalSession
import theme.ColorScheme

/**
 * Text selection on the terminal in copy mode: a touch starts a selection at its cell, dragging
 * moves its nearer end (scrolling when dragged past the top or bottom line), and lifting the
 * finger copies the selected text to the clipboard. Positions are kept as lines counted from the
 * oldest scrollback line, so scrolling does not move the selection.
 */
class SelectionManager(
    private val context: Context,
    colorScheme: ColorScheme?,
    var listener: TerminalListener?,
) {
    private val listeners = ArrayList<SelectionListener>()
    private var settings: TerminalSettings? = null
    private var session: TerminalSession? = null
    /**
     * Keeps the RGB of the scheme's cursor colour (DEFAULT when none is given) and sets its alpha
     * to 0x66, about 40% opaque, so text under the highlight stays readable; a cursor of
     * 0xFFFFFFFF gives 0x66FFFFFF.
     */
    private val highlight = Paint().apply {
        color = ((colorScheme ?: ColorScheme.DEFAULT).cursor and 0x00FFFFFF) or 0x66000000
    }

    var isSelecting = false
        private set

    /**
     * The anchor is where the selection was started and the end is where it was last dragged;
     * either may come first in reading order.
     */
    private var anchorLine = 0
    private var anchorColumn = 0
    private var endLine = 0
    private var endColumn = 0
    /**
     * True while a drag moves the anchor rather than the end; each ACTION_DOWN sets it again.
     */
    private var draggingAnchor = false

    fun addListener(selectionListener: SelectionListener) {
        listeners.add(selectionListener)
    }

    fun setSettings(settings: TerminalSettings) {
        this.settings = settings
    }

    fun setSession(session: TerminalSession) {
        this.session = session
    }

    fun onTouch(view: View, event: MotionEvent?) {
        if (event == null) return
        val settings = settings ?: return
        val emulator = session?.emulator ?: return
        // Cell sizes are kept at least 1 so the divisions cannot be by zero, and the results are
        // clamped into the grid; with paddingTop 8 and a cell height of 20, y = 50 gives row (50 -
        // 8) / 20 = 2, and a touch on the padding maps to row 0.
        val cw = maxOf(settings.charWidth, 1)
        val ch = maxOf(settings.charHeight, 1)
        val screenRow = ((event.y.toInt() - view.paddingTop) / ch).coerceIn(0, emulator.rows - 1)
        val column = ((event.x.toInt() - view.paddingLeft) / cw).coerceIn(0, emulator.columns - 1)
        val line = emulator.firstVisibleLine + screenRow
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch on the same line and within one column of an existing end grabs that
                // end, and the anchor wins when both ends are near; any other touch restarts the
                // selection as one cell.
                if (isSelecting && isNear(line, column, anchorLine, anchorColumn)) {
                    draggingAnchor = true
                } else if (isSelecting && isNear(line, column, endLine, endColumn)) {
                    draggingAnchor = false
                } else {
                    anchorLine = line
                    anchorColumn = column
                    endLine = line
                    endColumn = column
                    draggingAnchor = false
                    // Listeners hear of the mode change only when selecting starts, not when an
                    // existing selection is restarted.
                    if (!isSelecting) {
                        isSelecting = true
                        listeners.forEach { it.onSelectionModeChanged(true) }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                moveEnd(line, column)
                // Dragging onto the first or last line scrolls the terminal under the finger.
                if (screenRow == 0 && emulator.firstVisibleLine > 0) {
                    // The top row asks for a positive distance while older lines remain above; the
                    // bottom row asks for a negative one until the view is at the bottom. Every
                    // move event on an edge row asks again.
                    listeners.forEach { it.onSelectionScrolled(1, true) }
                } else if (screenRow == emulator.rows - 1 && !emulator.isAtBottom) {
                    listeners.forEach { it.onSelectionScrolled(-1, false) }
                }
            }
            // Lifting the finger copies the text but leaves selection mode on; only clearSelection
            // turns it off.
            MotionEvent.ACTION_UP -> copySelection()
        }
    }

    /**
     * Only the same line counts as near: for an end at column 10, columns 9 to 11 grab it.
     */
    private fun isNear(line: Int, column: Int, otherLine: Int, otherColumn: Int): Boolean =
        line == otherLine && Math.abs(column - otherColumn) <= 1

    private fun moveEnd(line: Int, column: Int) {
        if (draggingAnchor) {
            anchorLine = line
            anchorColumn = column
        } else {
            endLine = line
            endColumn = column
        }
    }

    /** Moves the dragged end with a scroll of [value] lines (towards older lines when [up]). */
    fun updateScroll(value: Int, up: Boolean) {
        if (!isSelecting) return
        val emulator = session?.emulator ?: return
        // Up gives a negative delta because older lines have smaller indices, and the result is
        // clamped into 0..totalLines-1; endLine 5 moved up by 8 gives -3, which is clamped to 0.
        val delta = if (up) -Math.abs(value) else Math.abs(value)
        val max = emulator.totalLines - 1
        if (draggingAnchor) {
            anchorLine = (anchorLine + delta).coerceIn(0, max)
        } else {
            endLine = (endLine + delta).coerceIn(0, max)
        }
    }

    /** The selected text; lines joined by wrapping stay one line. */
    fun getSelectedText(): String {
        val emulator = session?.emulator ?: return ""
        val (startLine, startColumn, stopLine, stopColumn) = ordered()
        val sb = StringBuilder()
        // The last line is clamped to the buffer, so an end past the last line reads nothing
        // beyond it.
        for (index in startLine..minOf(stopLine, emulator.totalLines - 1)) {
            val row = emulator.getLine(index)
            val from = if (index == startLine) startColumn else 0
            // The stop column is inclusive, hence the +1, and it is capped at the row's width.
            val to = if (index == stopLine) minOf(stopColumn + 1, row.columns) else row.columns
            val text = row.toText()
            // Columns past the row's text length add nothing, and a start past the text skips that
            // line's text entirely.
            if (from < text.length) sb.append(text, from, minOf(to, text.length))
            // A line break follows every line except the last, unless that row wrapped into the
            // next one.
            if (index != stopLine && !row.wrapped) sb.append('\n')
        }
        return sb.toString()
    }

    /**
     * Returns start and stop in reading order; an anchor at (5,10) with the end at (3,2) gives [3,
     * 2, 5, 10], and equal ends give a single cell.
     */
    private fun ordered(): IntArray =
        if (anchorLine < endLine || (anchorLine == endLine && anchorColumn <= endColumn)) {
            intArrayOf(anchorLine, anchorColumn, endLine, endColumn)
        } else {
            intArrayOf(endLine, endColumn, anchorLine, anchorColumn)
        }

    private fun copySelection() {
        val text = getSelectedText()
        // An empty selection neither changes the clipboard nor notifies the listener.
        if (text.isEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("Terminal", text))
        listener?.onTextSelected(text)
    }

    /** Ends the selection and tells the listeners it was cancelled. */
    fun clearSelection() {
        // The ends are kept, but the next ACTION_DOWN resets them, because with isSelecting false
        // the near-end checks fail.
        if (!isSelecting) return
        isSelecting = false
        listeners.forEach {
            it.onSelectionModeChanged(false)
            it.onCancel()
        }
    }

    fun draw(canvas: Canvas) {
        if (!isSelecting) return
        val settings = settings ?: return
        val emulator = session?.emulator ?: return
        val cw = settings.charWidth.toFloat()
        val ch = settings.charHeight.toFloat()
        val (startLine, startColumn, stopLine, stopColumn) = ordered()
        val first = emulator.firstVisibleLine
        for (screenRow in 0 until emulator.rows) {
            val line = first + screenRow
            if (line < startLine || line > stopLine) continue
            val from = if (line == startLine) startColumn else 0
            val to = if (line == stopLine) stopColumn + 1 else emulator.columns
            canvas.drawRect(from * cw, screenRow * ch, to * cw, (screenRow + 1) * ch, highlight)
        }
    }
}
