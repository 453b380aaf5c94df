/*
 * Reports whether the new SFTP onboarding still has to be shown, by reading the boolean key that
 * the flag setter and flag writer store.
 */
package app.sftp;

import app.di.KeyValueRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SftpOnboardingStatus {
    public static final OnboardingStatusCompanion Companion = new OnboardingStatusCompanion(null);
    public static final int DEFAULT_LIMIT = 8;
    private final KeyValueRepository repository;

    public SftpOnboardingStatus(KeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    public final boolean isOnboardingPending() {
        // An absent key reads as false, so onboarding counts as pending until one of the writers
        // has stored true.
        return !this.repository.getBoolean("key_is_new_sftp_onboarding_shown", false);
    }

    public static final class OnboardingStatusCompanion {
        public OnboardingStatusCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private OnboardingStatusCompanion() {
        }
    }
}
