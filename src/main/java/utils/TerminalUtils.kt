package utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect

/** Screen geometry for the terminal view. */
object TerminalUtils {
    @JvmStatic
    fun getScreenRect(context: Context): Rect {
        val metrics = context.resources.displayMetrics
        return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /** The part of the window not covered by system bars or the keyboard; null without an activity. */
    @JvmStatic
    fun getVisibleRect(context: Context): Rect? {
        val activity = context as? Activity ?: return null
        val rect = Rect()
        activity.window?.decorView?.getWindowVisibleDisplayFrame(rect) ?: return null
        return rect
    }

    /** The 0-based column under [pointerX], held within the screen. */
    @JvmStatic
    fun cellColumn(pointerX: Int, columns: Int, charWidth: Int): Int {
        if (charWidth <= 0) return 0
        return (pointerX / charWidth).coerceIn(0, maxOf(columns - 1, 0))
    }

    /** The 0-based row under [pointerY], held within the screen. */
    @JvmStatic
    fun cellRow(pointerY: Int, rows: Int, charHeight: Int): Int {
        if (charHeight <= 0) return 0
        return (pointerY / charHeight).coerceIn(0, maxOf(rows - 1, 0))
    }
}
