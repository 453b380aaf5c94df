/*
 * Turns an SSH private key into a KeyType by asking Keygen.getKeyTypeFromPrivateKey for a numeric
 * id and mapping it through keyTypeFromId, then turns that type into a display name with a
 * fallback from the caller. keyTypeFromDisplayName works the other way, matching a stored display
 * name back to one of the six known KeyType singletons. Every lookup here returns KeyType.Unknown
 * instead of throwing when nothing matches.
 */
package app.keys;

import com.valmenex.termius.libtermius.Keygen;

import kotlin.jvm.internal.Intrinsics;

import sshkeys.KeyType;

/**
 * Resolves human-readable SSH key-type names.
 */
public final class SshKeyTypes {

    /** Returns the display name of [privateKey]'s type; for an unknown type returns [defaultKeyName], or "Unknown format" if that is null or empty. */
    public final String resolveKeyName(String defaultKeyName, String privateKey) {
        // A null privateKey throws here, before the native lookup runs; defaultKeyName may be
        // null.
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        KeyType keyType = keyTypeFromId(Keygen.getKeyTypeFromPrivateKey(privateKey));
        if (keyType instanceof KeyType.Unknown) {
            // For an unknown type the caller's name wins, but a null or zero-length defaultKeyName
            // falls through to the fixed "Unknown format" label, so this branch never returns an
            // empty name.
            if (defaultKeyName != null) {
                if (defaultKeyName.length() != 0) {
                    return defaultKeyName;
                }
            }
            return "Unknown format";
        }
        // For a known type defaultKeyName is ignored.
        return keyType.getDisplayName();
    }

    /** Maps the native libtermius key-type id to a [KeyType], defaulting to [KeyType.Unknown]. */
    public final KeyType keyTypeFromId(int id) {
        // Ids 0 through 5 map in order to Rsa, Dsa, Ecdsa, Ed25519, Ecdsa384 and Ecdsa521, and any
        // other value, negatives included, gives Unknown. For example, id 4 passes the first four
        // inequality tests and returns Ecdsa384 at the fifth.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            if (id != 5) {
                                return KeyType.Unknown.INSTANCE;
                            }
                            return KeyType.Ecdsa521.INSTANCE;
                        }
                        return KeyType.Ecdsa384.INSTANCE;
                    }
                    return KeyType.Ed25519.INSTANCE;
                }
                return KeyType.Ecdsa.INSTANCE;
            }
            return KeyType.Dsa.INSTANCE;
        }
        return KeyType.Rsa.INSTANCE;
    }

    /** Returns the [KeyType] with the given display name, or [KeyType.Unknown] if there is no match. */
    public final KeyType keyTypeFromDisplayName(String sshKeyTypeDisplayName) {
        Intrinsics.checkNotNullParameter(sshKeyTypeDisplayName, "sshKeyTypeDisplayName");
        // Each candidate is tried in a fixed order with exact, case-sensitive equality, and the
        // first match is returned. Unknown's own display name is never compared, but it is the
        // final result anyway.
        KeyType rsa = KeyType.Rsa.INSTANCE;
        if (Intrinsics.areEqual(sshKeyTypeDisplayName, rsa.getDisplayName())) {
            return rsa;
        }
        KeyType dsa = KeyType.Dsa.INSTANCE;
        if (Intrinsics.areEqual(sshKeyTypeDisplayName, dsa.getDisplayName())) {
            return dsa;
        }
        KeyType ecdsa = KeyType.Ecdsa.INSTANCE;
        if (Intrinsics.areEqual(sshKeyTypeDisplayName, ecdsa.getDisplayName())) {
            return ecdsa;
        }
        KeyType ed25519 = KeyType.Ed25519.INSTANCE;
        if (Intrinsics.areEqual(sshKeyTypeDisplayName, ed25519.getDisplayName())) {
            return ed25519;
        }
        KeyType ecdsa521 = KeyType.Ecdsa521.INSTANCE;
        if (Intrinsics.areEqual(sshKeyTypeDisplayName, ecdsa521.getDisplayName())) {
            return ecdsa521;
        }
        KeyType ecdsa384 = KeyType.Ecdsa384.INSTANCE;
        if (Intrinsics.areEqual(sshKeyTypeDisplayName, ecdsa384.getDisplayName())) {
            return ecdsa384;
        }
        return KeyType.Unknown.INSTANCE;
    }
}
