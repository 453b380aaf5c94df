/*
 * Filters the stored SSH keys down to those whose vault key id equals a given one, by loading the
 * whole list from the database adapter and testing each item in memory.
 */
package app.obleza.ui;

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.keygen.SshKeyVaultItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finds SSH keys assigned to a specific vault.
 */
public final class SshKeyFinder {

    private final SshKeyDBAdapter sshKeyDb;

    public SshKeyFinder(final SshKeyDBAdapter sshKeyDbAdapter) {
        Intrinsics.checkNotNullParameter(sshKeyDbAdapter, "sshKeyDbAdapter");
        this.sshKeyDb = sshKeyDbAdapter;
    }

    /**
     * Returns all [SshKeyVaultItem]s that belong to [targetVaultKeyId].
     */
    public List getKeysForVault(final VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        // Loads every stored key on each call; nothing is cached.
        Iterable allKeys = this.sshKeyDb.getStorageKeysItemListView();
        Intrinsics.checkNotNullExpressionValue(allKeys, "getStorageKeysItemListView(...)");
        List result = new ArrayList();
        for (Object element : allKeys) {
            // Every element is cast to SshKeyVaultItem, so any other type in the list throws
            // ClassCastException.
            SshKeyVaultItem keyItem = (SshKeyVaultItem) element;
            // areEqual is null-safe, so a key with no vault key id never matches the non-null
            // target.
            if (Intrinsics.areEqual(keyItem.getVaultKeyId(), targetVaultKeyId)) {
                result.add(element);
            }
        }
        // Empty when no key matches; order follows the adapter's list.
        return result;
    }
}
