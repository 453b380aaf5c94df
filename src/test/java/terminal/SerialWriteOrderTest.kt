/*
 * Builds a CDC-ACM USB device through reflection on Android's USB classes, plus a Robolectric
 * shadow of UsbDeviceConnection that records every bulk write, so the serial transport can run
 * with no hardware. One test sends each character of a repeated command as its own one-byte write
 * and compares the recorded bytes with the text. The other broadcasts a detach for the adapter and
 * then disconnects the already dropped transport. The shadow's buffer lives in its companion
 * object, so every shadowed connection writes into the same one.
 */
package terminal

import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.Parcelable
import app.serial.SerialTransportFactory
import com.server.auditor.ssh.client.models.properties.SerialProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import shared.await
import java.io.ByteArrayOutputStream

/** Keys typed quickly into a serial session reach the USB adapter in the order typed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SerialWriteOrderTest.ShadowAdapterConnection::class])
class SerialWriteOrderTest {

    @Test
    fun keysTypedQuicklyReachTheAdapterInOrder() {
        val transport = SerialTransportFactory(SerialProperties(cdcAdapter(), 115200, 8, 0, 1, 0)).create()
        transport.connect()
        assertTrue(await { transport.isConnected })
        // "show running-config\n" is 20 characters, so 20 copies make 400 one-byte writes.
        val typed = "show running-config\n".repeat(20)
        typed.forEach { transport.write(byteArrayOf(it.code.toByte())) }
        // Waits for at least as many bytes as were typed, then compares the whole text. That
        // comparison catches reordering as well as lost or extra bytes.
        assertTrue(await { ShadowAdapterConnection.sent().length >= typed.length })
        assertEquals(typed, ShadowAdapterConnection.sent())
        transport.disconnect()
        transport.dispose()
    }

    @Test
    fun unplugThenSessionTeardownDisconnectsTwiceWithoutThrowing() {
        val adapter = cdcAdapter()
        val transport = SerialTransportFactory(SerialProperties(adapter, 115200, 8, 0, 1, 0)).create()
        transport.connect()
        assertTrue(await { transport.isConnected })
        // The detach broadcast carries the adapter, and idling the main looper delivers it before
        // isConnected is read.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, adapter))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(transport.isConnected)
        transport.disconnect() // the session is closed after the unplug
        transport.dispose()
    }

    companion object {
        /** A CDC-ACM adapter: a control interface and a data interface with a bulk in and a bulk out endpoint. */
        fun cdcAdapter(path: String = "/dev/bus/usb/001/002", product: String = "adapter"): UsbDevice {
            // Calls UsbEndpoint's constructor by reflection with the given address, the bulk
            // transfer type, a maximum packet size of 64 and an interval of 0.
            fun endpoint(address: Int) = ReflectionHelpers.callConstructor(
                UsbEndpoint::class.java, ClassParameter.from(Int::class.java, address),
                ClassParameter.from(Int::class.java, UsbConstants.USB_ENDPOINT_XFER_BULK),
                ClassParameter.from(Int::class.java, 64), ClassParameter.from(Int::class.java, 0),
            )
            // Endpoints are attached through the setEndpoints method, because the constructor does
            // not take them.
            fun usbInterface(id: Int, usbClass: Int, endpoints: Array<Parcelable>) = ReflectionHelpers.callConstructor(
                UsbInterface::class.java, ClassParameter.from(Int::class.java, id), ClassParameter.from(Int::class.java, 0),
                ClassParameter.from(String::class.java, null), ClassParameter.from(Int::class.java, usbClass),
                ClassParameter.from(Int::class.java, 0), ClassParameter.from(Int::class.java, 0),
            ).also { ReflectionHelpers.callInstanceMethod<Unit>(it, "setEndpoints", ClassParameter.from(Array<Parcelable>::class.java, endpoints)) }
            val configuration = ReflectionHelpers.callConstructor(
                UsbConfiguration::class.java, ClassParameter.from(Int::class.java, 1), ClassParameter.from(String::class.java, null),
                ClassParameter.from(Int::class.java, 0), ClassParameter.from(Int::class.java, 50),
            )
            // Interface 0 is the communication-class control interface and has no endpoints;
            // interface 1 carries the data. Android takes an endpoint's direction from bit 0x80 of
            // its address, so 0x81 is the in endpoint and 0x02 the out endpoint.
            val interfaces = arrayOf<Parcelable>(
                usbInterface(0, UsbConstants.USB_CLASS_COMM, emptyArray()),
                usbInterface(1, UsbConstants.USB_CLASS_CDC_DATA, arrayOf(endpoint(0x81), endpoint(0x02))),
            )
            ReflectionHelpers.callInstanceMethod<Unit>(configuration, "setInterfaces", ClassParameter.from(Array<Parcelable>::class.java, interfaces))
            // UsbDevice.Builder is loaded by name. The path and product name come from the caller,
            // which lets a test tell two adapters apart.
            val builderClass = Class.forName("android.hardware.usb.UsbDevice\$Builder")
            val builder = ReflectionHelpers.callConstructor(
                builderClass, ClassParameter.from(String::class.java, path),
                ClassParameter.from(Int::class.java, 0x2341), ClassParameter.from(Int::class.java, 0x0043),
                ClassParameter.from(Int::class.java, UsbConstants.USB_CLASS_COMM), ClassParameter.from(Int::class.java, 0),
                ClassParameter.from(Int::class.java, 0), ClassParameter.from(String::class.java, "maker"),
                ClassParameter.from(String::class.java, product), ClassParameter.from(String::class.java, "1.0"),
                ClassParameter.from(Array<UsbConfiguration>::class.java, arrayOf(configuration)),
                ClassParameter.from(String::class.java, "1"), ClassParameter.from(Boolean::class.java, false),
                ClassParameter.from(Boolean::class.java, false), ClassParameter.from(Boolean::class.java, false),
                ClassParameter.from(Boolean::class.java, false), ClassParameter.from(Boolean::class.java, false),
            )
            val serialReader = Class.forName("android.hardware.usb.IUsbSerialReader")
            // The builder needs a serial number reader. This proxy answers getSerial with "1" and
            // returns null for any other method.
            val reader = java.lang.reflect.Proxy.newProxyInstance(serialReader.classLoader, arrayOf(serialReader)) { _, method, _ ->
                if (method.name == "getSerial") "1" else null
            }
            return ReflectionHelpers.callInstanceMethod(builder, "build", ClassParameter.from(serialReader, reader))
        }
    }

    /** The adapter's side of the USB connection: it keeps what the host sends out and has nothing to read. */
    @Implements(UsbDeviceConnection::class)
    class ShadowAdapterConnection {
        /**
         * Claiming and releasing an interface always succeed.
         */
        @Implementation
        fun claimInterface(usbInterface: UsbInterface, force: Boolean) = true

        @Implementation
        fun releaseInterface(usbInterface: UsbInterface) = true

        /**
         * Reports every control request as fully transferred by returning the requested length.
         */
        @Implementation
        fun controlTransfer(requestType: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, length: Int, timeout: Int) = length

        @Implementation
        fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
            // Reads sleep for the whole timeout and return 0 bytes, so a reading loop waits
            // instead of spinning and never receives data.
            if (endpoint.direction == UsbConstants.USB_DIR_IN) {
                Thread.sleep(timeout.toLong())
                return 0
            }
            // Appends under the buffer's lock, so writes and sent() do not interleave.
            synchronized(out) { out.write(buffer, offset, length) }
            return length
        }

        @Implementation
        fun close() = Unit

        companion object {
            /**
             * Shared by all shadowed connections in the process.
             */
            private val out = ByteArrayOutputStream()

            /**
             * Decodes the buffer as US-ASCII, which matches the one-byte-per-character writes of
             * the typed text.
             */
            fun sent(): String = synchronized(out) { out.toString(Charsets.US_ASCII.name()) }
        }
    }
}
