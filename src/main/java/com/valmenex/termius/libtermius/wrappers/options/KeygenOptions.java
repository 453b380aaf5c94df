package com.valmenex.termius.libtermius.wrappers.options;

/**
 * What Keygen.generateSshKey makes: key type (0 RSA, 1 DSA, 2 ECDSA, 3 Ed25519), the ECDSA curve
 * ("nistp256", "nistp384", "nistp521"), RSA/DSA bits, private key encoding (0 PEM, 1 OpenSSH),
 * optional passphrase and comment, and whether the public key is returned too.
 */
public class KeygenOptions {
    private boolean includePublicKey;
    private int keyType;
    private String curve;
    private int encoding;
    private int bits;
    private String passphrase;
    private String comment;

    public boolean getIncludePublicKey() { return includePublicKey; }
    public void setIncludePublicKey(boolean includePublicKey) { this.includePublicKey = includePublicKey; }
    public int getKeyType() { return keyType; }
    public void setKeyType(int keyType) { this.keyType = keyType; }
    public String getCurve() { return curve; }
    public void setCurve(String curve) { this.curve = curve; }
    public int getEncoding() { return encoding; }
    public void setEncoding(int encoding) { this.encoding = encoding; }
    public int getBits() { return bits; }
    public void setBits(int bits) { this.bits = bits; }
    public String getPassphrase() { return passphrase; }
    public void setPassphrase(String passphrase) { this.passphrase = passphrase; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
}
