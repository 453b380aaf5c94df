/*
 * Chooses and runs the copier for one starting entity, and holds two pieces of static state that
 * copiers can read during that run: the current CopyRegistry and a list of (id, class) keys.
 * companion.copyEntity installs the given registry and empties the key list. It then dispatches to
 * the copier picked by createCopier and empties the list again. The keys therefore last for one
 * top-level copy, while the registry stays installed afterwards. This state is static and shared
 * by every caller.
 */
package vault.copy;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.database.repository.DatabaseRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CopyStrategyFactory {
    public static final CopyStrategyFactoryLookup companion = new CopyStrategyFactoryLookup(null);
    /**
     * Starts as the personal vault's registry, which CopyRegistries maps to CopyRegistry.instance,
     * and is replaced on each copyEntity call.
     */
    private static CopyRegistry currentRegistry = CopyRegistries.companion.registryFor(VaultKeyId.Companion.personal());
    /**
     * Used as a set: registerKey avoids duplicates, and each membership test scans the list
     * linearly.
     */
    private static final ArrayList<EntityKey> registeredKeys = new ArrayList<>();

    public static final class CopyStrategyFactoryLookup {
        public CopyStrategyFactoryLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CopyStrategyFactoryLookup() {
        }

        /**
         * Adds the entity's (id, class) key once; a second call for the same entity changes
         * nothing.
         */
        public final void registerKey(SyncableModel baseEntity) {
            Intrinsics.checkNotNullParameter(baseEntity, "baseEntity");
            EntityKey compositeKey = new EntityKey(baseEntity.getIdInDatabase(), baseEntity.getClass());
            if (!getRegisteredKeys().contains(compositeKey)) {
                getRegisteredKeys().add(compositeKey);
            }
        }

        public final CopyRegistry getRegistry() {
            return CopyStrategyFactory.getCurrentRegistry();
        }

        public final SyncableModel copyEntity(SyncableModel startEntity, DatabaseRepository entityGraphHelper, CopyRegistry currentCopiesRegistry, String targetSharingMode, VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(startEntity, "startEntity");
            Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
            Intrinsics.checkNotNullParameter(currentCopiesRegistry, "currentCopiesRegistry");
            Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            // The registry is installed before the copier runs, so getRegistry during the copy
            // returns the caller's registry; it is not restored afterwards.
            setRegistry(currentCopiesRegistry);
            // Clearing before and after means isRegistered during this copy sees only keys added
            // within this call.
            getRegisteredKeys().clear();
            // The copier's result, including null, is passed back unchanged.
            SyncableModel syncableModelCopyEntity = new CopyStrategyFactory().createCopier(startEntity, entityGraphHelper, targetSharingMode).copyEntity(startEntity, targetVaultKeyId);
            getRegisteredKeys().clear();
            return syncableModelCopyEntity;
        }

        public final ArrayList<EntityKey> getRegisteredKeys() {
            return CopyStrategyFactory.getRegisteredKeys();
        }

        /**
         * Builds a fresh EntityKey, so the match depends on EntityKey equality on id and class.
         */
        public final boolean isRegistered(SyncableModel baseEntity) {
            Intrinsics.checkNotNullParameter(baseEntity, "baseEntity");
            EntityKey compositeKey = new EntityKey(baseEntity.getIdInDatabase(), baseEntity.getClass());
            return getRegisteredKeys().contains(compositeKey);
        }

        public final void setRegistry(CopyRegistry copyRegistry) {
            Intrinsics.checkNotNullParameter(copyRegistry, "<set-?>");
            CopyStrategyFactory.setCurrentRegistry(copyRegistry);
        }
    }

    public static final CopyRegistry getCurrentRegistry() {
        return currentRegistry;
    }

    public static final ArrayList<EntityKey> getRegisteredKeys() {
        return registeredKeys;
    }

    public static final void setCurrentRegistry(CopyRegistry copyRegistry) {
        currentRegistry = copyRegistry;
    }

    /**
     * Checks run top to bottom and the first instanceof match wins, so a type must come before any
     * of its supertypes. Unmatched types get the base EntityCopier, which returns null.
     * targetCredentialsMode reaches only the first five copiers; the identity, key and certificate
     * copiers are built without it.
     */
    public final EntityCopier createCopier(SyncableModel startEntity, DatabaseRepository entityGraphHelper, String targetCredentialsMode) {
        EntityCopier copier;
        Intrinsics.checkNotNullParameter(startEntity, "startEntity");
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        if (startEntity instanceof SnippetPackageDBModel) {
            copier = new SnippetPackageCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof SnippetDBModel) {
            copier = new SnippetCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof GroupDBModel) {
            copier = new GroupCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof HostDBModel) {
            copier = new HostCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof RuleDBModel) {
            copier = new RuleCopier(entityGraphHelper, targetCredentialsMode);
        } else if (startEntity instanceof IdentityDBModel) {
            copier = new IdentityCopier(entityGraphHelper, null, false, 6, null);
        } else if (startEntity instanceof SshKeyDBModel) {
            copier = new SshKeyCopier(entityGraphHelper);
        } else if (startEntity instanceof SshCertificateDBModel) {
            copier = new SshCertificateCopier();
        } else {
            copier = new EntityCopier();
        }
        return copier;
    }
}
