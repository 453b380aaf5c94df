package welcome.prefs;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SyroZoStatus {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final KeyValueRepository repository;

    public SyroZoStatus(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    /**
     * Reads the flag written by SyroZoStore; false when the key was never stored.
     */
    public final boolean isSyroZoStarted() {
        // The key must match the one SyroZoStore writes, or this always returns false.
        return this.repository.getBoolean("welcome_flow_step_trial_promo_started", false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
