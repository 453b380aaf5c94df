package com.server.auditor.ssh.client.ui.sessionlogs.data

/** The device a connection in the history was made from. */
data class HistoryDeviceInfo(
    val id: Long,
    @get:JvmName("getDeviceType") val type: HistoryDeviceType,
    @get:JvmName("getName") val deviceName: String,
)
