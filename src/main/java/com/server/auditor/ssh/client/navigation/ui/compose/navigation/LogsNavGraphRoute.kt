package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/** The destinations of the session logs' graph: the logs table. */
@Serializable
sealed interface LogsNavGraphRoute {

    @Serializable
    data object LogsRoute : LogsNavGraphRoute
}
