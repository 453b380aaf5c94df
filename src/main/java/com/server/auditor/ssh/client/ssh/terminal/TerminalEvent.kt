package com.server.auditor.ssh.client.ssh.terminal

/** Events a terminal posts on the app's event bus. */
sealed class TerminalEvent {
    /** The user scrolled the terminal whose window title is [title]. */
    data class Scrolled(val title: String) : TerminalEvent()
}
