/*
 * Stores the user's choice of whether identities sync, as a boolean under a key taken from the
 * app's string resources. setSyncIdentities has a suspending signature but does its write directly
 * and returns Unit at once, without suspending.
 */
package app.settings3;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.di.KeyValueRepository;

public final class IdentitySyncSettings {

    public static final Companion Companion = new Companion(null);

    private final @NotNull KeyValueRepository repository;

    public IdentitySyncSettings(@NotNull KeyValueRepository insensitiveKeyValueRepository) {
        this.repository = insensitiveKeyValueRepository;
    }

    public final @Nullable Object setSyncIdentities(boolean isApplyTo, @NotNull Continuation<? super Unit> $completion) {
        // The key is resolved from resources on every call, so the application context must
        // already be set up.
        String syncIdentitiesKey = TermiusApplication.getTermiusAppContext().getString(R.string.settings_key_sync_identities);

        // The put and apply are chained on one editor, so the boolean is saved as a single edit.
        this.repository.edit().putBoolean(syncIdentitiesKey, isApplyTo).apply();

        return Unit.INSTANCE;
    }

    /**
     * Holds no members; the public constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
