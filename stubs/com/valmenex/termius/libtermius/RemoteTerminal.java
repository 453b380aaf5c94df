// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

import org.apache.sshd.client.channel.PtyCapableChannelSession;

import java.io.IOException;
import java.io.OutputStream;

/** The input side of a shell or interactive exec channel: keystrokes in, window size changes. */
public class RemoteTerminal {
    private final PtyCapableChannelSession channel;

    RemoteTerminal(PtyCapableChannelSession channel) {
        this.channel = channel;
    }

    /** Sends bytes to the remote side; false when the channel is gone. */
    public boolean write(byte[] data) {
        try {
            OutputStream in = channel.getInvertedIn();
            in.write(data);
            in.flush();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void resize(int columns, int rows) {
        try {
            channel.sendWindowChange(columns, rows);
        } catch (IOException | RuntimeException ignored) {
            // the channel is closing
        }
    }

    public void close() {
        channel.close(false);
    }
}
