package com.valmenex.termius.libtermius.wrappers

/**
 * The hops of one jump-host chain: one local port forward per hop, sharing one connection log,
 * kept in SshAgentRegistry.portSessions under the session id that asked for the chain.
 */
class HostChainSession(
    val portForwardingSessions: MutableList<PortForwardingSession>,
    val sessionId: Int,
    val connectionLogger: ConnectionLogger,
)
