/*
 * Declares a scaled screen density source plus listener and paste-callback interfaces.
 */
package com.server.auditor.ssh.client.ssh.terminal;

public interface ScreenDensityProvider {
    float getScaledScreenDensity();

    interface Listener {}

    interface PasteListener {
        void onPaste();
    }
}
