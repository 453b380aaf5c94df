package settings

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import kotlin.math.ceil

/**
 * How a terminal view draws and reads keys: font size in pixels and typeface (which give the
 * character cell's size), the Ctrl-arrow modifier mode and whether Backspace sends Ctrl+H.
 */
class TerminalSettings {
    var typeface: Typeface = Typeface.MONOSPACE
        set(value) {
            field = value
            measure()
        }

    var fontSize: Int = (DEFAULT_FONT_SIZE_SP * Resources.getSystem().displayMetrics.scaledDensity).toInt()
        set(value) {
            field = value
            measure()
        }

    /** 0: Ctrl+arrows are sent as arrows; 1: Ctrl+Left/Right are left to the system; 2: Ctrl+Shift+Left/Right are. */
    var modifierMode: Int = 0

    var isCtrlHBackspace: Boolean = false

    var charWidth: Int = 0
        private set
    var charHeight: Int = 0
        private set
    /** Distance from a cell's top to the text's baseline. */
    var charAscent: Int = 0
        private set

    init {
        measure()
    }

    private fun measure() {
        val paint = Paint()
        paint.typeface = typeface
        paint.textSize = fontSize.toFloat()
        val metrics = paint.fontMetrics
        val width = ceil(paint.measureText("M").toDouble()).toInt()
        val height = ceil((metrics.descent - metrics.ascent).toDouble()).toInt()
        // Without font metrics (no real font engine), the cell is sized from the font size itself.
        charWidth = if (width > 1) width else maxOf(1, (fontSize * 0.6f).toInt())
        charHeight = if (height > 0) height else maxOf(1, fontSize)
        charAscent = if (height > 0) ceil(-metrics.ascent.toDouble()).toInt() else (charHeight * 0.8f).toInt()
    }

    fun newPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.typeface = typeface
        it.textSize = fontSize.toFloat()
    }

    companion object {
        const val DEFAULT_FONT_SIZE_SP = 14
    }
}
