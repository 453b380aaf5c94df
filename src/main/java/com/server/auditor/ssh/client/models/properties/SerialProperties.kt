package com.server.auditor.ssh.client.models.properties

import android.hardware.usb.UsbDevice

/**
 * Settings of a serial line over a USB device. The device itself is not kept when the connection
 * is serialized.
 */
class SerialProperties(
    usbDevice: UsbDevice?,
    val baudRate: Int,
    val dataBits: Int,
    val parity: Int,
    val stopBits: Int,
    val flowControl: Int,
) : ConnectionProperties(null, null, null, null, null) {

    @Transient
    val usbDevice: UsbDevice? = usbDevice
}
