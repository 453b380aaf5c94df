/*
 * Encodes and decodes salted boolean flags as plain strings.
 */
package app.lock2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flags are stored as the salt directly followed by "true" or "false".
 */
public abstract class LockHashes {
    public static final boolean parseSaltedFlag(String value, String salt, boolean flag) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(salt, "salt");

        // Example with salt "s": "strue" gives true and "sfalse" gives false. "sxyz" returns the
        // default because it is shorter than five characters, and "tfalse" returns the default
        // because the prefix does not match. Any other suffix that is long enough parses as false.
        if (value.length() < salt.length() + 4 || !Intrinsics.areEqual(value.subSequence(0, salt.length()), salt)) {
            return flag;
        }

        return Boolean.parseBoolean(value.subSequence(salt.length(), value.length()).toString());
    }

    public static final String buildSaltedKey(boolean flag, String salt) {
        Intrinsics.checkNotNullParameter(salt, "salt");

        return salt + flag;
    }
}
