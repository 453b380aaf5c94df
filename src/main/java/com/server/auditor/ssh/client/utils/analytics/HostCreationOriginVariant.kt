package com.server.auditor.ssh.client.utils.analytics

import kotlinx.serialization.Serializable

/** The screen a host editor was opened from, for the host-creation analytics event. */
@Serializable
enum class HostCreationOriginVariant {
    CONNECTIONS_SCREEN,
    HOSTS_SCREEN,
}

fun HostCreationOriginVariant.toHostCreationOrigin(): Avo.HostCreationOrigin = when (this) {
    HostCreationOriginVariant.CONNECTIONS_SCREEN -> Avo.HostCreationOrigin.CONNECTIONS_SCREEN
    HostCreationOriginVariant.HOSTS_SCREEN -> Avo.HostCreationOrigin.HOSTS_SCREEN
}
