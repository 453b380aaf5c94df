/*
 * Stand-in for the felHR85 UsbSerial library's UsbSerialDevice (not served by any registry
 * reachable here). A small working replacement for USB CDC-ACM adapters only: it uses the
 * device's bulk IN/OUT endpoints through Android's UsbDeviceConnection, sends the line settings
 * with SET_LINE_CODING, raises DTR/RTS, and reads on a background thread. Flow control is kept
 * but not sent (CDC-ACM has no request for it). Chip-specific adapters (FTDI, CP210x, CH34x,
 * PL2303) that the real library drives are not supported.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.util.Arrays;

public class UsbSerialDevice implements UsbSerialInterface {

    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;
    private static final int REQUEST_TYPE_CLASS_INTERFACE_OUT = 0x21;

    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbInterface controlInterface;
    private UsbInterface dataInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private volatile boolean open;
    private Thread reader;

    private int baudRate = 9600;
    private int dataBits = 8;
    private int stopBits = 1;
    private int parity = PARITY_NONE;
    private int flowControl = FLOW_CONTROL_OFF;

    private UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    /** A port for the device over an opened connection; null without a connection. */
    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        if (device == null || connection == null) {
            return null;
        }
        return new UsbSerialDevice(device, connection);
    }

    /** Claims the data interface (and the control one when present); false when the device has no bulk pair. */
    public boolean open() {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && controlInterface == null) {
                controlInterface = usbInterface;
            }
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(e);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) in = endpoint; else out = endpoint;
            }
            if (in != null && out != null && dataInterface == null) {
                dataInterface = usbInterface;
                inEndpoint = in;
                outEndpoint = out;
            }
        }
        if (dataInterface == null || !connection.claimInterface(dataInterface, true)) {
            return false;
        }
        if (controlInterface != null) {
            connection.claimInterface(controlInterface, true);
        }
        open = true;
        sendLineCoding();
        // DTR and RTS on: most adapters only pass data once the host says it is ready.
        controlRequest(SET_CONTROL_LINE_STATE, 0x03, null);
        return true;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
        sendLineCoding();
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
        sendLineCoding();
    }

    public void setParity(int parity) {
        this.parity = parity;
        sendLineCoding();
    }

    /** 1, 2, or 3 for one and a half stop bits. */
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
        sendLineCoding();
    }

    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }

    /** Starts reading; each chunk read goes to the callback. */
    public int read(final UsbReadCallback callback) {
        if (!open || reader != null) {
            return 0;
        }
        reader = new Thread(() -> {
            byte[] buffer = new byte[Math.max(inEndpoint.getMaxPacketSize(), 64) * 4];
            while (open) {
                int count = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 200);
                if (count > 0 && callback != null) {
                    callback.onReceivedData(Arrays.copyOf(buffer, count));
                }
            }
        }, "usb-serial-read");
        reader.start();
        return 0;
    }

    public void write(byte[] bytes) {
        if (!open || bytes == null) return;
        int offset = 0;
        while (offset < bytes.length) {
            int length = Math.min(bytes.length - offset, 16 * 1024);
            int written = connection.bulkTransfer(outEndpoint, bytes, offset, length, 1000);
            if (written <= 0) return;
            offset += written;
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
        Thread thread = reader;
        reader = null;
        if (thread != null) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (dataInterface != null) connection.releaseInterface(dataInterface);
        if (controlInterface != null) connection.releaseInterface(controlInterface);
        connection.close();
    }

    private void sendLineCoding() {
        if (!open) return;
        int stop = stopBits == 2 ? 2 : stopBits == 3 ? 1 : 0;
        byte[] coding = {
                (byte) (baudRate & 0xFF), (byte) ((baudRate >> 8) & 0xFF),
                (byte) ((baudRate >> 16) & 0xFF), (byte) ((baudRate >> 24) & 0xFF),
                (byte) stop, (byte) parity, (byte) dataBits
        };
        controlRequest(SET_LINE_CODING, 0, coding);
    }

    private void controlRequest(int request, int value, byte[] data) {
        int index = controlInterface != null ? controlInterface.getId() : 0;
        connection.controlTransfer(REQUEST_TYPE_CLASS_INTERFACE_OUT, request, value, index,
                data, data == null ? 0 : data.length, 1000);
    }
}
