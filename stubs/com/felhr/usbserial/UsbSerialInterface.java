/*
 * Stand-in for the felHR85 UsbSerial library's UsbSerialInterface (not served by any registry
 * reachable here): the parity, flow-control constants and the read callback the serial transport uses.
 */
package com.felhr.usbserial;

public interface UsbSerialInterface {
    int PARITY_NONE = 0;
    int PARITY_ODD = 1;
    int PARITY_EVEN = 2;
    int PARITY_MARK = 3;
    int PARITY_SPACE = 4;

    int FLOW_CONTROL_OFF = 0;

    /** Receives the bytes read from the port, on the port's reading thread. */
    interface UsbReadCallback {
        void onReceivedData(byte[] data);
    }
}
