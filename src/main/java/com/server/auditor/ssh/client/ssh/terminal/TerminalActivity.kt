package com.server.auditor.ssh.client.ssh.terminal

import ai.terminal.TerminalAiAssistant
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.R
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.wrappers.SessionManager

/**
 * Shows one open terminal session: the one whose id the intent carries ("parameter_history", or
 * "active_connection_item" as the session notification sets it). Finishes when no such session is
 * open.
 */
class TerminalActivity : AppCompatActivity() {

    private var aiAssistant: TerminalAiAssistant? = null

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
        // The AI card lies over the terminal; its "AI" button opens and closes it.
        val root = FrameLayout(this)
        root.addView(TerminalTabBar.wrap(this, TerminalSnippetsPanel.wrap(this, terminalView, sessionId), sessionId))
        val terminalFragment = TerminalFragment(sessionId, terminalView)
        val assistant = TerminalAiAssistant(this) {}
        aiAssistant = assistant
        assistant.show(root) { terminalFragment }
        root.addView(Button(this).apply {
            setText(R.string.ai_assistant)
            setOnClickListener { assistant.beginRequest() }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        terminalView.requestFocus()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        aiAssistant?.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        aiAssistant?.release()
        super.onDestroy()
    }

    /** Told when a request is made without AI access: the assistant answers signed-in accounts. */
    fun showAiAccessPrompt() {
        Toast.makeText(this, R.string.ai_access_required, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val EXTRA_SESSION_ID = "parameter_history"
        const val EXTRA_ACTIVE_CONNECTION = "active_connection_item"
    }
}
