package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** The destinations of the known hosts' graph: the known hosts list and one known host's view. */
@Serializable
sealed interface KnownHostsNavGraphRoute {

    @Serializable
    data object KnownHostsRoute : KnownHostsNavGraphRoute

    /** Serializable too: the list-detail navigator keeps it in the saved state. */
    @Serializable
    data class ViewKnownHostRoute(val knownHostId: Long) : KnownHostsNavGraphRoute, java.io.Serializable
}
