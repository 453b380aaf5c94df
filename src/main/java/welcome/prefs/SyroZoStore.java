package welcome.prefs;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SyroZoStore {
    private final KeyValueRepository repository;

    public SyroZoStore(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    /**
     * Shares its key with SyroZoStatus, which reads it back with a false default.
     */
    public final void setSyroZoStarted(boolean syroZoStarted) {
        SharedPreferences.Editor edit = this.repository.edit();
        edit.putBoolean("welcome_flow_step_trial_promo_started", syroZoStarted);
        // apply() commits asynchronously, but SyroZoStatus sees the new value at once through
        // the same preferences.
        edit.apply();
    }
}
