/*
 * Decides whether a vault may be synced, from the vault's type and the account sync flags held in
 * storage.
 */
package app.sessionlogs;

import com.server.auditor.ssh.client.app.TermiusStorage;
import db.models.VaultDbModel;
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks;

public final class SyncEligibilityChecker {
    private final TermiusStorage termiusStorage;

    public SyncEligibilityChecker(TermiusStorage termiusStorage) {
        this.termiusStorage = termiusStorage;
    }

    private final boolean isSyncEnabledByStorage() {
        if (this.termiusStorage.hasAccount()) {
            return this.termiusStorage.isSyncEnabled();
        }
        return false;
    }

    private final boolean isSyncDisabledByStorage() {
        if (this.termiusStorage.hasAccount()) {
            return this.termiusStorage.isSyncDisabled();
        }
        return true;
    }

    private final boolean isAlwaysAllowed() {
        return true;
    }

    /**
     * Local vaults are always allowed. Personal vaults follow the storage's sync-disabled flag and
     * answer true when there is no account. All other vaults follow the sync-enabled flag and
     * answer false when there is no account.
     */
    public final boolean canSyncVault(VaultDbModel vault) {
        if (VaultTypeChecks.isLocalVault(vault)) {
            return isAlwaysAllowed();
        }
        return VaultTypeChecks.isPersonalVault(vault) ? isSyncDisabledByStorage() : isSyncEnabledByStorage();
    }
}
