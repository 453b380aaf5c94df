package app.sessionlogs;

import android.util.Base64;

import java.security.MessageDigest;

public final class ContentHasher {

    public static final ContentHasherCompanion Companion = new ContentHasherCompanion();

    public static final class ContentHasherCompanion {

        private ContentHasherCompanion() {
        }
    }

    /**
     * Returns the SHA-256 digest as Base64; NO_WRAP drops line breaks, so a 32-byte digest gives
     * one 44-character string.
     */
    public final String hashContent(byte[] content) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(content), Base64.NO_WRAP);
        } catch (Throwable throwable) {
            // Any failure, including a missing digest algorithm, is rethrown unchanged instead of
            // being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets checked exceptions propagate without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
