/*
 * Starts a serial terminal session on a USB device once the user grants access to it. An attach
 * intent or a direct call to requestSerialSession stores the device and origin, registers a
 * broadcast receiver on the activity and asks UsbManager for permission. The reply broadcast
 * reaches handlePermissionResult, which reads the last used line settings and enqueues a session.
 * The pending device and origin are shared between request and reply, so a newer request replaces
 * an older one. The receiver stays registered until the next request or a call to
 * unregisterPermissionReceiver.
 */
package com.server.auditor.ssh.client.navigation.main

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SerialProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.di.KeyValueRepository

class UsbDeviceAttachedUseCase(
    private val mainActivity: MainActivity,
    private val termiusStorage: TermiusStorage,
    private val insensitiveKeyValueRepository: KeyValueRepository
) {
    companion object {
        private const val ACTION_USB_PERMISSION = "com.server.auditor.ssh.client.USB_PERMISSION"
        private const val REQUEST_CODE_USB_PERMISSION = 4455
        private const val AUTOSTART_USB_PERMISSION_REQUEST_KEY = "autostart_usb_permission_request"
    }

    /**
     * The device waiting for a permission reply; any reply with the permission action clears it,
     * whether access was granted or not.
     */
    private var pendingDevice: UsbDevice? = null
    /**
     * Not cleared after a reply; each request overwrites it, and the attach path sets it to null.
     */
    private var origin: Avo.ConnectionOrigin? = null
    private var usbPermissionReceiver: BroadcastReceiver? = null
    private val usbPermissionFilter = IntentFilter(ACTION_USB_PERMISSION)

    @Synchronized
    private fun handlePermissionResult(intent: Intent) {
        if (ACTION_USB_PERMISSION == intent.action) {
            val device = pendingDevice
            val usbManager = mainActivity.getSystemService(Context.USB_SERVICE) as UsbManager
            // Access is checked through UsbManager, not read from the reply; if access is missing
            // or no device is pending, nothing starts and the device is still dropped below.
            if (device != null && usbManager.hasPermission(device)) {
                // With nothing stored, the session opens at 9600 baud with 8 data bits, parity 0,
                // 1 stop bit and flow control 0.
                val baudRate = insensitiveKeyValueRepository.getInt(
                    "serial_last_used_baud_rate",
                    9600
                )
                val flowControl = insensitiveKeyValueRepository.getInt(
                    "serial_last_used_flow_control",
                    0
                )
                val dataBits = insensitiveKeyValueRepository.getInt(
                    "serial_last_used_data_bits",
                    8
                )
                val stopBits = insensitiveKeyValueRepository.getInt(
                    "serial_last_used_stop_bits",
                    1
                )
                val parity = insensitiveKeyValueRepository.getInt(
                    "serial_last_used_parity",
                    0
                )

                // The manufacturer name labels the host and may be null.
                val host = Host(
                    device.manufacturerName,
                    SerialProperties(
                        device,
                        baudRate,
                        dataBits,
                        parity,
                        stopBits,
                        flowControl
                    )
                )
                origin?.let { host.setConnectionOrigin(it) }
                TerminalConnectionManager.enqueueStartTerminalSession(host)
            }
            pendingDevice = null
        }
    }

    /**
     * Drops any earlier receiver, then asks for a session only when the intent carries a device
     * and autostart is enabled; no origin is passed on this path.
     */
    fun handleUsbDeviceAttachedIntent(intent: Intent) {
        val existing = usbPermissionReceiver
        if (existing != null) {
            mainActivity.unregisterReceiver(existing)
            usbPermissionReceiver = null
        }

        val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
        val isAutostartUsbProfilesEnabled: Boolean = termiusStorage.isUsbAutostartEnabled()
        if (usbDevice == null || !isAutostartUsbProfilesEnabled) {
            return
        }
        requestSerialSession(usbDevice, null)
    }

    /**
     * Asks for access to [usbDevice]; granted, a serial session starts on it with the last used
     * line settings, reported with [origin] when one is given.
     */
    fun requestSerialSession(usbDevice: UsbDevice, origin: Avo.ConnectionOrigin?) {
        this.origin = origin
        pendingDevice = usbDevice

        // The request-code extra lets the receiver tell this request's reply apart from other
        // broadcasts with the same action.
        val permissionIntent = Intent(ACTION_USB_PERMISSION).apply {
            putExtra(
                AUTOSTART_USB_PERMISSION_REQUEST_KEY,
                REQUEST_CODE_USB_PERMISSION
            )
        }
        val pendingIntent = PendingIntent.getBroadcast(
            mainActivity,
            REQUEST_CODE_USB_PERMISSION,
            permissionIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val permissionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only react to the permission request issued by this use case
                val requestCode =
                    intent.getIntExtra(AUTOSTART_USB_PERMISSION_REQUEST_KEY, 0)
                // A broadcast without the extra reads as 0 and is ignored.
                if (requestCode == REQUEST_CODE_USB_PERMISSION) {
                    handlePermissionResult(intent)
                }
            }
        }
        // The old receiver is replaced before permission is requested, so only one is registered
        // and the reply always finds one.
        unregisterPermissionReceiver()
        usbPermissionReceiver = permissionReceiver
        mainActivity.registerReceiver(permissionReceiver, usbPermissionFilter)

        val usbManager = mainActivity.getSystemService(Context.USB_SERVICE) as UsbManager
        usbManager.requestPermission(usbDevice, pendingIntent)
    }

    /**
     * Does nothing when no receiver is registered, so repeated calls are harmless.
     */
    fun unregisterPermissionReceiver() {
        usbPermissionReceiver?.let {
            mainActivity.unregisterReceiver(it)
            usbPermissionReceiver = null
        }
    }
}
