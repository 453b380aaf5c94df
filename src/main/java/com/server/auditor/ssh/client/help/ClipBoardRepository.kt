package com.server.auditor.ssh.client.help

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The system clipboard, and the clips put on it. */
class ClipBoardRepository(private val context: Context) {

    val clipboardManager: ClipboardManager
        get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun createClipData(label: String, text: String): ClipData = ClipData.newPlainText(label, text)
}
