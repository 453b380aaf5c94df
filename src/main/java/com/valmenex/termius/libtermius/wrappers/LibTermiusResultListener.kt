package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.valmenex.termius.libtermius.wrappers.options.SshOptions

/**
 * The result of a terminal's SSH connection as the terminal start needs it: connected (the
 * connection flow finished with success) or failed. The connection flow's other answers (retry,
 * another identity, ...) are not the terminal start's and are ignored.
 */
interface LibTermiusResultListener : SshOptions.LibTermiusResultListener {
    fun onSuccess()

    fun onFail()

    override fun onCancel() {
    }

    override fun onChainConnected(sessionId: Int?, lastPort: Int) {
    }

    override fun onConnectionTypeSelected(type: ConnectionType, port: Int, useMosh: Boolean, command: String?) {
    }

    override fun onRetry(sessionId: Int?) {
    }

    override fun onSetIdentity(identity: Identity) {
    }

    override fun onSetPassphrase(oldPassphrase: String) {
    }

    override fun onStartupSnippetVariablesChanged() {
    }
}
