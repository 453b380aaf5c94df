// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** A list of algorithm names for one method type (1 = key exchange, 2 = host key, 3 = cipher, 4 = MAC). */
public class SshMethodInfo {
    private final int type;
    private final String[] methods;

    public SshMethodInfo() {
        this(0, new String[0]);
    }

    public SshMethodInfo(int type) {
        this(type, new String[0]);
    }

    public SshMethodInfo(int type, String[] methods) {
        this.type = type;
        this.methods = methods;
    }

    public int getType() { return type; }
    public String[] getMethods() { return methods; }
}
