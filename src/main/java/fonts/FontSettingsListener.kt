package fonts

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel

/** Takes what the colour scheme and font screen picked: the font size, the scheme, the typeface. */
fun interface FontSettingsListener {
    fun onFontSettingsSelected(fontSize: Int?, colorScheme: String?, typeface: TypefaceModel?)
}
