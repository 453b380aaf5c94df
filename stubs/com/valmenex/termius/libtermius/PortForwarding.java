// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** A running port forward; the bound port is the one actually listened on (the rule's, or a free one for 0). */
public class PortForwarding {
    interface Stopper {
        void stop() throws Exception;
    }

    private final int bindPort;
    private final Stopper stopper;

    PortForwarding(int bindPort, Stopper stopper) {
        this.bindPort = bindPort;
        this.stopper = stopper;
    }

    public int getBindPort() {
        return bindPort;
    }

    public void close() {
        try {
            stopper.stop();
        } catch (Exception ignored) {
            // the session is gone already
        }
    }
}
