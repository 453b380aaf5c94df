package com.server.auditor.ssh.client.ui.util

/** A unit of data size, by the number of bytes it holds. */
enum class DataSizeUnit(val bytes: Long) {
    BYTES(1L),
}
