/*
 * Reads the encryption schema name stored under a fixed key in the insensitive key-value
 * repository. It returns "v3" when nothing is stored.
 */
package com.server.auditor.ssh.client.repositories.auth;

import app.di.KeyValueRepository;

public final class EncryptionSchemaRepository {
    private final KeyValueRepository insensitiveKeyValueRepository;

    public EncryptionSchemaRepository(KeyValueRepository insensitiveKeyValueRepository) {
        this.insensitiveKeyValueRepository = insensitiveKeyValueRepository;
    }

    public final String getEncryptionSchema() {
        String schema = insensitiveKeyValueRepository.getString("feature_toggle_encryption_schema", "v3");
        // Also maps a null result to "v3", so callers never receive null.
        if (schema == null) {
            return "v3";
        }
        return schema;
    }
}
