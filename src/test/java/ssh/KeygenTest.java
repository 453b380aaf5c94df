/*
 * Generates keys with libtermius while ShadowSshClient supplies SshClient's native methods.
 * generate fills a KeygenOptions and calls Keygen.generateSshKey. One test checks an ECDSA P-521
 * key's text forms and type code, then logs in with it to a LoopbackSshServer that has authorized
 * the parsed public key. The other makes an encrypted key, checks that a wrong passphrase yields
 * null and that garbage text fails validation, and then opens the key through PrivateKeyDecryptor.
 * The decryptor's callback is awaited by pumping the main looper.
 */
package ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.keygen.PrivateKeyDecryptor;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions;

import kotlin.Unit;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Generated keys log in, and encrypted keys open only with their passphrase. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSshClient.class)
public class KeygenTest {

    /**
     * Every key is generated with includePublicKey set, which the tests need in order to read
     * getPublicKey; the other four arguments go straight into the options.
     */
    private static SshKey generate(int keyType, String curve, int encoding, String passphrase) throws Exception {
        KeygenOptions options = new KeygenOptions();
        options.setIncludePublicKey(true);
        options.setKeyType(keyType);
        options.setCurve(curve);
        options.setEncoding(encoding);
        options.setPassphrase(passphrase);
        return Keygen.generateSshKey(options);
    }

    @Test
    public void generatedKeyLogsInToServer() throws Exception {
        // what SshKeyGenerator asks for: ECDSA P-521 in PEM with its public key
        SshKey key = generate(2, "nistp521", 0, null);
        assertTrue(key.getPublicKey().startsWith("ecdsa-sha2-nistp521 "));
        assertTrue(key.getPrivateKey().contains("BEGIN EC PRIVATE KEY"));
        // The type read back from the private key is asserted as it stands: 5 for a key generated
        // with type 2.
        assertEquals(5, Keygen.getKeyTypeFromPrivateKey(key.getPrivateKey()));
        // Deriving the public key from the private key with an empty passphrase must reproduce the
        // generated public key text exactly.
        assertEquals(key.getPublicKey(), Keygen.generatePublicFromPrivate(key.getPrivateKey(), ""));

        try (LoopbackSshServer server = new LoopbackSshServer()) {
            // The OpenSSH public key line is parsed into a java.security PublicKey, which the
            // server's authenticator compares against the offered key.
            server.authorize(PublicKeyEntry.parsePublicKeyEntry(key.getPublicKey()).resolvePublicKey(null, null, null));
            // The empty password cannot match the server's "secret", so the login can only succeed
            // through the key pair.
            TestSshOptions options = new TestSshOptions(server.getPort(), "",
                    new SshAuthKeyPair(key.getPublicKey(), key.getPrivateKey(), ""));
            SshClient client = options.connect();
            assertTrue(options.error, options.connected);
            client.dispose();
        }
    }

    @Test
    public void encryptedKeyOpensOnlyWithItsPassphrase() throws Exception {
        SshKey key = generate(3, null, 1, "pass");
        assertTrue(Keygen.validatePrivateKeyFormat(key.getPrivateKey()));
        assertTrue(Keygen.checkPrivateKeyEncrypted(key.getPrivateKey()));
        assertEquals(3, Keygen.getKeyTypeFromPrivateKey(key.getPrivateKey()));
        // A wrong passphrase yields null rather than an exception.
        assertNull(Keygen.resetPrivateKeyPassword(key.getPrivateKey(), "wrong", null));
        assertFalse(Keygen.validatePrivateKeyFormat("not a key"));

        // the app's decryptor hands the opened key to the main thread
        SshKey[] opened = {null};
        // The callback is a Kotlin function type seen from Java, so it must return Unit.INSTANCE;
        // the one-element array lets the lambda store its result.
        new PrivateKeyDecryptor().decryptPrivateKey(key.getPrivateKey(), "pass", result -> {
            opened[0] = result;
            return Unit.INSTANCE;
        });
        // Waits at most 200 rounds of 25 ms (about five seconds), idling the main looper each
        // round so the posted callback can run, and stops as soon as the result arrives.
        for (int i = 0; i < 200 && opened[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(opened[0]);
        // The opened key is no longer encrypted and still pairs with the same public key.
        assertFalse(Keygen.checkPrivateKeyEncrypted(opened[0].getPrivateKey()));
        assertEquals(key.getPublicKey(), opened[0].getPublicKey());
    }
}
