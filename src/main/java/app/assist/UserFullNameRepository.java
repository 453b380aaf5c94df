/*
 * Reads the account's full name from a key-value repository under a fixed key, giving the empty
 * string when none is stored.
 */
package app.assist;

import app.di.KeyValueRepository;

public final class UserFullNameRepository {
    public static final Companion Companion = new Companion();
    public static final int DEFAULT_SIZE = 8;
    private final KeyValueRepository keyValueRepository;

    public UserFullNameRepository(KeyValueRepository insensitiveKeyValueRepository) {
        this.keyValueRepository = insensitiveKeyValueRepository;
    }

    /**
     * The default null passed to getString is turned into "", so callers never receive null.
     */
    public final String getAccountFullName() {
        String string = this.keyValueRepository.getString("KEY_ACCOUNT_FULL_NAME", null);
        return string == null ? "" : string;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
