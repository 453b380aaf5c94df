package app.lock;

/** The secure key-value storage cannot be opened or its key cannot be had. */
public final class KeyStorageException extends RuntimeException {

    public KeyStorageException(String message) {
        super(message);
    }
}
