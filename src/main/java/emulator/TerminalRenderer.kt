/*
 * Paints a terminal emulator's visible screen onto an Android canvas. draw() first fills the whole
 * canvas with the scheme background. For each visible cell it then paints a background rectangle,
 * then the styled glyph. A translucent cursor block goes on last. The Paint built from the
 * settings is cached and reused across draws until the settings object or font size changes or
 * reset() is called.
 */
package emulator

import android.graphics.Canvas
import android.graphics.Paint
import settings.TerminalSettings
import theme.ColorScheme

/** Draws an emulator's visible lines and cursor on a canvas in its colour scheme and font. */
class TerminalRenderer {
    var colorScheme: ColorScheme = ColorScheme.DEFAULT
        private set

    private var paint: Paint? = null
    private var paintSettings: TerminalSettings? = null
    private var paintFontSize = 0
    private val backgroundPaint = Paint()

    fun setColorScheme(scheme: ColorScheme?) {
        // A null scheme falls back to the default, so draw() always has colours.
        colorScheme = scheme ?: ColorScheme.DEFAULT
    }

    /** Drops the cached paint so the next draw picks up a new font size or typeface. */
    fun reset() {
        paint = null
    }

    private fun paintFor(settings: TerminalSettings): Paint {
        val cached = paint
        // Reuse needs the very same settings object (reference check), and its font size must be
        // unchanged; a size change on that same object still rebuilds.
        if (cached != null && paintSettings === settings && paintFontSize == settings.fontSize) return cached
        return settings.newPaint().also {
            paint = it
            paintSettings = settings
            paintFontSize = settings.fontSize
        }
    }

    fun draw(canvas: Canvas, emulator: TerminalEmulator, top: Int, left: Int) {
        // Without settings nothing is drawn, not even the background.
        val settings = emulator.settings ?: return
        val textPaint = paintFor(settings)
        val cw = settings.charWidth.toFloat()
        val ch = settings.charHeight.toFloat()
        val scheme = colorScheme
        canvas.drawColor(scheme.background)
        // Holds one code point; Character.toChars writes two chars for a surrogate pair above the
        // BMP, otherwise one.
        val chars = CharArray(2)
        for (screenRow in 0 until emulator.rows) {
            val row = emulator.getVisibleRow(screenRow)
            val y = top + screenRow * ch
            // Columns past the shorter of the row and the emulator width are skipped.
            for (col in 0 until minOf(row.columns, emulator.columns)) {
                val attrs = row.attrs[col]
                var fg = scheme.getTextColor(row.fg[col], attrs and TerminalEmulator.ATTR_BOLD != 0)
                var bg = scheme.getBackgroundColor(row.bg[col])
                // Inverse swaps after the bold colour is chosen, so a bold foreground becomes the
                // cell's background.
                if (attrs and TerminalEmulator.ATTR_INVERSE != 0) {
                    val t = fg; fg = bg; bg = t
                }
                val x = left + col * cw
                // Cells in the scheme background are skipped, since drawColor already painted
                // them.
                if (bg != scheme.background) {
                    backgroundPaint.color = bg
                    canvas.drawRect(x, y, x + cw, y + ch, backgroundPaint)
                }
                val cp = row.text[col]
                // Spaces and invisible cells get no glyph, and so no underline or strike-through
                // either.
                if (cp != ' '.code && attrs and TerminalEmulator.ATTR_INVISIBLE == 0) {
                    // Dim keeps the RGB and sets alpha to 0x99 (153 of 255); 0xFFFF0000 becomes
                    // 0x99FF0000.
                    textPaint.color = if (attrs and TerminalEmulator.ATTR_DIM != 0) (fg and 0x00FFFFFF) or 0x99000000.toInt() else fg
                    textPaint.isUnderlineText = attrs and TerminalEmulator.ATTR_UNDERLINE != 0
                    textPaint.isStrikeThruText = attrs and TerminalEmulator.ATTR_STRIKETHROUGH != 0
                    textPaint.isFakeBoldText = attrs and TerminalEmulator.ATTR_BOLD != 0
                    textPaint.textSkewX = if (attrs and TerminalEmulator.ATTR_ITALIC != 0) -0.25f else 0f
                    val n = Character.toChars(cp, chars, 0)
                    // y is the cell's top, so adding charAscent puts the text baseline inside the
                    // cell.
                    canvas.drawText(chars, 0, n, x, y + settings.charAscent, textPaint)
                }
            }
        }
        // The cursor row is moved by scrollOffset into screen rows; cursorRow 5 with offset 3
        // lands on row 8, drawn only if below rows.
        val cursorScreenRow = emulator.cursorRow + emulator.scrollOffset
        if (emulator.isCursorVisible && cursorScreenRow < emulator.rows) {
            // The cursor is drawn after the text at alpha 0x99, so the glyph under it still shows.
            backgroundPaint.color = (scheme.cursor and 0x00FFFFFF) or 0x99000000.toInt()
            val x = left + emulator.cursorCol * cw
            val y = top + cursorScreenRow * ch
            canvas.drawRect(x, y, x + cw, y + ch, backgroundPaint)
        }
    }
}
