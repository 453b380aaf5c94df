package com.valmenex.termius.libtermius.wrappers

import app.keyboard.SessionConnectionListener
import com.valmenex.terminal.sessions.common.base.TerminalSession

/**
 * The listener of the exec that starts mosh-server for a Mosh terminal: only a failure to start
 * matters to the terminal (it is reported as "not started"); the exec's own connect and
 * disconnect are not the terminal's.
 */
interface ExecTerminalSessionListener : SessionConnectionListener {
    fun onSessionNotStarted()

    override fun onSessionConnectFailed(errorCode: Int) {
        onSessionNotStarted()
    }

    override fun onSessionConnected(terminalSession: TerminalSession) {
    }

    override fun onSessionDisconnected(terminalSession: TerminalSession) {
    }
}
