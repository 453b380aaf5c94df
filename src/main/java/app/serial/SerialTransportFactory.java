/*
 * Builds a new serial-port transport on each create() call from the USB device and line settings
 * held in the given SerialProperties.
 */
package app.serial;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.serial.SerialSessionTransport;
import com.server.auditor.ssh.client.models.properties.SerialProperties;

import app.ui.connection.TransportFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constructs a serial-port transport from [properties].
 */
public final class SerialTransportFactory implements TransportFactory {

    private final SerialProperties properties;

    public SerialTransportFactory(final SerialProperties properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.properties = properties;
    }

    @java.lang.Override
    public BaseTransport create() {
        // Properties are read when create runs, not when the factory is built; arguments follow
        // the constructor's order of device, baud rate, data bits, parity, stop bits and flow
        // control.
        return new SerialSessionTransport(
                this.properties.getUsbDevice(),
                this.properties.getBaudRate(),
                this.properties.getDataBits(),
                this.properties.getParity(),
                this.properties.getStopBits(),
                this.properties.getFlowControl());
    }
}
