/*
 * Handles the results the SSH options report back while a terminal session is being set up. Most
 * of them build an adjusted connection, store it as the active connection under the same id and
 * start the session again through the helper. A host chain result points a clone at a local port,
 * a type choice changes protocol settings, an identity or passphrase replaces credentials, and a
 * retry gets a new session id. A cancel marks the connection canceled, reports failure with code
 * 0, disconnects and posts an all-sessions-closed event.
 */
package com.valmenex.termius.libtermius.wrappers

import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.connections.ConnectionType
import app.helpers.InstanceHolder
import parameters.ConnectionParameters
import events.AllSessionsClosedEvent
import app.keyboard.SessionConnectionListener

class CreateTerminalSessionResultListener(
    private val connection: Connection,
    private val helper: TerminalSessionHelper,
    private val id: Int,
    private val parameters: ConnectionParameters,
    private val onSessionCreatedListener: SessionConnectionListener,
    private val isOnlySnippet: Boolean
) : SshOptions.LibTermiusResultListener {

    override fun onCancel() {
        // The status is set before the disconnect, so code that reads it afterwards sees canceled
        // rather than connecting.
        SessionManager.getInstance().getActiveConnection(id)?.apply {
            connectionStatus = ConnectionStatus.canceled
        }
        onSessionCreatedListener.onSessionConnectFailed(0)
        helper.disconnectTerminalSession(id)
        InstanceHolder.getInstance().post(AllSessionsClosedEvent())
    }

    override fun onChainConnected(hostChainSessionId: Int?, port: Int) {
        val chainedActiveConnection = ActiveConnection(connection.cloneConnection()).apply {
            safeSshProperties.hostChainSessionId = hostChainSessionId
            host = "127.0.0.1"
            safeSshProperties.port = port
            metaHostAddress = connection.host
            metaPort = connection.safeSshProperties.port.toString()
        }

        SessionManager.getInstance().updateActiveConnection(id, chainedActiveConnection)
        helper.createTerminalSession(
            connection = chainedActiveConnection,
            parameters = parameters,
            id = id,
            onSessionCreatedListener = onSessionCreatedListener,
            skipStartupSnippetCheck = isOnlySnippet
        )
    }

    override fun onConnectionTypeSelected(type: ConnectionType, port: Int, encryption: Boolean, publicKey: String?) {
        val activeConnection = ActiveConnection(connection)
        // The chosen type, port, encryption flag and public key are applied before the connection
        // replaces the active one.
        helper.updateConnectionByType(activeConnection, type, port, encryption, publicKey)
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(
            connection = activeConnection,
            parameters = parameters,
            id = id,
            onSessionCreatedListener = onSessionCreatedListener,
            skipStartupSnippetCheck = isOnlySnippet
        )
    }

    override fun onRetry(pTerminalId: Int?) {
        // Unlike the other results, a retry gets a new id from the session manager for the given
        // terminal id and reuses the original connection unchanged.
        val id = SessionManager.getInstance().allocateNextTerminalSessionId(pTerminalId, connection)
        helper.createTerminalSession(connection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onSetIdentity(identity: Identity) {
        val clonedConnection = helper.getClonedConnection(identity, connection)
        // The helper's clone is reused when it is already an ActiveConnection; otherwise it is
        // wrapped in one.
        val activeConnection = clonedConnection as? ActiveConnection
            ?: ActiveConnection(clonedConnection)
        SessionManager.getInstance().updateActiveConnection(id, activeConnection)
        helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }

    override fun onSetPassphrase(passphrase: String) {
        val activeConnection = ActiveConnection(connection.cloneConnection())
        val sshKey = activeConnection.safeSshProperties.sshKey
        // With no key there is nothing to hold the passphrase, so the attempt is canceled.
        if (sshKey != null) {
            sshKey.passphrase = passphrase
            SessionManager.getInstance().updateActiveConnection(id, activeConnection)
            helper.createTerminalSession(activeConnection, parameters, id, onSessionCreatedListener, isOnlySnippet)
        } else {
            onCancel()
        }
    }

    override fun onStartupSnippetVariablesChanged() {
        // Requires connection to be an ActiveConnection already, since the cast is unchecked.
        SessionManager.getInstance().updateActiveConnection(id, connection as ActiveConnection)
        helper.createTerminalSession(connection, parameters, id, onSessionCreatedListener, isOnlySnippet)
    }
}
