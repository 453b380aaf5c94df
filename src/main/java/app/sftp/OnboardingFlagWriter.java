/*
 * Sets the same onboarding-shown flag as the plain setter, but only when the welcome-screen flag
 * is not true.
 */
package app.sftp;

import android.content.SharedPreferences;

import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFlagWriter {
    private final KeyValueRepository repository;

    public OnboardingFlagWriter(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    public final void markOnboardingShownIfAbsent() {
        // A missing welcome flag reads as false, so with no stored welcome flag the onboarding
        // flag is written. Once the welcome flag is true, nothing is written at all.
        if (!this.repository.getBoolean(WelcomeScreenPresenter.KEY_WELCOME_FLAG, false)) {
            SharedPreferences.Editor edit = this.repository.edit();
            edit.putBoolean("key_is_new_sftp_onboarding_shown", true);
            edit.apply();
        }
    }
}
