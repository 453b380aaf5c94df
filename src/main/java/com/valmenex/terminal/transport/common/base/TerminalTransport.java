package com.valmenex.terminal.transport.common.base;

/**
 * Holds the state listener type that sessions give their transports.
 */
public final class TerminalTransport {

    private TerminalTransport() {
    }

    public interface StateListener extends SessionTransport.OnStateChangedListener {
    }
}
