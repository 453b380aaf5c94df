/*
 * Folds an object's hash into a running hash as hash * 31 plus its hashCode, with null counting as
 * 0; for example, (1, null) gives 31.
 */
package util.hash;

public final class HashUtils {
    public static final HashUtils instance = new HashUtils();

    private HashUtils() {
    }

    public static final int combineHashes(int hash1, Object obj) {
        return (hash1 * 31) + (obj != null ? obj.hashCode() : 0);
    }
}
