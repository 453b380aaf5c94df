/*
 * Removes the SSH key record whose biometric alias equals a given hardware keystore alias,
 * together with what depends on it, and then deletes the keystore entry itself. For a matching
 * record, its certificates are removed locally and each identity linked to it by biometric key id
 * is unlinked. An unlinked identity is either saved or, if it is hidden and has no credentials
 * left, deleted along with its config links. The key record is deleted next. The keystore entry is
 * deleted whether or not a record matched, and a failure there is only logged.
 */
package app.publickeys;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.Logger;

public final class KeyRemovalManager {
    private final KeyStore keyStore;
    private final SshKeyDBAdapter sshKeyDbAdapter;
    private final SshKeyApiAdapter sshKeyApiAdapter;
    private final SshCertificateDBAdapter sshCertificateDbAdapter;
    private final IdentityDBAdapter identityDbAdapter;
    private final IdentityApiAdapter identityApiAdapter;
    private final SshConfigIdentityDBAdapter configIdentityDbAdapter;
    private final SshConfigIdentityApiAdapter configIdentityApiAdapter;

    public KeyRemovalManager(
            KeyStore keyStore,
            SshKeyDBAdapter sshKeyDBAdapter,
            SshKeyApiAdapter sshKeyApiAdapter,
            SshCertificateDBAdapter sshCertificateDBAdapter,
            IdentityDBAdapter identityDBAdapter,
            IdentityApiAdapter identityApiAdapter,
            SshConfigIdentityDBAdapter configIdentityDBAdapter,
            SshConfigIdentityApiAdapter configIdentityApiAdapter) {
        this.keyStore = keyStore;
        this.sshKeyDbAdapter = sshKeyDBAdapter;
        this.sshKeyApiAdapter = sshKeyApiAdapter;
        this.sshCertificateDbAdapter = sshCertificateDBAdapter;
        this.identityDbAdapter = identityDBAdapter;
        this.identityApiAdapter = identityApiAdapter;
        this.configIdentityDbAdapter = configIdentityDBAdapter;
        this.configIdentityApiAdapter = configIdentityApiAdapter;
    }

    public final void deleteBiometricKey(String hwAlias) {
        Object match;
        Iterable keys = sshKeyDbAdapter.getItemListWhichNotDeleted();
        Iterator keyIterator = keys.iterator();
        // A linear search where the first non-deleted key with an equal alias wins; match stays
        // null when none is found.
        while (true) {
            if (!keyIterator.hasNext()) {
                match = null;
                break;
            }
            Object element = keyIterator.next();
            if (Objects.equals(((SshKeyDBModel) element).getBiometricAlias(), hwAlias)) {
                match = element;
                break;
            }
        }
        SshKeyDBModel biometricKeyDb = (SshKeyDBModel) match;
        if (biometricKeyDb != null) {
            Iterator certificateIterator = sshCertificateDbAdapter.getCertificatesBySshKeyId(biometricKeyDb.getIdInDatabase()).iterator();
            while (certificateIterator.hasNext()) {
                Object element = certificateIterator.next();
                // Certificates are removed by local id through the database adapter, not through
                // an API adapter like the other deletions here.
                sshCertificateDbAdapter.removeItemByLocalId(((SshCertificateDBModel) element).getIdInDatabase());
            }

            Iterable identityItems = identityDbAdapter.getItemListWhichNotDeleted();
            // Only links through the biometric key id are collected. Identities that point at the
            // key only through another field are left as they are.
            List linkedIdentities = new ArrayList();
            for (Object element : identityItems) {
                Long biometricKeyId = ((IdentityDBModel) element).getBiometricKeyId();
                if (biometricKeyId != null && biometricKeyId.longValue() == biometricKeyDb.getIdInDatabase()) {
                    linkedIdentities.add(element);
                }
            }
            Iterator identityIterator = linkedIdentities.iterator();
            while (identityIterator.hasNext()) {
                // Example: a hidden identity with username "root" is unlinked and saved. A hidden
                // identity with an empty username and password is deleted. A visible identity is
                // always unlinked and saved.
                IdentityDBModel identity = (IdentityDBModel) identityIterator.next();
                identity.setBiometricKeyId(null);
                if (!identity.isVisible()) {
                    CharSequence loginField = identity.getUsername();
                    if (loginField.length() > 0) {
                        identityApiAdapter.putItem(identity);
                        continue;
                    }
                    loginField = identity.getPassword();
                    if (loginField.length() > 0) {
                        identityApiAdapter.putItem(identity);
                        continue;
                    }
                }
                if (!identity.isVisible()) {
                    // A hidden identity left without any credentials is removed with its config links
                    List connections = configIdentityDbAdapter.listItemsByIdentityId(identity.getIdInDatabase());
                    Iterator connectionIterator = connections.iterator();
                    while (connectionIterator.hasNext()) {
                        Object element = connectionIterator.next();
                        configIdentityApiAdapter.deleteItem((SshConfigIdentityDBModel) element);
                    }

                    identityApiAdapter.deleteItem(identity);
                    continue;
                }
                // This check always holds at this point, because every hidden identity has already
                // continued in one of the branches above.
                if (identity.isVisible()) {
                    identityApiAdapter.putItem(identity);
                }
            }

            // The key record is deleted only after its certificates and identity links have been
            // dealt with.
            sshKeyApiAdapter.deleteItem(biometricKeyDb);
        }

        // This runs even when no key record matched, so a keystore entry with no database record
        // is still removed.
        try {
            keyStore.deleteEntry(hwAlias);
        } catch (KeyStoreException e) {
            Logger.INSTANCE.logException(e);
        }
    }
}
