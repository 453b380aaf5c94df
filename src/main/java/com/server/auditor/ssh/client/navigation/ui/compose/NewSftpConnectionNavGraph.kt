package com.server.auditor.ssh.client.navigation.ui.compose

import kotlinx.serialization.Serializable

/** The destinations of the new SFTP connection dialog's graph: the host list and the local device search. */
@Serializable
sealed interface NewSftpConnectionNavGraph {

    @Serializable
    data object NewConnection : NewSftpConnectionNavGraph

    @Serializable
    data object BonjourSearch : NewSftpConnectionNavGraph
}
