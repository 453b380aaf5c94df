/*
 * Keeps a live snapshot of all vaults from the repository and looks up the remote id of a personal
 * or shared vault by its key id. The vault list is collected eagerly into a StateFlow on the
 * default dispatcher, and lookups read its current value without suspending.
 */
package com.valmenex.termius.libtermius.wrappers;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.List;

import db.models.VaultDbModel;

import storage.VaultRepository;

public final class VaultAnalyticsHelper {

    /**
     * A supervisor job stops one failed child coroutine from cancelling the scope, and the vault
     * collection with it.
     */
    private final CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);

    private final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers
            .getDefault().plus(supervisorJob));

    /**
     * Collection starts at construction. Until the repository first emits, the value is the empty
     * list, so lookups made that early return null.
     */
    private final StateFlow<List<VaultDbModel>> allVaults = FlowKt.stateIn(
            VaultRepository.Companion.getInstance().observeVaults(),
            coroutineScope,
            SharingStarted.Companion.getEagerly(),
            CollectionsKt.emptyList()
    );

    /**
     * @param vaultKeyId identifier of the vault
     * @return remote id of the personal or shared vault
     */
    public Integer getRemoteIdOfCustomVault(VaultKeyId vaultKeyId) {
        // Vaults of other types are dropped first, so a matching key id on such a vault never
        // yields a result.
        List<VaultDbModel> customVaults = new ArrayList<>();
        for (VaultDbModel vault : allVaults.getValue()) {
            if (VaultTypeChecks.isPersonalVault(vault) ||
                    VaultTypeChecks.isSharedVault(vault)) {
                customVaults.add(vault);
            }
        }
        VaultDbModel vaultModel = null;
        // If several custom vaults share a key id, the first one in repository order wins.
        for (VaultDbModel vault : customVaults) {
            if (Intrinsics.areEqual(
                    vault.getVaultKeyId(),
                    vaultKeyId
            )) {
                vaultModel = vault;
                break;
            }
        }
        // Returns null when no custom vault matches; otherwise returns the remote id converted to
        // int and boxed.
        return vaultModel != null ? (int) vaultModel.getRemoteId() : null;
    }
}
