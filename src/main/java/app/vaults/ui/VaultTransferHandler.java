/*
 * Copies or moves one syncable entity into a target vault, chosen by an action string. Copy hands
 * a one-element list to the model copier. Move builds an entity graph for the entity, has the
 * planner produce a move plan from it, and runs that plan with a move strategy built from the sync
 * settings given at construction.
 */
package app.vaults.ui;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.database.repository.EntityGraph;
import app.subscription.SyncKeysSettings;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import vault.copy.VaultModelCopier;
import vault.move.VaultMoveStrategy;
import vault.plan.MovePlan;
import vault.plan.MovePlanner;

public final class VaultTransferHandler {
    private final VaultModelCopier syncer = new VaultModelCopier();
    private final VaultMoveStrategy repository;

    public VaultTransferHandler(SyncKeysSettings syncKeysAndIdentitiesRepository) {
        Intrinsics.checkNotNullParameter(syncKeysAndIdentitiesRepository, "syncKeysAndIdentitiesRepository");
        this.repository = new VaultMoveStrategy(syncKeysAndIdentitiesRepository);
    }

    private void copyToVault(SyncableModel entity, VaultKeyId vaultKey) {
        // The copier's defaulting helper fills the omitted trailing arguments; only the entity
        // list and the target vault are given.
        VaultModelCopier.copyModelsWithDefaults$default(this.syncer, CollectionsKt.listOf(entity), vaultKey, null, null, 12, null);
    }

    private void moveToVault(SyncableModel entity, VaultKeyId vaultKey, String credentialsSharingMode, boolean active) {
        EntityGraph graph = EntityGraph.Companion.create(entity, credentialsSharingMode, vaultKey);
        MovePlan result = MovePlanner.Companion.plan(graph);
        // The same graph goes to both planner and strategy, so the plan runs against the graph it
        // was made from.
        VaultMoveStrategy.executeWithDefaults(repository, graph, result, vaultKey, credentialsSharingMode, null, null, 48, null);
    }

    public static void transferDefaults(VaultTransferHandler vaultTransferHandler, SyncableModel entity, String action, VaultKeyId targetVaultKeyId, String credentialsSharingMode, boolean active, int i, Object obj) {
        // When the mask has 8 set, the sharing mode was omitted and becomes
        // "no_credentials_sharing". When it has 16 set, the flag was omitted and becomes false.
        // For example, mask 24 replaces both.
        if ((i & 8) != 0) {
            credentialsSharingMode = "no_credentials_sharing";
        }
        if ((i & 16) != 0) {
            active = false;
        }
        vaultTransferHandler.transfer(entity, action, targetVaultKeyId, credentialsSharingMode, active);
    }

    public void transfer(SyncableModel entity, String action, VaultKeyId targetVaultKeyId, String credentialsSharingMode, boolean active) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(credentialsSharingMode, "credentialsSharingMode");
        // Any action other than exactly "Copy" or "Move" does nothing and raises no error.
        if (Intrinsics.areEqual(action, "Copy")) {
            copyToVault(entity, targetVaultKeyId);
        } else if (Intrinsics.areEqual(action, "Move")) {
            moveToVault(entity, targetVaultKeyId, credentialsSharingMode, active);
        }
    }
}
