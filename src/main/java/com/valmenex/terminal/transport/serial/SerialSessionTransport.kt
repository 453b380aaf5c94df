/*
 * Bridges a USB serial device to a terminal session. connect opens the device on a single I/O
 * thread, applies any given line settings and starts reading, then reports success or failure
 * through the base transport's notify calls. Bytes read from the port go to whatever output stream
 * was set, and writes are queued on the same thread. A receiver registered at construction calls
 * disconnect when this device is unplugged. dispose cancels the scope and closes the thread but
 * does not close the port, so disconnect has to run first to release it.
 */
package com.valmenex.terminal.transport.serial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.valmenex.terminal.transport.common.base.BaseTransport
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import emulation.EmulationType
import os.OsType
import sessiontypes.SessionType

class SerialSessionTransport(
    private val usbDevice: UsbDevice,
    private val baudRate: Int?,
    private val dataBits: Int?,
    private val parity: Int?,
    private val stopBits: Int?,
    private val flowControl: Int?
) : BaseTransport(SessionType.Serial) {

    // All serial port I/O runs on this single thread.
    private val ioDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * A supervisor job keeps one failed write or forward coroutine from cancelling the scope's
     * other coroutines.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)
    private val logger = ConnectionLogger()
    private var outputStream: OutputStream? = null
    private var serialPort: UsbSerialDevice? = null
    /**
     * Starts true because the init block registers the receiver. The compareAndSet in disconnect
     * lets unregisterReceiver run only once, even when both the detach receiver and the caller
     * call disconnect.
     */
    private val receiverRegistered = AtomicBoolean(true)

    // Disconnects when this transport's USB device is unplugged.
    private val usbReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    val attachedDevice: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)

                    // The detach broadcast fires for any USB device, so only this transport's own
                    // device triggers a disconnect.
                    if(usbDevice == attachedDevice) {
                        disconnect()
                    }
                }
            }
        }
    }

    private var usbManager: UsbManager =
        TermiusApplication.getTermiusAppContext().getSystemService(Context.USB_SERVICE) as UsbManager

    /**
     * Runs in declaration order after usbReceiver is initialised, so the receiver is non-null when
     * registered.
     */
    init {
        val filter = IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED)
        TermiusApplication.getTermiusAppContext().registerReceiver(usbReceiver, filter)
    }

    // Receives data read from the serial port and forwards it to the output stream.
    private val dataSink = UsbSerialInterface.UsbReadCallback {
        sendBytes(it)
    }

    override fun connect() {
        scope.launch {
            serialPort = withContext(ioDispatcher) {
                val device = usbDevice
                // A null connection makes serialPort null, and the open step then yields false,
                // failing the session.
                val connection = usbManager.openDevice(device) ?: return@withContext null
                UsbSerialDevice.createUsbSerialDevice(device, connection)
            }

            val opened = withContext(ioDispatcher) {
                serialPort?.run {
                    // Settings are applied only after a successful open; a null setting is
                    // skipped, leaving the port's current value.
                    if (!open()) return@run false
                    baudRate?.let { setBaudRate(it) }
                    dataBits?.let { setDataBits(it) }
                    parity?.let { setParity(it) }
                    stopBits?.let { setStopBits(it) }
                    flowControl?.let { setFlowControl(it) }

                    // Starts reading; each chunk the port delivers reaches dataSink and is passed
                    // on through sendBytes.
                    read(dataSink)
                    true
                } ?: false
            }
            if (!opened) {
                // The device could not be opened (no permission, or no bulk pair), so the session
                // fails instead of waiting for a connect that never comes.
                notifyOnFail(0, 0, "Could not open the USB serial device")
                return@launch
            }

            // The connected notice goes out before the metadata notice.
            notifyOnConnected()
            notifyOnMetadata()
        }
    }

    override fun disconnect() {
        serialPort?.close()
        outputStream?.close()
        // Later sendBytes calls see null and return early; chunks already holding the old stream
        // hit the caught IOException.
        outputStream = null
        if (receiverRegistered.compareAndSet(true, false)) {
            TermiusApplication.getTermiusAppContext().unregisterReceiver(usbReceiver)
        }
        notifyOnDisconnected()
    }

    override fun dispose() {
        scope.cancel()
        serialPort = null
        ioDispatcher.close()
    }

    override fun getHistoryCommands(): MutableList<String> = mutableListOf()

    override fun getLogger(): ConnectionLogger = logger

    override fun getOSType(): OsType = OsType.Unknown

    override fun getShellType(): String = ""

    /**
     * False both before a successful open and after dispose clears the port.
     */
    override fun isConnected(): Boolean = serialPort?.isOpen() == true

    override fun onTerminalSessionTypeUpdate(emulationType: EmulationType) = Unit

    /**
     * A serial line has no window size, so a resize request is never applied.
     */
    override fun resizeImpl(termWidth: Int, termHeight: Int, pixelWidth: Int, pixelHeight: Int): Boolean = false

    override fun setOutputStream(outputStream: OutputStream?) {
        this.outputStream = outputStream
    }

    override fun write(bytes: ByteArray) {
        // Each write is launched straight onto the single I/O thread, whose queue keeps call order.
        scope.launch(ioDispatcher) {
            serialPort?.write(bytes)
        }
    }

    /**
     * Forwarding runs on the I/O thread, so chunks reach the stream in the order they were read.
     */
    private fun sendBytes(bytes: ByteArray) {
        scope.launch(ioDispatcher) {
            val stream = outputStream ?: return@launch
            try {
                stream.write(bytes)
                stream.flush()
            } catch (e: IOException) {
                // The stream was closed by disconnect(); the chunk is dropped.
            }
        }
    }
}
