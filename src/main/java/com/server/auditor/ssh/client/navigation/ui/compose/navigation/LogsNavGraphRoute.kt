package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The destinations of the session logs' graph: the logs table. */
@Serializable
sealed interface LogsNavGraphRoute : Parcelable {

    @Serializable
    @Parcelize
    data object LogsRoute : LogsNavGraphRoute
}
