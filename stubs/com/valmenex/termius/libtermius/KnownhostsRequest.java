// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD.
package com.valmenex.termius.libtermius;

/**
 * Asks the app whether to trust the server's host key. Check results: 0 match, 1 mismatch,
 * 2 not found, 3 failure. resolve() accepts the key, cancel() refuses it.
 */
public class KnownhostsRequest {
    private final String publicKey;
    private final String fingerprint;
    private final String keyType;
    private final int checkResult;
    private final KnownhostAlias knownhostAlias;
    final PendingAnswer<Boolean> answer = new PendingAnswer<>();

    public KnownhostsRequest(String publicKey, String fingerprint, String keyType, int checkResult,
                             KnownhostAlias knownhostAlias) {
        this.publicKey = publicKey;
        this.fingerprint = fingerprint;
        this.keyType = keyType;
        this.checkResult = checkResult;
        this.knownhostAlias = knownhostAlias;
    }

    /** The host key as an OpenSSH public key line, e.g. "ssh-ed25519 AAAA...". */
    public String getPublicKey() { return publicKey; }
    /** The SHA256 fingerprint in base64, without the "SHA256:" prefix. */
    public String getFingerprint() { return fingerprint; }
    public String getKeyType() { return keyType; }
    public int getCheckResult() { return checkResult; }
    public KnownhostAlias getKnownhostAlias() { return knownhostAlias; }

    public void resolve() { answer.complete(Boolean.TRUE); }
    public void cancel() { answer.complete(Boolean.FALSE); }
}
