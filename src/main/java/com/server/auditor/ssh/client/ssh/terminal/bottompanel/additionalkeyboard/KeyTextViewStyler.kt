package com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard

/** Draws a key view in a style: the shortcut group rows' name for KeyViewStyler.bind. */
object KeyTextViewStyler {
    @JvmStatic
    fun applyStyle(style: String, view: KeyTextView, key: String, number: Int) {
        KeyViewStyler.bind(style, view, key, number)
    }
}
