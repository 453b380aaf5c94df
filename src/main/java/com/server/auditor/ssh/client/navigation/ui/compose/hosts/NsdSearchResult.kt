package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A service found on the local network that the user picked: its protocol ("ssh", "telnet", ...),
 * the name it announces, its address and port.
 */
@Serializable
@Parcelize
data class NsdSearchResult(
    val type: String?,
    val alias: String?,
    val address: String?,
    val port: Int,
) : Parcelable
