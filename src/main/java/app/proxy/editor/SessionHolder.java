/*
 * Wraps one ProxyEditorFragment in a holder that implements KeychainFragment.Marker; the reference
 * cannot be reassigned.
 */
package app.proxy.editor;

import app.keychain.KeychainFragment;

public final class SessionHolder implements KeychainFragment.Marker {

    public final ProxyEditorFragment data;

    public SessionHolder(ProxyEditorFragment data) {
        this.data = data;
    }

}
