/*
 * Builds a jump-host chain as a series of local port-forwarding sessions. Each call forwards a
 * local port through the chain's first host to the next hop, and once connected it calls itself
 * with the remaining hosts through the newly bound port. All forwarding sessions of one chain are
 * grouped in a HostChainSession, stored in SshAgentRegistry.portSessions under the request's
 * session id, and closeHostChainSession tears them down. Results reach the caller through the
 * request's infoReceiver: code 11 carries the last bound port, and code 9 is sent on failure or
 * cancel.
 */
package com.valmenex.termius.libtermius.wrappers

import android.os.Bundle
import com.valmenex.termius.libtermius.wrappers.options.SshOptions
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.models.ActiveConnection
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import app.connection.ConnectionListener
import keepalive.KeepAliveSettings
import ssh.SshAgentRegistry
import java.util.UUID

class HostChainSessionHelper : SessionHelper<HostChainSession>() {

    /**
     * Overwritten by every createHostChainSession call, recursive ones included; the failure
     * handler reports formatted logs through it.
     */
    private lateinit var mSshOptions: SshOptions

    fun closeHostChainSession(sessionId: Int) {
        // An unknown id yields null, so the call then does nothing.
        val hostChainSession = SshAgentRegistry.portSessions.get(sessionId, null) as HostChainSession?
        hostChainSession?.let { chainSession ->
            chainSession.portForwardingSessions.toList().forEach { session ->
                if (session.isConnected) {
                    session.disconnect()
                }
            }
            // Removed only after every hop has been disconnected, so a later lookup under this id
            // finds nothing.
            SshAgentRegistry.portSessions.remove(sessionId)
        }
    }


    private fun connectPortForwardingSession(
        sshOptions: SshOptions,
        session: PortForwardingSession,
        onFailed: () -> Unit,
        onConnect: () -> Unit,
    ) {
        sshOptions.setSession(session)
        // Bridges the session's state changes to the options and to the chain, so one failing or
        // dropped hop closes the whole chain.
        session.onSessionStateChangedListener = object : ConnectionListener {
            override fun onConnect() {
                sshOptions.onSuccess()
                onConnect.invoke()
            }

            // Clearing the id after closing makes a second disconnect of these options leave the
            // chain alone.
            override fun onDisconnect() {
                sshOptions.hostChainSessionId?.let {
                    closeHostChainSession(it)
                    sshOptions.hostChainSessionId = null
                }
            }

            // Closes the chain and signals the caller before the error report, which is skipped
            // for disconnects that were started on purpose; the logs come from the logger shared
            // by the chain.
            override fun onFailed(code: Int, subCode: Int, errorMessage: String) {
                sshOptions.hostChainSessionId?.let {
                    closeHostChainSession(it)
                }
                onFailed.invoke()
                sshOptions.hostChainSessionId = null
                if (session.isDisconnectStarted) {
                    return
                }
                mSshOptions.onFailed(
                    LoggingUtils.Formatting.formatEntries(
                        session.connectionLogger?.logs ?: emptyList()
                    )
                )
            }

            override fun onPause() {
                // Ignorable
            }

            override fun onResume() {
                // Ignorable
            }

            override fun onMetadataUpdate() {
                //Ignorable
            }

        }
        // Connects only after the listener is installed, so no early state change goes unheard.
        session.connect()
    }

