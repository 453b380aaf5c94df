package com.server.auditor.ssh.client.ssh.terminal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.wrappers.SessionManager

/**
 * Shows one open terminal session: the one whose id the intent carries ("parameter_history", or
 * "active_connection_item" as the session notification sets it). Finishes when no such session is
 * open.
 */
class TerminalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionId = intent.getIntExtra(EXTRA_SESSION_ID, -1).takeIf { it >= 0 }
            ?: intent.getLongExtra(EXTRA_ACTIVE_CONNECTION, -1L).toInt()
        val session = SessionManager.getInstance().getTerminalSession(sessionId)
        if (session == null) {
            finish()
            return
        }
        val terminalView = TerminalView(this)
        terminalView.setTerminalSession(session)
        terminalView.attachedView = true
        setContentView(TerminalTabBar.wrap(this, TerminalSnippetsPanel.wrap(this, terminalView, sessionId), sessionId))
        terminalView.requestFocus()
    }

    companion object {
        const val EXTRA_SESSION_ID = "parameter_history"
        const val EXTRA_ACTIVE_CONNECTION = "active_connection_item"
    }
}
