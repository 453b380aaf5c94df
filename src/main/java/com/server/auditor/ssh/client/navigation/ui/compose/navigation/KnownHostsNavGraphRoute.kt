package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The destinations of the known hosts' graph: the known hosts list and one known host's view. */
@Serializable
sealed interface KnownHostsNavGraphRoute : Parcelable {

    @Serializable
    @Parcelize
    data object KnownHostsRoute : KnownHostsNavGraphRoute

    @Serializable
    @Parcelize
    data class ViewKnownHostRoute(val knownHostId: Long) : KnownHostsNavGraphRoute
}
