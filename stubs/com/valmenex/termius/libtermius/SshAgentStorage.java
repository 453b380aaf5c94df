// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keys offered through agent forwarding. */
public class SshAgentStorage {
    private final List<SshAuthKeyPair> keys = new ArrayList<>();

    public SshAgentStorage(Context context) {
    }

    public synchronized void addKey(String publicKey, String privateKey, String passphrase) {
        keys.add(new SshAuthKeyPair(publicKey, privateKey, passphrase));
    }

    public synchronized List<SshAuthKeyPair> getKeys() {
        return new ArrayList<>(keys);
    }
}
