/*
 * Copies a list of entities into a target vault in two passes. First, each start entity is copied
 * through CopyStrategyFactory with one shared DatabaseRepository and the given registry, keeping
 * only non-null results. Then an EntityGraph is built from those results. Every entity in its
 * lists gets the target vault id, a shared flag that is true only outside the personal vault, and
 * a credentials mode, and is saved again. The returned list holds only the direct copies.
 */
package vault.copy;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;

import app.database.repository.DatabaseRepository;
import app.database.repository.EntityGraph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import storage.EntitySaver;

public final class VaultModelCopier {
    public static final VaultModelCopierLookup companion = new VaultModelCopierLookup(null);

    private final void copyAll(List startEntities, ArrayList<SyncableModel> result, CopyRegistry registry, String sharingMode, VaultKeyId targetVaultKeyId) {
        // One repository instance serves every copier in this call.
        DatabaseRepository databaseRepository = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
        Iterator it = startEntities.iterator();
        while (it.hasNext()) {
            SyncableModel syncableModel = (SyncableModel) it.next();
            // Each call reinstalls registry as the factory's current registry and clears its key
            // list, so the start entities are copied one at a time against the same registry.
            SyncableModel syncableModelCopyEntity = CopyStrategyFactory.companion.copyEntity(syncableModel, databaseRepository, registry, sharingMode, targetVaultKeyId);
            if (syncableModelCopyEntity != null) {
                result.add(syncableModelCopyEntity);
            }
        }
    }

    /**
     * Bit 4 of i defaults the sharing mode to "no_credentials_sharing", and bit 8 defaults the
     * registry to the target vault's; for example, i = 12 uses both defaults. obj is ignored.
     */
    public static List copyModelsWithDefaults$default(VaultModelCopier vaultModelCopier, List list, VaultKeyId vaultKeyId, String str, CopyRegistry copyRegistry, int i, Object obj) {
        CopyRegistry registry = copyRegistry;
        if ((i & 4) != 0) {
            str = "no_credentials_sharing";
        }
        String str2 = str;
        if ((i & 8) != 0) {
            registry = CopyRegistries.companion.registryFor(vaultKeyId);
        }
        return vaultModelCopier.copyModels(list, vaultKeyId, str2, registry);
    }

    /**
     * Only groups and hosts carry a credentials mode; for the personal vault it is set to null.
     */
    private final void clearCredentialsMode(SyncableModel entity) {
        if (entity instanceof GroupDBModel) {
            ((GroupDBModel) entity).setCredentialsMode(null);
        } else if (entity instanceof HostDBModel) {
            ((HostDBModel) entity).setCredentialsMode(null);
        }
    }

    private final void applyVaultSettings(EntityGraph entities, VaultKeyId vaultKeyId, String sharingMode) {
        Iterator it = entities.getEntityLists().iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Iterator it2 = ((ArrayList) next).iterator();
            Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
            while (it2.hasNext()) {
                SyncableModel syncableModel = (SyncableModel) it2.next();
                syncableModel.setVaultKeyId(vaultKeyId);
                // Shared is the negation of the personal check, so any non-personal vault id marks
                // the entity shared.
                syncableModel.setShared(!VaultUtils.isPersonalVault(vaultKeyId));
                if (VaultUtils.isPersonalVault(vaultKeyId)) {
                    clearCredentialsMode(syncableModel);
                } else {
                    applyCredentialsMode(syncableModel, sharingMode);
                }
                // Each entity is saved again after its vault fields change, so the stored row
                // matches.
                EntitySaver.INSTANCE.save(syncableModel);
            }
        }
    }

    /**
     * Only fills a missing mode: a group or host that already has one keeps it, even when
     * sharingMode differs.
     */
    private final void applyCredentialsMode(SyncableModel entity, String sharingMode) {
        if ((entity instanceof GroupDBModel) && ((GroupDBModel) entity).getCredentialsMode() == null) {
            ((GroupDBModel) entity).setCredentialsMode(sharingMode);
        }
        if ((entity instanceof HostDBModel) && ((HostDBModel) entity).getCredentialsMode() == null) {
            ((HostDBModel) entity).setCredentialsMode(sharingMode);
        }
    }

    public final List copyModels(List startEntityList, VaultKeyId targetVaultKeyId, String targetSharingMode, CopyRegistry registry) {
        Intrinsics.checkNotNullParameter(startEntityList, "startEntityList");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
        Intrinsics.checkNotNullParameter(registry, "registry");
        ArrayList<SyncableModel> result = new ArrayList<>();
        copyAll(startEntityList, result, registry, targetSharingMode, targetVaultKeyId);
        // Runs after copyAll, so the graph is built from the finished result list.
        applyVaultSettings(EntityGraph.Companion.build(result, targetSharingMode, targetVaultKeyId), targetVaultKeyId, targetSharingMode);
        return result;
    }

    public static final class VaultModelCopierLookup {
        public VaultModelCopierLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private VaultModelCopierLookup() {
        }

        /**
         * Uses the target vault's registry and discards the result.
         */
        public final void copyModels(List modelsToCopy, VaultKeyId targetVaultKeyId, String credentialsMode) {
            Intrinsics.checkNotNullParameter(modelsToCopy, "modelsToCopy");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
            new VaultModelCopier().copyModels(modelsToCopy, targetVaultKeyId, credentialsMode, CopyRegistries.companion.registryFor(targetVaultKeyId));
        }
    }
}
