package keys

import android.view.KeyEvent

/** Characters for key presses. */
object KeyEncoder {
    /**
     * The character a key press types, read without Ctrl and Alt (the terminal applies those
     * itself); Enter gives CR and Tab gives HT.
     */
    @JvmStatic
    fun keyToChar(keyCode: Int, event: KeyEvent): Char {
        when (keyCode) {
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> return '\r'
            KeyEvent.KEYCODE_TAB -> return '\t'
            KeyEvent.KEYCODE_SPACE -> return ' '
        }
        val meta = event.metaState and (KeyEvent.META_CTRL_MASK or KeyEvent.META_ALT_MASK).inv()
        val unicode = event.getUnicodeChar(meta)
        if (unicode == 0) {
            throw IllegalArgumentException("Key $keyCode types no character")
        }
        return unicode.toChar()
    }
}
