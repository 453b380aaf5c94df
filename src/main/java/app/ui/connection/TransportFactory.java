/*
 * Single-method source of Transport objects, passed into ConnectionFactory and on to its
 * createImpl.
 */
package app.ui.connection;

import com.valmenex.terminal.transport.common.base.Transport;

public interface TransportFactory {
    Transport create();
}
