package charset.ui

// Not in package fonts, which the first commit names: a fonts/ folder among the compiled classes
// hides Robolectric's own fonts/ from its native runtime, and the host then fails to start.

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel

/** Takes what the colour scheme and font screen picked: the font size, the scheme, the typeface. */
fun interface FontSettingsListener {
    fun onFontSettingsSelected(fontSize: Int?, colorScheme: String?, typeface: TypefaceModel?)
}
