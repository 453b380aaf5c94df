package com.valmenex.termius.libtermius.wrappers

import android.content.Context
import android.content.Intent
import app.groups.HostUtils
import app.keyboard.SessionConnectionListener
import app.util.callbacks.IndexCallback
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.sessions.common.base.TerminalSession
import keepalive.KeepAliveSettings
import parameters.ConnectionParameters
import timber.log.Timber

/**
 * Starts terminal sessions: a start request waits in the connection flow queue (one connection
 * flow at a time), then gets a session id and is connected through the session manager; the
 * callback gets the id. Once the session starts, its terminal is shown. An open session is shown by
 * selecting its connection tab and opening its terminal screen (TerminalActivity).
 */
object TerminalConnectionManager {
    private const val DEFAULT_COLUMNS = 80
    private const val DEFAULT_ROWS = 24
    private const val EMULATION_KEY = "emulation"
    private const val DEFAULT_EMULATION = "xterm-256color"

    @JvmStatic
    @JvmOverloads
    fun enqueueStartTerminalSession(connection: Connection, callback: IndexCallback? = null) {
        NewConnectionFlowQueue.INSTANCE.startTerminalSession(connection, false, callback)
    }

    /**
     * Fills the SSH settings a host leaves empty from its group and the group's parents, as a
     * connection made from the host list gets them.
     */
    @JvmStatic
    fun mergeGroupConfig(connection: BaseConnection) {
        if (connection is Host) HostUtils.prepareHost(connection)
    }

    /** Runs when the queue reaches this connection. */
    @JvmStatic
    fun startTerminalSession(connection: Connection, callback: IndexCallback?, isOnlySnippet: Boolean) {
        val sessionManager = SessionManager.getInstance()
        val sessionId = sessionManager.allocateNextTerminalSessionId(connection)
        val activeConnection = sessionManager.getActiveConnection(sessionId) ?: return
        sessionManager.connectTerminalSession(
            activeConnection,
            createConnectionParameters(connection),
            sessionId,
            object : SessionConnectionListener {
                override fun onSessionStarted(sessionId: Int, skipStartupSnippetCheck: Boolean) {
                    openActiveTerminalSession(TermiusApplication.getTermiusAppContext(), sessionId)
                }

                override fun onSessionConnectFailed(errorCode: Int) {
                    Timber.d("terminal session %d failed: %d", sessionId, errorCode)
                }

                override fun onSessionConnected(terminalSession: TerminalSession) {
                }

                override fun onSessionDisconnected(terminalSession: TerminalSession) {
                }
            },
            isOnlySnippet
        )
        callback?.onIndexChanged(sessionId)
    }

    /**
     * Shows the open terminal session [sessionId]: its connection tab becomes the selected one and
     * its terminal screen opens (in a new task when [context] is not an activity).
     */
    @JvmStatic
    fun openActiveTerminalSession(context: Context, sessionId: Int) {
        // An open SFTP session's tab is selected; the Connections tab shows its SFTP page.
        if (SessionManager.getInstance().getActiveConnection(sessionId) == null) {
            if (SessionManager.getInstance().sftpSessionHelper.sftpSessionIds.contains(sessionId)) {
                SessionManager.getInstance().terminalSessionHelper.updateSelectedConnectionTab(
                    SelectedConnectionTab.ConnectionTabSelected(sessionId)
                )
            }
            return
        }
        SessionManager.getInstance().terminalSessionHelper.updateSelectedConnectionTab(
            SelectedConnectionTab.ConnectionTabSelected(sessionId)
        )
        val intent = Intent(context, TerminalActivity::class.java)
            .putExtra(TerminalActivity.EXTRA_SESSION_ID, sessionId)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * A terminal's parameters before its view has measured itself: 80x24 cells, the emulation
     * from the settings, the connection's colour scheme and the keep-alive settings.
     */
    private fun createConnectionParameters(connection: Connection): ConnectionParameters {
        val settings = TermiusStorage.getInstance().getSettings()
        val keepAlive = KeepAliveSettings(settings)
        return ConnectionParameters(
            emulationType = settings.getString(EMULATION_KEY, DEFAULT_EMULATION) ?: DEFAULT_EMULATION,
            columns = DEFAULT_COLUMNS,
            rows = DEFAULT_ROWS,
            width = 0,
            height = 0,
            colorScheme = connection.colorScheme,
            keepAliveInterval = keepAlive.keepAliveInterval,
            keepAliveWantReply = keepAlive.keepAliveWantReply,
        )
    }
}
