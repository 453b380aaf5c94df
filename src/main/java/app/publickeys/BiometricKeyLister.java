/*
 * Reports which keystore entries with the case-sensitive "hw_" alias prefix can no longer be used
 * for signing, returning their aliases. If strong biometric authentication is unavailable, every
 * prefixed alias is reported without its key being examined. Otherwise each prefixed private-key
 * entry is probed by starting an ECDSA signature with it, and an invalidated or rejected key has
 * its alias added. Prefixed entries that are not private keys are skipped. Checked exceptions from
 * the keystore are passed on unchecked through a generic rethrow helper.
 */
package app.publickeys;

import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.biometric.BiometricManager;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import kotlin.text.StringsKt;

public final class BiometricKeyLister {
    private final BiometricManager biometricManager;
    private final KeyStore keyStore;
    public static final Companion Companion = new Companion();

    public BiometricKeyLister(BiometricManager biometricManager, KeyStore keyStore) {
        this.biometricManager = biometricManager;
        this.keyStore = keyStore;
    }

    /**
     * The result holds only aliases judged unusable. With no "hw_" aliases, or when every probed
     * key initialises, it is empty. Example: with biometrics available and aliases "hw_a"
     * (invalidated), "hw_b" (valid) and "x", only "hw_a" is returned.
     */
    public final List listHardwareKeyAliases() {
        try {
            // 15 asks for strong biometric authentication, 0 means it is available
            boolean canUseSecureHardwareCredentials = this.biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
            ArrayList hardwareKeysInvalid = new ArrayList();
            Enumeration<String> aliasIterator = this.keyStore.aliases();
            while (aliasIterator.hasMoreElements()) {
                String alias = aliasIterator.nextElement();
                if (!StringsKt.startsWith(alias, "hw_", false)) {
                    continue;
                }
                if (!canUseSecureHardwareCredentials) {
                    hardwareKeysInvalid.add(alias);
                    continue;
                }
                // A null protection parameter is passed, so entries that need a password are not
                // unlocked here.
                KeyStore.Entry entry = this.keyStore.getEntry(alias, null);
                if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                    continue;
                }
                try {
                    // Only initSign is called and nothing is signed, so the key is just tested for
                    // acceptance. KeyPermanentlyInvalidatedException is a subclass of
                    // InvalidKeyException and is caught first, but both branches have the same
                    // effect.
                    Signature signature = Signature.getInstance("SHA256withECDSA");
                    signature.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
                } catch (KeyPermanentlyInvalidatedException e) {
                    hardwareKeysInvalid.add(alias);
                } catch (InvalidKeyException e) {
                    hardwareKeysInvalid.add(alias);
                }
            }
            return hardwareKeysInvalid;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked keystore exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at runtime, so the original throwable is
        // thrown as it is and the method never returns normally. The RuntimeException return type
        // only lets the caller write throw.
        throw (T) thrown;
    }


    public static final class Companion {
        private Companion() {
        }
    }

}
