package app.sessions

import app.keyboard.SessionConnectionListener
import com.server.auditor.ssh.client.models.connections.Connection
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession

/**
 * Starts an SFTP session for each connection (through the session manager's connect queue); each
 * session that connects reports its id to [onSessionConnected].
 */
class SftpConnectionStarter {
    fun startSessions(connections: List<Connection>, onSessionConnected: (Int) -> Unit) {
        for (connection in connections) {
            SessionManager.getInstance().connectSftpSession(connection, object : SessionConnectionListener {
                override fun onSessionConnectFailed(errorCode: Int) = Unit
                override fun onSessionConnected(terminalSession: TerminalSession?) {
                    (terminalSession as? FileSystemSession)?.let { onSessionConnected(it.sessionId.toInt()) }
                }
                override fun onSessionDisconnected(terminalSession: TerminalSession?) = Unit
            })
        }
    }
}
