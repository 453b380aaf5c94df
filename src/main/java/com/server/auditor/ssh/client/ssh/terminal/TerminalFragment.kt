package com.server.auditor.ssh.client.ssh.terminal

import com.server.auditor.ssh.client.models.ActiveConnection
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.wrappers.SessionManager

/** The terminal shown on TerminalActivity's screen: its session id, connection and view. */
class TerminalFragment(private val sessionId: Int, private val terminalView: TerminalView) {

    /** The views of the terminal's screen. */
    class Binding(val terminalView: TerminalView)

    fun sessionId(): Int = sessionId

    fun currentConnection(): ActiveConnection? = SessionManager.getInstance().getActiveConnection(sessionId)

    fun terminalBinding(): Binding = Binding(terminalView)
}
