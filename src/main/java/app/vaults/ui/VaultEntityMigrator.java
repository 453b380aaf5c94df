/*
 * Migrates identities and SSH keys out of a shared vault into the personal vault when an entity
 * graph moves from shared to personal. migrateEntities picks qualifying items from the caller's
 * entity list and handles identities before keys. For each item it saves a personal copy, repoints
 * dependent records to the copy's id, then removes the original from storage and from the list.
 * The caller's list is shared state, mutated in place: proxies are relinked, and migrated items
 * and certificates are removed. Each database query builds a fresh DatabaseRepository.
 */
package app.vaults.ui;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;

import app.database.repository.DatabaseRepository;
import app.database.repository.EntityGraph;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import vault.copy.IdentityCopier;
import vault.copy.SshKeyCopier;
import vault.store.EntityRemover;
import storage.EntitySaver;
import vault.store.TransferDirection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class VaultEntityMigrator {
    public static final VaultEntityMigratorCompanion companion = new VaultEntityMigratorCompanion();



    public static final class VaultEntityMigratorCompanion {

        /**
         * Returns mappings from each migrated identity's old id to its copy's id, plus the id of
         * the first migrated SSH key, or null when no key moved; further key ids are not returned.
         * With withPendingAccess true, or a direction other than shared-to-personal, nothing
         * qualifies: the list is untouched and the result is empty with a null key id.
         */
        public final VaultMoveResult migrateEntities(ArrayList originalEntitiesList, EntityGraph graph, boolean withPendingAccess) {
            Intrinsics.checkNotNullParameter(originalEntitiesList, "originalEntitiesList");
            Intrinsics.checkNotNullParameter(graph, "graph");
            // The direction is resolved once, from the graph's root vault and its target vault,
            // and that single answer gates both identity and key selection.
            boolean sharedToPersonal = isSharedToPersonal(graph);
            ArrayList originalIdentities = new ArrayList();
            for (Object obj : originalEntitiesList) {
                if (obj instanceof IdentityDBModel) {
                    originalIdentities.add(obj);
                }
            }
            // Identities go first, so their personal copies are saved before keys are relinked.
            // Copies that still reference an original key can then match the personal-vault filter
            // in relinkIdentitySshKey.
            List newIdentities = copyIdentities(filterIdentitiesByVault(originalIdentities, withPendingAccess, sharedToPersonal), originalEntitiesList);
            ArrayList originalSshKeys = new ArrayList();
            for (Object obj : originalEntitiesList) {
                if (obj instanceof SshKeyDBModel) {
                    originalSshKeys.add(obj);
                }
            }
            List newSshKeyIds = copySshKeys(filterSshKeysByVault(originalSshKeys, withPendingAccess, sharedToPersonal), originalEntitiesList);
            return new VaultMoveResult(newIdentities, (Long) CollectionsKt.firstOrNull(newSshKeyIds));
        }


        /**
         * Keeps an identity only when it is outside the personal vault and the flags say
         * shared-to-personal without pending access. For example, a shared-vault identity with
         * flags (false, true) is kept. With isVaultModeAccessible true, or an identity already
         * personal, it is dropped.
         */
        private final List filterIdentitiesByVault(List list, boolean isVaultModeAccessible, boolean isSharedToPersonal) {
            ArrayList filteredList = new ArrayList();


            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                VaultKeyId toCopyKeyId = (((IdentityDBModel) next).getVaultKeyId());
                boolean isLocalVault = VaultUtils.isPersonal(toCopyKeyId);
                if (!isLocalVault && !isVaultModeAccessible && isSharedToPersonal) {
                    filteredList.add(next);
                }
            }
            return filteredList;
        }

        /**
         * Same rule as filterIdentitiesByVault, applied to SSH keys.
         */
        private final List filterSshKeysByVault(List list, boolean isVaultModeAccessible, boolean isSharedToPersonal) {
            ArrayList filteredList = new ArrayList();


            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                VaultKeyId toCopyKeyId = (((SshKeyDBModel) next).getVaultKeyId());
                boolean isLocalVault = VaultUtils.isPersonal(toCopyKeyId);
                if (!isLocalVault && !isVaultModeAccessible && isSharedToPersonal) {
                    filteredList.add(next);
                }
            }
            return filteredList;

        }

        /**
         * Compares the resolved direction with "FromSharedToPersonal"; any other result, null
         * included, gives false.
         */
        private final boolean isSharedToPersonal(EntityGraph entityGraph) {
            return Intrinsics.areEqual(TransferDirection.Companion.resolve(entityGraph.getRoot().getVaultKeyId(), entityGraph.getTargetVaultKeyId()), "FromSharedToPersonal");
        }

        /**
         * Matches by database id rather than object identity, so every list entry for the same
         * identity row is removed.
         */
        private static boolean isSameIdentity(IdentityDBModel identity, SyncableModel entity) {
            return entity instanceof IdentityDBModel && ((IdentityDBModel) entity).getIdInDatabase() == identity.getIdInDatabase();
        }

        private static boolean isSameSshKey(SshKeyDBModel sshKey, SyncableModel entity) {
            return entity instanceof SshKeyDBModel && ((SshKeyDBModel) entity).getIdInDatabase() == sshKey.getIdInDatabase();
        }

        /**
         * Matches certificates by the key id they point to. This lets a migrated key's
         * certificates be dropped from the list.
         */
        private static boolean isCertificateOfKey(long sshKeyId, SyncableModel entity) {
            return entity instanceof SshCertificateDBModel && ((SshCertificateDBModel) entity).getKeyId() == sshKeyId;
        }

        /**
         * For each identity, in this order: save a personal copy, repoint config identities and
         * the list's proxies to it, delete the original's shared config links, drop the original
         * from the list and storage, and record the old-to-new id pair.
         */
        private final List copyIdentities(List identities, ArrayList originalEntitiesList) {
            ArrayList copiedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(identities, 10));





            for (Object obj : identities)  {
                IdentityDBModel identity = (IdentityDBModel) obj;
                IdentityCopier copier = new IdentityCopier(null, null, false, 7, null);
                SyncableModel newIdentity = copier.copy(identity, false);
                // The vault is set before saving, so the copy is stored directly in the personal
                // vault.
                newIdentity.setVaultKeyId(VaultKeyId.Companion.personal());

                // The id returned by save is written back because the relink steps below need the
                // copy's real id.
                newIdentity.setIdInDatabase(EntitySaver.INSTANCE.save(newIdentity));

                // Relinking happens while the original still exists, so its id still finds the
                // dependent records.
                relinkConfigIdentities(identity.getIdInDatabase(), newIdentity.getIdInDatabase());
                // Only proxies held in the caller's list change, and only in memory; they are not
                // saved here.
                relinkProxies(originalEntitiesList, identity.getIdInDatabase(), newIdentity.getIdInDatabase());

                // The original's shared SSH and telnet config links are deleted rather than moved
                // to the copy.
                deleteSharedConfigs(identity.getIdInDatabase());
                originalEntitiesList.removeIf(entity -> isSameIdentity(identity, (SyncableModel) entity));

                IdentityDBModel model = identity;
                EntityRemover.Companion.remove(model);
                copiedIds.add(new IdMapping(identity.getIdInDatabase(), newIdentity.getIdInDatabase()));
            }
            return copiedIds;
        }

        /**
         * Same pattern as copyIdentities, applied to SSH keys: identities and certificates are
         * relinked instead of configs. Returns the new key ids in input order.
         */
        private final List copySshKeys(List sshKeys, ArrayList originalEntitiesList) {
            ArrayList copiedKeyIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sshKeys, 10));






            for (Object obj : sshKeys) {
                SshKeyDBModel originalSshKey = (SshKeyDBModel) obj;
                SshKeyCopier copier = new SshKeyCopier(null, 1, null);

                SyncableModel newSshKey = copier.copy(originalSshKey, false);
                newSshKey.setVaultKeyId(VaultKeyId.Companion.personal());
                // The copy is saved first so that its database id exists for relinking identities
                // and certificates.
                newSshKey.setIdInDatabase(EntitySaver.INSTANCE.save(newSshKey));

                // Only personal-vault identities are repointed to the new key; identities in other
                // vaults keep the original key id.
                relinkIdentitySshKey(originalSshKey.getIdInDatabase(), newSshKey.getIdInDatabase());
                long idInDatabase = originalSshKey.getIdInDatabase();
                long idInDatabase2 = newSshKey.getIdInDatabase();
                VaultKeyId vaultKeyId = originalSshKey.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                // Certificates are moved while the original key still exists, since they are
                // looked up by its id.
                copyCertificates(idInDatabase, idInDatabase2, vaultKeyId, originalEntitiesList);

                // The original key leaves the caller's list and storage only after its dependent
                // records point at the copy.
                originalEntitiesList.removeIf(entity -> isSameSshKey(originalSshKey, (SyncableModel) entity));
                SshKeyDBModel model = originalSshKey;
                EntityRemover.Companion.remove(model);
                copiedKeyIds.add(newSshKey.getIdInDatabase());
            }
            return copiedKeyIds;
        }


        /**
         * Deletes each shared SSH and telnet config link of the given identity id; an identity
         * with none is a no-op.
         */
        private final void deleteSharedConfigs(long identityIdInDatabase) {
            Iterable sshConfigs = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getSharedSshConfigIdentities(identityIdInDatabase);
            Iterable telnetConfigs = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getSharedTelnetConfigIdentities(identityIdInDatabase);
            for (Object obj : sshConfigs) {
                SharedSshConfigIdentityDBModel entity = (SharedSshConfigIdentityDBModel) obj;
                EntityRemover.Companion.remove(entity);
            }
            for (Object obj : telnetConfigs) {
                SharedTelnetConfigIdentityDBModel entity = (SharedTelnetConfigIdentityDBModel) obj;
                EntityRemover.Companion.remove(entity);
            }
        }

        /**
         * Each SSH and telnet config identity found for the previous id is updated in place and
         * saved with the new id.
         */
        private final void relinkConfigIdentities(long previousIdentityId, long newIdentityId) {
            Iterable sshConfigs = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getSshConfigIdentities(previousIdentityId);
            Iterable telnetConfigs = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getTelnetConfigIdentities(previousIdentityId);
            for (Object obj : sshConfigs) {
                SshConfigIdentityDBModel entity = (SshConfigIdentityDBModel) obj;
                entity.setIdentityId(newIdentityId);
                EntitySaver.INSTANCE.save(entity);
            }
            for (Object obj : telnetConfigs) {
                TelnetConfigIdentityDBModel entity = (TelnetConfigIdentityDBModel) obj;
                entity.setIdentityId(newIdentityId);
                EntitySaver.INSTANCE.save(entity);
            }
        }

        /**
         * Repoints the original key's certificates to the new key instead of copying them. Only
         * certificates in the key's original vault are taken, and each is marked unshared, moved
         * to the personal vault and saved.
         */
        private final void copyCertificates(long originalSshKeyId, long newSshKeyId, VaultKeyId originalVaultKeyId, ArrayList originalEntitiesList) {
            Iterable certificatesBySshKeyId = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getCertificatesBySshKeyId(originalSshKeyId);
            ArrayList filteredCertificates = new ArrayList();
            Iterator iterator = certificatesBySshKeyId.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                SshCertificateDBModel certificate = (SshCertificateDBModel) element;
                // Certificates of this key stored in any other vault are left untouched.
                if (Intrinsics.areEqual(certificate.getVaultKeyId(), originalVaultKeyId)) {
                    filteredCertificates.add(element);
                }
            }
            for (Object obj : filteredCertificates) {
                SshCertificateDBModel certificate = (SshCertificateDBModel) obj;
                certificate.setKeyId(newSshKeyId);
                certificate.setShared(false);
                certificate.setVaultKeyId(VaultKeyId.Companion.personal());
                certificate.setIdInDatabase(EntitySaver.INSTANCE.save(certificate));
                // Removes from the caller's list every certificate whose key id still equals the
                // original key. This runs only when at least one certificate qualified, so with
                // none the list keeps them.
                originalEntitiesList.removeIf(entity -> isCertificateOfKey(originalSshKeyId, (SyncableModel) entity));
            }
        }

        /**
         * Points personal-vault identities that use the previous key at the new one, saving each.
         */
        private final void relinkIdentitySshKey(long previousSshKeyId, long newSshKeyId) {
            Iterable identitiesBySshKeyId = new DatabaseRepository(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).getIdentitiesBySshKeyId(previousSshKeyId);
            ArrayList filteredIdentities = new ArrayList();
            Iterator iterator = identitiesBySshKeyId.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                IdentityDBModel identity = (IdentityDBModel) element;
                VaultKeyId vaultKeyId = identity.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                if (VaultUtils.isPersonal(vaultKeyId)) {
                    filteredIdentities.add(element);
                }
            }
            for (Object obj : filteredIdentities) {
                IdentityDBModel identity = (IdentityDBModel) obj;
                identity.setSshKeyId(newSshKeyId);
                EntitySaver.INSTANCE.save(identity);
            }
        }

        /**
         * Walks the caller's list and gives each proxy whose identity id equals the previous one
         * the new id. The loop casts every entry to SyncableModel, so the list may hold nothing
         * else.
         */
        private final void relinkProxies(ArrayList relations, long previousIdentityId, long newIdentityId) {
            for (SyncableModel relation : (ArrayList<SyncableModel>) relations) {
                // A proxy whose identity id is null never matches and is left as it is.
                if ((relation instanceof ProxyDBModel) && Intrinsics.areEqual(((ProxyDBModel) relation).getIdentityId(), previousIdentityId)) {
                    ((ProxyDBModel) relation).setIdentityId(newIdentityId);
                }
            }
        }

        private VaultEntityMigratorCompanion() {
        }
    }
}
