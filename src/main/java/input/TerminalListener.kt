package input

import android.view.MotionEvent
import android.view.View
import keys.TerminalKey

/** What a terminal view reports to the screen that shows it. */
interface TerminalListener {
    fun onStatusChanged()

    fun onSelectionCancelled()

    /** Text was selected and copied. */
    fun onTextSelected(text: String)

    fun onFontSizeChanged(view: View)

    /** A gesture typed something, e.g. "Tab" or "Up". */
    fun onTextInput(text: String)

    fun onImeStateChanged(view: View, keyboardShown: Boolean)

    fun onModifierChanged(view: View, key: TerminalKey, isActive: Boolean)

    fun onTapAt(view: View, mouseTrackingMode: Int, column: Int, row: Int)

    fun onLinksFound(view: View, links: ArrayList<Any>, e: MotionEvent)

    fun onOutOfMemory()
}
