package util;

/** What a password field shows once its value has been handed on: one dot per typed character. */
public final class PasswordMasker {
    private static final char MASK_CHAR = '\u2022';

    private PasswordMasker() {
    }

    public static String mask(int length) {
        StringBuilder masked = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            masked.append(MASK_CHAR);
        }
        return masked.toString();
    }
}
