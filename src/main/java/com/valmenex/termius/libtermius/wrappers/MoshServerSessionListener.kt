/*
 * Wraps another SessionConnectionListener and forwards only connect failures to it. Connect and
 * disconnect events are logged with Timber and go no further, so the wrapped listener hears only
 * error codes.
 */
package com.valmenex.termius.libtermius.wrappers

import app.keyboard.SessionConnectionListener
import com.valmenex.terminal.sessions.common.base.TerminalSession
import timber.log.Timber

class MoshServerSessionListener(
    private val onSessionCreatedListener: SessionConnectionListener,
) : SessionConnectionListener {

    override fun onSessionConnected(sessionCreated: TerminalSession) {
        // The session appears in the log through its string form, and nothing reaches the wrapped
        // listener.
        Timber.d("Void onSessionConnected $sessionCreated")
    }

    override fun onSessionDisconnected(sessionCreated: TerminalSession) {
        Timber.d("Void onSessionDisconnected")
    }

    override fun onSessionConnectFailed(errorCode: Int) {
        Timber.d("Void onSessionConnectFailed $errorCode")
        onSessionCreatedListener.onSessionConnectFailed(errorCode)
    }
}
