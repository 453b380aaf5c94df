package com.valmenex.termius.libtermius.wrappers

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.Connection
import com.valmenex.terminal.sessions.common.base.TerminalSession
import com.valmenex.termius.libtermius.SshClient
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import ssh.SshAgentRegistry

/**
 * The common base of the session helpers (terminal, SFTP, port forwarding, exec, host chains):
 * each keeps its kind of session (T) and announces when the set of open sessions changed, so
 * that the tabs, the notification and the lists are rebuilt.
 */
abstract class SessionHelper<T> {
    private val connectionsChangedListeners = mutableListOf<Runnable>()

    fun addOnConnectionsChangedListener(listener: Runnable) {
        synchronized(connectionsChangedListeners) { connectionsChangedListeners.add(listener) }
    }

    fun removeOnConnectionsChangedListener(listener: Runnable) {
        synchronized(connectionsChangedListeners) { connectionsChangedListeners.remove(listener) }
    }

    open fun notifyConnectionsChanged() {
        val listeners = synchronized(connectionsChangedListeners) { connectionsChangedListeners.toList() }
        listeners.forEach { it.run() }
    }

    /** A copy of [connection] that signs in with [identity]; the original is left as it is. */
    fun getClonedConnection(identity: Identity, connection: Connection): Connection {
        val clone = connection.cloneConnection()
        clone.safeSshProperties.identity = identity
        return clone
    }

    /** Whether SSH connections may use the post-quantum key exchange (a setting, off by default). */
    fun isPostQuantumCryptoEnabled(): Boolean =
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
            .getBoolean(POST_QUANTUM_CRYPTO_KEY, false)

    /** A connection needs a host to connect to; without one the options are told it failed. */
    fun validateAddress(connection: Connection, options: SshOptions): Boolean {
        if (connection.host.isNullOrBlank()) {
            options.onFailed("Invalid address")
            return false
        }
        return true
    }

    /** The SSH library must be loaded; when it is not, the options are told it failed. */
    fun validateLibTermiusConnection(connection: Connection, options: SshOptions): Boolean {
        return try {
            SshClient.getClientMethods(0)
            true
        } catch (e: UnsatisfiedLinkError) {
            options.onFailed("SSH library is not available")
            false
        }
    }

    /** A session inside a jump-host chain writes to the chain's shared connection log. */
    fun maybeSetHostChainLogger(connection: Connection, session: TerminalSession) {
        val chainId = connection.safeSshProperties.hostChainSessionId ?: return
        val chain = SshAgentRegistry.portSessions.get(chainId) ?: return
        session.connectionLogger = chain.connectionLogger
    }

    /** The log of the exec that started mosh-server for session [id], as failure text. */
    fun getMoshCommandErrorLog(id: Int): String =
        LoggingUtils.Formatting.formatEntries(
            SshAgentRegistry.getFileSessions().get(id)?.connectionLogger?.logs ?: emptyList()
        )

    private companion object {
        const val POST_QUANTUM_CRYPTO_KEY = "post_quantum_crypto_enabled"
    }
}
