/*
 * Builds Identity objects from stored identity rows by pairing each row with its SSH key row. Both
 * methods read through the identity and key adapters given to the constructor. findIdentity
 * resolves one identity by local id with a key lookup for each call. getVisibleIdentities lists
 * all visible, non-deleted identities and matches their keys against one list of non-deleted keys.
 */
package app.assist;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncManager {
    private final IdentityDBAdapter identityAdapter;
    private final SshKeyDBAdapter sshKeyAdapter;

    public SyncManager(IdentityDBAdapter identityDBAdapter, SshKeyDBAdapter sshKeyDBAdapter) {
        this.identityAdapter = identityDBAdapter;
        this.sshKeyAdapter = sshKeyDBAdapter;
    }

    /**
     * Returns null when no identity row has this local id. Otherwise the key comes from the
     * biometric id if set, else from the SSH key id, else it is null.
     */
    public final Identity findIdentity(long id) {
        SshKeyDBModel sshKeyModel;
        IdentityDBModel itemByLocalId = this.identityAdapter.getItemByLocalId(id);
        if (itemByLocalId == null) {
            return null;
        }
        Long biometricKeyId = itemByLocalId.getBiometricKeyId();
        Long sshKeyId = itemByLocalId.getSshKeyId();
        // A biometric key takes precedence over a regular SSH key
        if (biometricKeyId != null) {
            sshKeyModel = this.sshKeyAdapter.getItemByLocalId(biometricKeyId);
        } else if (sshKeyId != null) {
            sshKeyModel = this.sshKeyAdapter.getItemByLocalId(sshKeyId);
        } else {
            sshKeyModel = null;
        }
        // Visibility and shared state are copied from the row, so a hidden identity can still be
        // returned here.
        Identity identity = new Identity(itemByLocalId.getTitle(), itemByLocalId.getUsername(), itemByLocalId.getPassword(), sshKeyModel, itemByLocalId.getIdInDatabase(), itemByLocalId.isVisible(), itemByLocalId.getVaultKeyId());
        identity.setShared(itemByLocalId.isShared());
        return identity;
    }

    /**
     * Each returned identity is built with visibility true, because rows that are not visible are
     * dropped first.
     */
    public final List<Identity> getVisibleIdentities() {
        ArrayList identities = new ArrayList();
        Iterable<IdentityDBModel> itemListWhichNotDeleted = this.identityAdapter.getItemListWhichNotDeleted();
        ArrayList visibleModels = new ArrayList();
        for (IdentityDBModel identityDBModel : itemListWhichNotDeleted) {
            if (identityDBModel.isVisible()) {
                visibleModels.add(identityDBModel);
            }
        }
        // The key list is fetched once and iterated again for every identity, so it must be an
        // Iterable that can be walked more than once.
        Iterable sshKeys = this.sshKeyAdapter.getItemListWhichNotDeleted();
        Iterator it = visibleModels.iterator();
        while (it.hasNext()) {
            IdentityDBModel visibleModel = (IdentityDBModel) it.next();
            Long biometricKeyId = visibleModel.getBiometricKeyId();
            Long sshKeyId = visibleModel.getSshKeyId();
            Iterator keyIterator = sshKeys.iterator();
            Object matchingKey = null;
            // First key whose id matches either the biometric or the SSH key id
            while (keyIterator.hasNext()) {
                Object next = keyIterator.next();
                SshKeyDBModel sshKeyDBModel = (SshKeyDBModel) next;
                long idInDatabase = sshKeyDBModel.getIdInDatabase();
                // Keys are matched against getIdInDatabase, and the first key in list order that
                // equals either id wins, so the biometric id has no priority here. For example,
                // with biometric id 7, SSH key id 3 and keys listed as [3, 7], key 3 is chosen.
                // When nothing matches, the key stays null.
                if ((biometricKeyId != null && idInDatabase == biometricKeyId.longValue()) || (sshKeyId != null && sshKeyDBModel.getIdInDatabase() == sshKeyId.longValue())) {
                    matchingKey = next;
                    break;
                }
            }
            Identity identity = new Identity(visibleModel.getTitle(), visibleModel.getUsername(), visibleModel.getPassword(), (SshKeyDBModel) matchingKey, visibleModel.getIdInDatabase(), true, visibleModel.getVaultKeyId());
            identity.setShared(visibleModel.isShared());
            identities.add(identity);
        }
        return identities;
    }
}
