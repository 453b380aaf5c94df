package app.sync.crypto;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** Hashes and conversions the storage, the app lock and the account screens share. */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** Lower-case hex of the SHA-256 of the UTF-8 text. */
    public static String getSHA256(String text) {
        return hexDigest("SHA-256", text);
    }

    /** Lower-case hex of the SHA-1 of the UTF-8 text. */
    public static String getSHA1(String text) {
        return hexDigest("SHA-1", text);
    }

    /** The stored form of a PIN code: its SHA-256. */
    public static String hashPinCode(String pinCode) {
        return getSHA256(pinCode);
    }

    /** The stored form of a lock pattern: its SHA-1. */
    public static String hashLockPattern(String pattern) {
        return getSHA1(pattern);
    }

    /** The password's bytes as its text (UTF-8); null for none. */
    public static String encode(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** Lower-case hex of the bytes (a password's hash as the cloud service takes it); null for none. */
    public static String encodeBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /** UTF-8 bytes of the characters, without going through a String. */
    public static byte[] charsToBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        byte[] bytes = Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
        Arrays.fill(buffer.array(), (byte) 0);
        return bytes;
    }

    /** Characters of UTF-8 bytes, without going through a String. */
    public static char[] bytesToChars(byte[] bytes) {
        CharBuffer buffer = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(bytes));
        char[] chars = Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
        Arrays.fill(buffer.array(), '\u0000');
        return chars;
    }

    /** UTF-8 bytes of the text. */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Characters of UTF-8 bytes. */
    public static char[] toChars(byte[] bytes) {
        return bytesToChars(bytes);
    }

    /** Upper-case hex of the bytes, as hash lists such as the password breach service's are written. */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return hex.toString();
    }

    private static String hexDigest(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
