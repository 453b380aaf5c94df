/*
 * Derives the account's vault access level as a string. It is "Invisible" when vaults are
 * disabled; otherwise it is "ReadOnly" without write access and "FullAccess" with it. The selector
 * helper branches on these exact strings.
 */
package app.vaults.ui;

import app.helpers.AccountStateChecks;

public abstract class VaultAccessLevel {

    public static final VaultAccessLevelCompanion companion = new VaultAccessLevelCompanion();


    public static final class VaultAccessLevelCompanion {
        private VaultAccessLevelCompanion() {
        }

        private final boolean isReadOnly() {
            return !AccountStateChecks.companion.hasWriteAccess();
        }

        public final String getAccessLevel() {
            if (!AccountStateChecks.companion.isVaultsEnabled()) return "Invisible";
            return isReadOnly() ? "ReadOnly" : "FullAccess";
        }
    }
}
