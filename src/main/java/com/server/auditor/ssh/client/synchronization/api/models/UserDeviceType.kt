package com.server.auditor.ssh.client.synchronization.api.models

/** The kind of device a team member used, as the cloud reports it. */
enum class UserDeviceType {
    DESKTOP,
    GOOGLE,
    IPHONE,
    UNKNOWN,
}
