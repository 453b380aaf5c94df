package com.valmenex.terminal.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.valmenex.termius.libtermius.wrappers.SessionManager

/**
 * A connection cell's small, read-only picture of an open terminal session's screen: it draws the
 * session's emulator as it stands, without resizing the session or taking input.
 */
class TerminalPreviewView(context: Context) : View(context) {
    private var terminalSessionId = -1
    private var attachedView = false

    fun setTerminalSessionId(sessionId: Int) {
        terminalSessionId = sessionId
        invalidate()
    }

    fun setAttachedView(attached: Boolean) {
        attachedView = attached
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!attachedView) return
        val session = SessionManager.getInstance().getTerminalSession(terminalSessionId) as? terminal.TerminalSession ?: return
        session.emulator.draw(canvas, paddingTop, paddingLeft)
    }
}
