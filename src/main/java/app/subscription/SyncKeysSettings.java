/*
 * Stores the switch for syncing keys and passwords as one boolean in a key-value repository. Reads
 * default to enabled. Writes go through the repository's SharedPreferences editor.
 */
package app.subscription;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyncKeysSettings {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;
    private final KeyValueRepository repository;

    public SyncKeysSettings(KeyValueRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "insensitiveKeyValueRepository");
        this.repository = repository;
    }


    public final boolean isSyncKeysEnabled() {
        // An absent key reads as true, so syncing stays on until setSyncKeysEnabled(false) is
        // called.
        return this.repository.getBoolean("use_sync_keys_and_passwords", true);
    }

    public final void setSyncKeysEnabled(boolean enabled) {
        SharedPreferences.Editor editor = this.repository.edit();
        editor.putBoolean("use_sync_keys_and_passwords", enabled);
        // apply() writes to disk asynchronously and does not report whether the write succeeded.
        editor.apply();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
