// Stand-in for the native libtermius library (not available): replacement built on Apache MINA SSHD
// (key parsing/writing, PuTTY keys) and BouncyCastle (PEM output).
package com.valmenex.termius.libtermius;

import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.OpenSshCertificate;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyEncryptionContext;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.common.util.security.SecurityUtils;
import org.apache.sshd.putty.PuttyKeyUtils;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.openssl.PEMEncryptor;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.openssl.jcajce.JcePEMEncryptorBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.PublicKey;
import java.security.interfaces.DSAKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Iterator;

/**
 * Key generation and key-format checks. Key type ids: 0 RSA, 1 DSA, 2 ECDSA P-256, 3 Ed25519,
 * 4 ECDSA P-384, 5 ECDSA P-521, -1 unknown.
 */
public final class Keygen {
    public static final int ENCODING_PEM = 0;
    private static final String PUTTY_HEADER = "PuTTY-User-Key-File-";
    private static final String OPENSSH_HEADER = "-----BEGIN OPENSSH PRIVATE KEY-----";
    private static final NamedResource RESOURCE = NamedResource.ofName("key");

    private Keygen() {
    }

    public static SshKey generateSshKey(KeygenOptions options) throws Exception {
        KeyPair keyPair;
        switch (options.getKeyType()) {
            case 0:
                keyPair = KeyUtils.generateKeyPair(KeyPairProvider.SSH_RSA, options.getBits() > 0 ? options.getBits() : 3072);
                break;
            case 1:
                keyPair = KeyUtils.generateKeyPair(KeyPairProvider.SSH_DSS, 1024);
                break;
            case 2: {
                // named-curve parameters, so PEM output carries the curve's OID
                String curve = options.getCurve() != null ? options.getCurve() : "nistp256";
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec(curve.endsWith("521") ? "secp521r1"
                        : curve.endsWith("384") ? "secp384r1" : "secp256r1"));
                keyPair = generator.generateKeyPair();
                break;
            }
            case 3:
                keyPair = KeyUtils.generateKeyPair(KeyPairProvider.SSH_ED25519, 256);
                break;
            default:
                throw new IllegalArgumentException("Unknown key type " + options.getKeyType());
        }
        String comment = options.getComment() != null ? options.getComment() : "";
        boolean pem = options.getEncoding() == ENCODING_PEM && options.getKeyType() != 3;
        String privateKey = pem ? writePem(keyPair, options.getPassphrase())
                : writeOpenSsh(keyPair, comment, options.getPassphrase());
        String publicKey = options.getIncludePublicKey() ? publicKeyLine(keyPair.getPublic(), comment) : null;
        return new SshKey(privateKey, publicKey, fingerprint(keyPair.getPublic()), typeOf(keyPair.getPublic()));
    }

    public static boolean checkPrivateKeyIsPuttyKey(String privateKey) {
        return privateKey != null && privateKey.trim().startsWith(PUTTY_HEADER);
    }

    public static boolean checkPuttyKeyIsEncrypted(String privateKey) {
        if (!checkPrivateKeyIsPuttyKey(privateKey)) {
            return false;
        }
        for (String line : privateKey.split("\\r?\\n")) {
            if (line.startsWith("Encryption:")) {
                return !"none".equals(line.substring("Encryption:".length()).trim());
            }
        }
        return false;
    }

    /** Converts a PuTTY key into an unencrypted OpenSSH key; null if it cannot be read. */
    public static SshKey generateSshKeyFromPuttyKey(String privateKey, String passphrase, boolean isEncrypted) {
        try {
            KeyPair keyPair = first(PuttyKeyUtils.DEFAULT_INSTANCE.loadKeyPairs(null, RESOURCE,
                    FilePasswordProvider.of(isEncrypted ? passphrase : null), privateKey));
            if (keyPair == null) {
                return null;
            }
            return new SshKey(writeOpenSsh(keyPair, "", null), publicKeyLine(keyPair.getPublic(), null),
                    fingerprint(keyPair.getPublic()), typeOf(keyPair.getPublic()));
        } catch (Exception e) {
            return null;
        }
    }

    /** True for text in a private key format this library reads (PEM, PKCS#8, OpenSSH, PuTTY). */
    public static boolean validatePrivateKeyFormat(String privateKey) {
        if (privateKey == null || privateKey.trim().isEmpty()) {
            return false;
        }
        if (checkPrivateKeyIsPuttyKey(privateKey)) {
            return true;
        }
        try {
            return SecurityUtils.getKeyPairResourceParser().canExtractKeyPairs(RESOURCE,
                    java.util.Arrays.asList(privateKey.trim().split("\\r?\\n")));
        } catch (Exception e) {
            return false;
        }
    }

    /** True when reading the key needs a passphrase. */
    public static boolean checkPrivateKeyEncrypted(String privateKey) {
        if (checkPrivateKeyIsPuttyKey(privateKey)) {
            return checkPuttyKeyIsEncrypted(privateKey);
        }
        boolean[] asked = {false};
        try {
            load(privateKey, (session, resource, retry) -> {
                asked[0] = true;
                return null;
            });
        } catch (Exception ignored) {
            // an encrypted key fails without a passphrase
        }
        return asked[0];
    }

    /** True when the key is encrypted and the passphrase opens it. */
    public static boolean checkPrivateKeyEncryptedWithPassword(String privateKey, String passphrase) {
        return checkPrivateKeyEncrypted(privateKey) && resetPrivateKeyPassword(privateKey, passphrase, null) != null;
    }

    public static int getKeyTypeFromPrivateKey(String privateKey) {
        if (privateKey == null) {
            return -1;
        }
        try {
            String text = privateKey.trim();
            if (checkPrivateKeyIsPuttyKey(text)) {
                String first = text.split("\\r?\\n")[0];
                return typeOf(first.substring(first.indexOf(':') + 1).trim());
            }
            if (text.startsWith(OPENSSH_HEADER)) {
                // the public key stands unencrypted in the OpenSSH container
                String body = text.replace(OPENSSH_HEADER, "").replace("-----END OPENSSH PRIVATE KEY-----", "")
                        .replaceAll("\\s", "");
                ByteBuffer buffer = ByteBuffer.wrap(Base64.getDecoder().decode(body));
                buffer.position("openssh-key-v1".length() + 1);
                skipString(buffer);
                skipString(buffer);
                skipString(buffer);
                buffer.getInt();
                buffer.getInt();
                return typeOf(readString(buffer));
            }
            KeyPair keyPair = load(text, FilePasswordProvider.EMPTY);
            if (keyPair != null) {
                return typeOf(keyPair.getPublic());
            }
        } catch (Exception ignored) {
            // fall through to the PEM header
        }
        if (privateKey.contains("BEGIN RSA PRIVATE KEY")) return 0;
        if (privateKey.contains("BEGIN DSA PRIVATE KEY")) return 1;
        if (privateKey.contains("BEGIN EC PRIVATE KEY")) return 2;
        return -1;
    }

    public static boolean checkPublicKeyIsCertificate(String publicKey) {
        return parseCertificate(publicKey) != null;
    }

    /** Validity of an OpenSSH certificate; null when the text is not one. */
    public static SshCertificateInfo generateSshCertificateInfo(String certificate, String unused) {
        OpenSshCertificate parsed = parseCertificate(certificate);
        if (parsed == null) {
            return null;
        }
        return new SshCertificateInfo(parsed.getValidAfter(), parsed.getValidBefore());
    }

    /** The OpenSSH public key line of a private key; null when it cannot be read. */
    public static String generatePublicFromPrivate(String privateKey, String passphrase) {
        try {
            KeyPair keyPair = load(privateKey, FilePasswordProvider.of(passphrase));
            return keyPair != null ? publicKeyLine(keyPair.getPublic(), null) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the key with the old passphrase and writes it again with the new one (null = none),
     * in the same family of format; null when the old passphrase does not open it.
     */
    public static SshKey resetPrivateKeyPassword(String privateKey, String oldPassphrase, String newPassphrase) {
        try {
            KeyPair keyPair = load(privateKey, FilePasswordProvider.of(oldPassphrase));
            if (keyPair == null) {
                return null;
            }
            boolean openSsh = privateKey.trim().startsWith(OPENSSH_HEADER)
                    || keyPair.getPublic().getAlgorithm().startsWith("Ed");
            String written = openSsh ? writeOpenSsh(keyPair, "", newPassphrase) : writePem(keyPair, newPassphrase);
            return new SshKey(written, publicKeyLine(keyPair.getPublic(), null),
                    fingerprint(keyPair.getPublic()), typeOf(keyPair.getPublic()));
        } catch (Exception e) {
            return null;
        }
    }

    /** Security-key details are not read by this replacement: both are empty. */
    public static SKKeyInfo getSKKeyInfoFromOpenSSHPrivateKey(String privateKey, String passphrase) {
        return new SKKeyInfo("", new byte[0]);
    }

    // --- helpers shared with the SSH engine ---

    static KeyPair load(String privateKey, FilePasswordProvider passwordProvider) throws Exception {
        if (checkPrivateKeyIsPuttyKey(privateKey)) {
            return first(PuttyKeyUtils.DEFAULT_INSTANCE.loadKeyPairs(null, RESOURCE, passwordProvider, privateKey));
        }
        return first(SecurityUtils.loadKeyPairIdentities(null, RESOURCE,
                new ByteArrayInputStream(privateKey.trim().getBytes(StandardCharsets.UTF_8)), passwordProvider));
    }

    static String publicKeyLine(PublicKey key, String comment) {
        String line = PublicKeyEntry.toString(key);
        return comment == null || comment.isEmpty() ? line : line + " " + comment;
    }

    /** SHA256 fingerprint, base64 without padding and without the "SHA256:" prefix. */
    static String fingerprint(PublicKey key) {
        String fingerprint = KeyUtils.getFingerPrint(key);
        int colon = fingerprint.indexOf(':');
        return colon >= 0 ? fingerprint.substring(colon + 1) : fingerprint;
    }

    static int typeOf(PublicKey key) {
        if (key instanceof RSAKey) return 0;
        if (key instanceof DSAKey) return 1;
        if (key instanceof ECKey) {
            int bits = ((ECKey) key).getParams().getCurve().getField().getFieldSize();
            return bits > 384 ? 5 : bits > 256 ? 4 : 2;
        }
        return typeOf(KeyUtils.getKeyType(key));
    }

    static int typeOf(String sshKeyType) {
        if (sshKeyType == null) return -1;
        switch (sshKeyType) {
            case "ssh-rsa": return 0;
            case "ssh-dss": return 1;
            case "ecdsa-sha2-nistp256": return 2;
            case "ssh-ed25519": return 3;
            case "ecdsa-sha2-nistp384": return 4;
            case "ecdsa-sha2-nistp521": return 5;
            default: return -1;
        }
    }

    private static OpenSshCertificate parseCertificate(String text) {
        if (text == null || !text.trim().contains("-cert-v01@openssh.com")) {
            return null;
        }
        try {
            PublicKey key = PublicKeyEntry.parsePublicKeyEntry(text.trim()).resolvePublicKey(null, null, null);
            return key instanceof OpenSshCertificate ? (OpenSshCertificate) key : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static KeyPair first(Iterable<KeyPair> keyPairs) {
        if (keyPairs == null) {
            return null;
        }
        Iterator<KeyPair> iterator = keyPairs.iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    private static String writeOpenSsh(KeyPair keyPair, String comment, String passphrase) throws Exception {
        OpenSSHKeyEncryptionContext encryption = null;
        if (passphrase != null && !passphrase.isEmpty()) {
            encryption = new OpenSSHKeyEncryptionContext();
            encryption.setPassword(passphrase);
            encryption.setCipherName("AES");
            encryption.setCipherMode("CTR");
            encryption.setCipherType("256");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(keyPair, comment, encryption, out);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** Traditional OpenSSL PEM: PKCS#1 for RSA, SEC1 with the named curve for EC; others in OpenSSH format. */
    private static String writePem(KeyPair keyPair, String passphrase) throws Exception {
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(keyPair.getPrivate().getEncoded());
        String type;
        byte[] der;
        if (keyPair.getPrivate() instanceof RSAKey) {
            type = "RSA PRIVATE KEY";
            der = info.parsePrivateKey().toASN1Primitive().getEncoded();
        } else if (keyPair.getPrivate() instanceof ECKey) {
            type = "EC PRIVATE KEY";
            org.bouncycastle.asn1.sec.ECPrivateKey inner =
                    org.bouncycastle.asn1.sec.ECPrivateKey.getInstance(info.parsePrivateKey());
            der = new org.bouncycastle.asn1.sec.ECPrivateKey(
                    ((ECKey) keyPair.getPrivate()).getParams().getOrder().bitLength(), inner.getKey(),
                    SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded()).getPublicKeyData(),
                    info.getPrivateKeyAlgorithm().getParameters()).getEncoded();
        } else {
            return writeOpenSsh(keyPair, "", passphrase);
        }
        PemObject pem;
        if (passphrase != null && !passphrase.isEmpty()) {
            PEMEncryptor encryptor = new JcePEMEncryptorBuilder("AES-128-CBC").build(passphrase.toCharArray());
            List<PemHeader> headers = new ArrayList<>();
            headers.add(new PemHeader("Proc-Type", "4,ENCRYPTED"));
            headers.add(new PemHeader("DEK-Info", encryptor.getAlgorithm() + "," + Hex.toHexString(encryptor.getIV()).toUpperCase()));
            pem = new PemObject(type, headers, encryptor.encrypt(der));
        } else {
            pem = new PemObject(type, der);
        }
        StringWriter text = new StringWriter();
        try (JcaPEMWriter writer = new JcaPEMWriter(text)) {
            writer.writeObject(pem);
        }
        return text.toString();
    }

    private static void skipString(ByteBuffer buffer) {
        int length = buffer.getInt();
        buffer.position(buffer.position() + length);
    }

    private static String readString(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private interface KeyPairProvider {
        String SSH_RSA = org.apache.sshd.common.keyprovider.KeyPairProvider.SSH_RSA;
        String SSH_DSS = org.apache.sshd.common.keyprovider.KeyPairProvider.SSH_DSS;
        String SSH_ED25519 = org.apache.sshd.common.keyprovider.KeyPairProvider.SSH_ED25519;
    }
}
