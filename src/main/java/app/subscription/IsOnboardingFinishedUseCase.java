/*
 * Reads whether onboarding has finished as one boolean from a key-value repository, under the key
 * WelcomeScreenPresenter defines. The Companion is empty and holds no state.
 */
package app.subscription;

import app.di.KeyValueRepository;

import com.server.auditor.ssh.client.presenters.account.WelcomeScreenPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IsOnboardingFinishedUseCase {
    public static final Companion companion = new Companion(null);
    public static final int $stable = 8;
    private final KeyValueRepository repository;

    public IsOnboardingFinishedUseCase(KeyValueRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "insensitiveKeyValueRepository");
        this.repository = repository;
    }

    public final boolean isOnboardingFinished() {
        // The default of false means that while the key is absent, onboarding reports as
        // unfinished.
        return this.repository.getBoolean(WelcomeScreenPresenter.KEY_ONBOARDING_FINISHED, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
