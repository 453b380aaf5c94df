/*
 * Builds telnet transports for the connection UI: the options given at construction are kept and
 * passed, with the Telnet session type, to each new TelnetTransport that create returns.
 */
package app.transport.telnet;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;

import app.ui.connection.TransportFactory;

import sessiontypes.SessionType;

import transport.TelnetTransport;

public class TelnetTransportFactory implements TransportFactory {

    private TelnetOptions telnetOptions;

    public TelnetTransportFactory(TelnetOptions telnetOptions) {
        this.telnetOptions = telnetOptions;
    }

    @Override
    public BaseTransport create() {
        return new TelnetTransport(SessionType.Telnet, telnetOptions);
    }
}
