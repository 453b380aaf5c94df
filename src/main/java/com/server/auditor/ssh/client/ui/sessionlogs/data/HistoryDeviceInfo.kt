package com.server.auditor.ssh.client.ui.sessionlogs.data

/** The device a connection in the history was made from. */
data class HistoryDeviceInfo(
    val id: Long,
    @get:JvmName("getDeviceType") val type: HistoryDeviceType,
    @get:JvmName("getName") val deviceName: String,
) {
    /** The same fields under the names the session logs table reads them by. */
    @get:JvmName("deviceTypeOf")
    val deviceType: HistoryDeviceType get() = type

    @get:JvmName("nameOf")
    val name: String get() = deviceName
}
