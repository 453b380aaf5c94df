/*
 * Keeps the last known history sync revision as one string in the insensitive key-value store,
 * under a fixed key shared by the getter and the setter.
 */
package app.sessionlogs;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

public final class HistorySyncRevisionStore {
    public static final HistorySyncRevisionStoreCompanion Companion = new HistorySyncRevisionStoreCompanion();
    public static final int CACHE_SIZE = 8;

    private final KeyValueRepository insensitiveKeyValueRepository;

    public HistorySyncRevisionStore(KeyValueRepository insensitiveKeyValueRepository) {
        this.insensitiveKeyValueRepository = insensitiveKeyValueRepository;
    }

    /**
     * Returns null when no revision has been saved yet.
     */
    public final String getRevision() {
        return this.insensitiveKeyValueRepository.getString("HISTORY_SYNC_REVISION_KEY", null);
    }

    public final void setRevision(String revision) {
        SharedPreferences.Editor editor = this.insensitiveKeyValueRepository.edit();
        editor.putString("HISTORY_SYNC_REVISION_KEY", revision);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // later getRevision sees the new value. Passing null removes the key.
        editor.apply();
    }

    public static final class HistorySyncRevisionStoreCompanion {

        private HistorySyncRevisionStoreCompanion() {
        }
    }
}
