/*
 * Gives the mosh placeholder a transport that reports itself as a MOSH session but does nothing.
 * It never connects, shows no history, OS or shell, refuses resizes, and drops output streams and
 * writes.
 */
package mosh;

import com.valmenex.terminal.transport.common.base.BaseTransport;

import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import app.ui.connection.TransportFactory;
import emulation.EmulationType;
import os.OsType;
import sessiontypes.SessionType;

/**
 * Transports for the placeholder terminal shown while mosh-server is being started over SSH: they
 * never connect and drop what is written to them.
 */
public class EmptyTransportFactory implements TransportFactory {

    @Override
    public BaseTransport create() {
        // A new transport for each call; the instances share no state.
        return new EmptyTransport();
    }

    static final class EmptyTransport extends BaseTransport {
        EmptyTransport() {
            // Marks the placeholder as a mosh session even though no mosh connection exists.
            super(SessionType.MOSH);
        }

        @Override
        public List<String> getHistoryCommands() {
            return Collections.emptyList();
        }

        @Override
        public OsType getOSType() {
            return OsType.Unknown;
        }

        @Override
        public String getShellType() {
            return "";
        }

        @Override
        public void setOutputStream(OutputStream outputStream) {
        }

        @Override
        public void write(byte[] bytes) {
        }

        @Override
        protected void onTerminalSessionTypeUpdate(EmulationType emulationType) {
        }

        @Override
        protected boolean resizeImpl(int termWidth, int termHeight, int pixelWidth, int pixelHeight) {
            // False reports that the resize was not applied.
            return false;
        }

        @Override
        public boolean isConnected() {
            // Stays false whatever connect or disconnect were called with.
            return false;
        }

        @Override
        public void connect() {
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void dispose() {
        }
    }
}
