package app.helpers;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AccountStateChecks {
    public static final AccountStateCompanion companion = new AccountStateCompanion(null);

    /**
     * Derived account states, read fresh from settings on each call.
     */
    public static final class AccountStateCompanion {
        public AccountStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private AccountStateCompanion() {
        }

        /**
         * Requires both a paid plan and sync being turned on.
         */
        public final boolean isCloudSyncEnabled() {
            return TermiusStorage.getSettings().hasPaidPlan() && TermiusStorage.getSettings().isSyncEnabled();
        }

        public final boolean isPaidUser() {
            return TermiusStorage.getSettings().hasPaidPlan();
        }

        /**
         * Free means logged in with neither an active trial nor a paid plan.
         */
        public final boolean isFreeUser() {
            return isLoggedIn() && !isTrialUser() && !isPaidUser();
        }

        public final boolean isTrialUser() {
            return TermiusStorage.getSettings().isTrialActive();
        }

        /**
         * A paid user with sync turned off is not counted here.
         */
        public final boolean isPremiumOrTrial() {
            return isTrialUser() || isCloudSyncEnabled();
        }

        public final boolean isLoggedIn() {
            return TermiusStorage.getSettings().isLoggedIn();
        }
    }
}