    /**
     * Generates Java overloads for the two defaulted parameters.
     */
    @JvmOverloads
    fun createHostChainSession(
        chain: List<Host>,
        infoActivityRequest: InfoActivityRequest,
        forwardedPort: Int? = null,
        chainNode: Int = 1
    ) {
        mSshOptions = infoActivityRequest.sshOptions
        // An empty chain does nothing, and no result is sent.
        if (chain.isNotEmpty()) {
            val firstHost = chain[0]
            // Every node after the first one is reached through the locally forwarded port
            val bindHost = forwardedPort?.let {
                // Points at localhost on the forwarded port but keeps the first host's alias (or
                // address), SSH properties and hostId.
                Host(
                    localHostAddress,
                    if (firstHost.alias.isNullOrEmpty()) firstHost.host else firstHost.alias,
                    firstHost.safeSshProperties,
                ).apply { hostId = firstHost.hostId }
            } ?: firstHost

            // Hosts without a uuid get a random one before they are used.
            if (bindHost.uuid == null) {
                bindHost.uuid = UUID.randomUUID().toString()
            }
            // The target of this hop's forward is the next chain entry, or on the last hop the
            // request's final destination.
            val secondHost =
                if (chain.size > 1) {
                    chain[1]
                } else {
                    Host(
                        infoActivityRequest.sshOptions.host,
                        infoActivityRequest.sshOptions.connection.alias,
                        infoActivityRequest.sshOptions.connection.safeSshProperties
                    )
                }

            val bindHostProperties = bindHost.safeSshProperties
            // Cloned before the port is overwritten, so identity and passphrase retries start from
            // the unchanged host.
            val originalHostBeforeChange = bindHost.cloneConnection()
            // Kept so the options can report the first host's real port rather than the forwarded
            // one.
            val originalPort = bindHostProperties.port
            if (forwardedPort != null) {
                bindHostProperties.port = forwardedPort
            }
            // Forwards from localhost to secondHost's address and port, labelled for example "#2
            // web" for the second node on a host aliased web.
            val bindRule = RuleDBModel(
                bindHost.hostId.toLong(),
                "Local Rule",
                localHostAddress,
                0,
                secondHost.host,
                secondHost.safeSshProperties.port.toInt(),
                "#$chainNode ${bindHost.alias}"
            )
            val listener =
                object : SshOptions.LibTermiusResultListener {

                    // Rebuilds this node with the same arguments; the given port is not used.
                    override fun onRetry(port: Int?) {
                        createHostChainSession(
                            chain,
                            infoActivityRequest,
                            forwardedPort,
                            chainNode
                        )
                    }

                    // Cancel closes every hop of the chain and tells the caller with code 9.
                    override fun onCancel() {
                        SessionManager.getInstance()
                            .closeHostChainSession(infoActivityRequest.sshOptions.sessionId)
                        Bundle()
                            .apply {
                                putInt(
                                    "host_chain_session_id",
                                    infoActivityRequest.sshOptions.sessionId
                                )
                            }
                            .let {
                                infoActivityRequest.sshOptions?.infoReceiver?.send(
                                    9,
                                    it
                                )
                            }
                    }

                    override fun onStartupSnippetVariablesChanged() {
                        // Ignorable
                    }

                    override fun onChainConnected(port: Int?, index: Int) {
                        // Ignorable
                    }

                    override fun onSetIdentity(identity: Identity) {
                        // Applies the chosen identity to the saved clone and writes its SSH config
                        // into the first chain entry before retrying.
                        val updatedHost = getClonedConnection(identity, originalHostBeforeChange!!)
                        if (chain.isNotEmpty()) {
                            chain[0].setConfig(
                                ConnectionType.ssh,
                                updatedHost.sshProperties
                            )
                        }

                        createHostChainSession(
                            chain,
                            infoActivityRequest,
                            forwardedPort,
                            chainNode
                        )
                    }

                    override fun onConnectionTypeSelected(
                        connectionType: ConnectionType,
                        port: Int,
                        pageChanged: Boolean,
                        tabClicked: String?
                    ) {
                        // Ignorable
                    }

                    override fun onSetPassphrase(passphrase: String?) {
                        ActiveConnection(originalHostBeforeChange).safeSshProperties.sshKey?.apply {
                            this.passphrase = passphrase
                        }

                        createHostChainSession(
                            chain,
                            infoActivityRequest,
                            forwardedPort,
                            chainNode
                        )
                    }
                }

            bindHost.setConfig(ConnectionType.telnet, null)
            val options = SshOptions(
                bindHost,
                listener,
                infoActivityRequest.sshOptions.sessionId,
                false,
                isPostQuantumCryptoEnabled()
            )
            // Records the first host's real address and port, since bindHost may point at
            // localhost.
            options.setOriginHost(firstHost.host)
            options.originPort = originalPort.toString()
            // Links these options to the chain, so the listener can close it on failure or
            // disconnect.
            options.hostChainSessionId = infoActivityRequest.sshOptions.sessionId
            KeepAliveSettings(AppStorage.getInstance().getKeyValueRepository()).run {
                options.keepAliveInterval = keepAliveInterval
                options.keepAliveWantReply = keepAliveWantReply
            }
            // A failed validation stops this node before anything is added to the registry.
            if (!validateAddress(bindHost, options)) {
                return // validation failed
            }
            if (!validateLibTermiusConnection(bindHost, options)) {
                return // validation failed
            }
            val transport = PortForwardingTransportCreator(options, bindRule).create()
            val forwardingSession = PortForwardingSession(transport)
            // The first node creates the HostChainSession with a fresh logger; later nodes join it
            // and share that logger, so all hops log together.
            val hostChainSession =
                SshAgentRegistry.portSessions.get(infoActivityRequest.sshOptions.sessionId) as HostChainSession?
            hostChainSession.let { session ->
                if (session != null) {
                    forwardingSession.connectionLogger =
                        session.connectionLogger
                    session.portForwardingSessions.add(forwardingSession)
                } else {
                    HostChainSession(
                        arrayListOf(forwardingSession),
                        infoActivityRequest.sshOptions.sessionId,
                        ConnectionLogger()
                    ).apply {
                        forwardingSession.connectionLogger = this.connectionLogger
                        SshAgentRegistry.portSessions.put(
                            infoActivityRequest.sshOptions.sessionId,
                            this
                        )
                    }
                }
            }
            // A failure on any hop reports code 9 with the chain's session id.
            connectPortForwardingSession(
                options,
                forwardingSession,
                onFailed = {
                    Bundle()
                        .apply {
                            putInt(
                                "host_chain_session_id",
                                infoActivityRequest.sshOptions.sessionId
                            )
                        }
                        .let {
                            infoActivityRequest.sshOptions?.infoReceiver?.send(
                                9,
                                it
                            )
                        }
                },
                onConnect = {
                    // Continue the chain with the remaining hosts, or report the last bound port
                    val port = transport.bindPort
                    val savedHostList = ArrayList<Host>()
                    chain.forEachIndexed { index, connection ->
                        if (index > 0) {
                            // Drops the host just connected, so each step shortens the chain by
                            // one. For [A, B, C], node 1 forwards via A to B on port p1, node 2
                            // goes through p1 via B to C on p2, and node 3 goes through p2 via C
                            // to the final target on p3, which is reported.
                            savedHostList.add(connection)
                        }
                    }
                    if (savedHostList.isNotEmpty()) {
                        createHostChainSession(
                            savedHostList,
                            infoActivityRequest,
                            port,
                            chainNode + 1
                        )
                    } else {
                        // Sent once the last hop connects, carrying the chain's session id and the
                        // final local port.
                        val data = Bundle()
                            .apply {
                                putInt(
                                    "host_chain_session_id",
                                    infoActivityRequest.sshOptions.sessionId
                                )
                                putInt(
                                    "host_chain_last_port",
                                    port
                                )
                            }

                        infoActivityRequest.sshOptions?.infoReceiver?.send(
                            11,
                            data
                        )
                    }
                }
            )
        }
    }

    companion object {

        /**
         * The loopback address: every hop after the first connects here, and each forwarding rule
         * binds here.
         */
        private const val localHostAddress = "127.0.0.1"

    }
}
