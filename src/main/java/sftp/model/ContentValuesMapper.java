package sftp.model;

import android.content.ContentValues;

import app.sync.crypto.CryptoProvider;

/**
 * An interface implemented by classes that can store their data in ContentValues.
 */

public interface ContentValuesMapper {
    /**
     * Each call receives the crypto provider to use while building the values.
     */
    ContentValues toContentValues(CryptoProvider cryptoProvider);
}
