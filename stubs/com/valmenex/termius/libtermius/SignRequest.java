// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/** Asks the app to sign data with a key the library cannot read (biometric or security key). */
public class SignRequest {
    private final byte[] data;
    final PendingAnswer<byte[]> answer = new PendingAnswer<>();

    public SignRequest(byte[] data) {
        this.data = data;
    }

    public byte[] getData() { return data; }
    public void resolve(byte[] signature) { answer.complete(signature); }
    public void cancel() { answer.complete(null); }
}
