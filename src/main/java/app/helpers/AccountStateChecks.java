package app.helpers;

import com.server.auditor.ssh.client.app.TermiusStorage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AccountStateChecks {
    public static final AccountStateCompanion companion = new AccountStateCompanion(null);

    /**
     * An editor must move its item to the account's own vault when the account cannot write to
     * the team vault it shows.
     */
    public static boolean isVaultSwitchRequired() {
        return !companion.hasWriteAccess();
    }

    /** A new item starts in the vault new items go to, where the account has vaults. */
    public static boolean shouldPreselectDefaultVault() {
        return companion.isVaultsEnabled();
    }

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
            return TermiusStorage.getInstance().isPremium() && TermiusStorage.getInstance().isSyncEnabled();
        }

        public final boolean isPaidUser() {
            return TermiusStorage.getInstance().isPremium();
        }

        /**
         * Free means logged in with neither an active trial nor a paid plan.
         */
        public final boolean isFreeUser() {
            return isLoggedIn() && !isTrialUser() && !isPaidUser();
        }

        public final boolean isTrialUser() {
            return TermiusStorage.getInstance().isTrialActive();
        }

        /**
         * A paid user with sync turned off is not counted here.
         */
        public final boolean isPremiumOrTrial() {
            return isTrialUser() || isCloudSyncEnabled();
        }

        public final boolean isLoggedIn() {
            return TermiusStorage.getInstance().isLoggedIn();
        }

        /**
         * Changing team vaults' items takes a plan with sync (paid or trial); others only read them.
         */
        public final boolean hasWriteAccess() {
            return isPremiumOrTrial();
        }

        /** Vaults are shown to signed-in accounts. */
        public final boolean isVaultsEnabled() {
            return isLoggedIn();
        }
    }
}
