/*
 * Records that the new SFTP onboarding has been shown by writing true under a fixed boolean key in
 * the key-value repository.
 */
package app.sftp;

import android.content.SharedPreferences;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFlagSetter {
    private final KeyValueRepository repository;

    public OnboardingFlagSetter(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    public final void markOnboardingShown() {
        SharedPreferences.Editor edit = this.repository.edit();
        edit.putBoolean("key_is_new_sftp_onboarding_shown", true);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
    }
}
