package com.valmenex.terminal.transport.common.base;

/**
 * Root of the session transports that TransportFactory makes.
 */
public abstract class Transport {

    /** Connection state changes of a transport. */
    public interface Listener extends SessionTransport.OnSessionTransportStateChanged {
    }
}
