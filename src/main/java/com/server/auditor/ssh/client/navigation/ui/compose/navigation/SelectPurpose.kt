package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import kotlinx.serialization.Serializable

/**
 * What a picker (identity, key, color scheme, charset) is choosing for: the SSH or Telnet
 * settings of a host or group, an identity, or a proxy. The picker hands it back with its result
 * so the caller applies the pick to the right part.
 */
@Serializable
enum class SelectPurpose {
    SSH,
    TELNET,
    IDENTITY,
    PROXY,
}
