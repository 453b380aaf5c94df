/*
 * Converts lock-pattern cells to and from a compact string and hashes patterns. Each cell becomes
 * one byte holding row*3+column, and the bytes are read as UTF-8. stringToPattern reverses this
 * with division and remainder by 3. hashPattern runs SHA-1 over that string's UTF-8 bytes and
 * returns lowercase hex.
 */
package com.server.auditor.ssh.client.pincode.pattern.widget;

import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView.Cell;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import util.ArrayListFactory;

public abstract class PatternCodec {

    public static String hashPattern(List<Cell> pattern) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(patternToBytes(pattern).getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            BigInteger bi = new BigInteger(1, digest);
            // The width is digest.length*2, so 40 digits for SHA-1's 20 bytes; zero-padding keeps
            // leading zero bytes in the output.
            return String.format((Locale) null, "%0" + (digest.length << 1) + "x", bi).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Any failure yields an empty string instead of an exception.
            return "";
        }
    }

    public static String patternToBytes(List<Cell> pattern) {
        if (pattern == null) {
            // A null pattern becomes an empty string, so hashing it digests empty input.
            return "";
        }
        final int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            Cell cell = pattern.get(i);
            // Example: row 1, column 2 gives 5; a 3x3 grid yields 0..8, all single-byte in UTF-8,
            // so the string round-trips.
            int pos = cell.row * 3 + cell.column;
            res[i] = (byte) pos;
        }

        try {
            return new String(res, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static List<Cell> stringToPattern(String patternString) {
        List<Cell> pattern = ArrayListFactory.newArrayList();

        try {
            byte[] bytes = patternString.getBytes("UTF-8");
            for (byte value : bytes) {
                // Example: byte 5 gives row 5/3=1, column 5%3=2.
                pattern.add(Cell.of(value / 3, value % 3));
            }
        } catch (UnsupportedEncodingException ignored) {
        }

        return pattern;
    }
}
