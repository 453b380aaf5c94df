package clipboard

import android.content.ClipData
import android.content.ClipboardManager

/** Copies text to the system clipboard and reads the text on it. */
class ClipboardHelper(private val clipboardManager: ClipboardManager) {

    fun copyToClipboard(label: String, text: String?) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text.orEmpty()))
    }

    /** The text of the clipboard's first item, "" when it holds none. */
    fun readClipboardText(): String {
        val clip = clipboardManager.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).text?.toString().orEmpty()
    }
}
