package com.server.auditor.ssh.client.ui.sessionlogs.data

/** The kind of device a connection in the history was made from. */
enum class HistoryDeviceType {
    DESKTOP,
    GOOGLE,
    IPHONE,
    UNKNOWN,
}
