package com.server.auditor.ssh.client.ui.connections.presentation

import kotlinx.serialization.Serializable

/** The destinations of the new-connection dialog's graph: the connection list, serial parameters, Bonjour search. */
@Serializable
sealed interface NewConnectionNavGraph {

    @Serializable
    data object NewConnection : NewConnectionNavGraph

    @Serializable
    data object SerialConnectParameters : NewConnectionNavGraph

    @Serializable
    data object BonjourSearch : NewConnectionNavGraph
}
