/*
 * Holds a key-value repository and a coroutine dispatcher, both supplied to the constructor and
 * kept in final fields, with no behaviour of its own beyond that.
 */
package app.assist;

import kotlinx.coroutines.CoroutineDispatcher;
import app.di.KeyValueRepository;

public final class AccountStorage {
    public static final Companion Companion = new Companion();
    public static final int DEFAULT_SIZE = 8;
    private final CoroutineDispatcher ioDispatcher;
    private final KeyValueRepository keyValueRepository;

    /**
     * The repository passed as insensitiveKeyValueRepository is the one stored as
     * keyValueRepository.
     */
    public AccountStorage(KeyValueRepository insensitiveKeyValueRepository, CoroutineDispatcher ioDispatcher) {
        this.keyValueRepository = insensitiveKeyValueRepository;
        this.ioDispatcher = ioDispatcher;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
