package input

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection

/**
 * The input connection used with the "normal input" setting: committed text goes out as text, key
 * events as keys, and deletions as one Backspace per character.
 */
class TerminalInputConnection(
    view: View,
    private val sendTextListener: (String) -> Unit,
    private val sendKeyListener: (KeyEvent) -> Boolean,
) : BaseInputConnection(view, false) {

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        if (!text.isNullOrEmpty()) {
            sendTextListener(text.toString())
        }
        return true
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN || event.action == KeyEvent.ACTION_MULTIPLE) {
            return sendKeyListener(event)
        }
        return true
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        repeat(maxOf(beforeLength, 1)) {
            sendKeyListener(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }
        return true
    }
}
