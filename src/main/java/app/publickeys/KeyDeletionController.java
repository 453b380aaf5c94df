/*
 * Deletes an SSH key with its identity links, its hardware keystore entry and its certificates.
 * The user is asked first when saved remote hosts still use the key. deleteKeyWithConfirmation
 * looks those hosts up; if there are none it deletes at once, otherwise it shows a dialog listing
 * them, and only the positive button leads to deleteKey. deleteKey also sends analytics events
 * through the given KeychainListener. When notification is requested it calls the DeleteCallback,
 * which has to be set beforehand because it is used without a null check.
 */
package app.publickeys;

import android.content.DialogInterface;
import android.util.SparseArray;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Authentication;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.HostType;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshCertificateApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.assist.HostListConverter;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.di.RepositoryProvider;

import app.keygen.SshKeyVaultItem;

import app.keychain.KeychainListener;

import dialogs.DialogBuilderWrapper;

import logging.Logger;

public class KeyDeletionController {

    private DeleteCallback callback;
    private final SshKeyDBAdapter sshKeyDbAdapter;
    private final SshKeyApiAdapter sshKeyApiAdapter;
    private final SshCertificateDBAdapter sshCertificateDbAdapter;
    private final SshCertificateApiAdapter sshCertificateApiAdapter;
    private final HostListConverter listConverter;
    /**
     * The dialog builder wrapped by DialogBuilderWrapper whenever a confirmation has to be shown.
     */
    private final MaterialAlertDialogBuilder host;

    public KeyDeletionController(MaterialAlertDialogBuilder host) {
        RepositoryProvider provider = RepositoryProvider.getInstance();
        sshKeyDbAdapter = provider.getSshKeyDBAdapter();
        sshKeyApiAdapter = provider.getSshKeyApiAdapter();
        sshCertificateDbAdapter = provider.getSshCertificateDBAdapter();
        sshCertificateApiAdapter = provider.getSshCertificateApiAdapter();
        listConverter = new HostListConverter();
        this.host = host;
    }

    /**
     * A null alias, which is what keys without a biometric alias pass, is skipped, so deleteKey
     * can call this for any key. A keystore failure is only logged, and the rest of the deletion
     * still goes ahead.
     */
    private void deleteHardwareEntry(String alias) {
        KeyStore keyStore = ((TermiusApplication) TermiusApplication.getAppContext()).getKeyStore();
        if (alias != null) {
            try {
                keyStore.deleteEntry(alias);
            } catch (KeyStoreException ex) {
                Logger.INSTANCE.logException(ex);
            }
        }
    }

    /**
     * Every non-deleted host is grouped by the key id of its identity, but only the group for
     * key_id is returned, or null when no host uses it. Only remote hosts with an identity that
     * has an SSH key are counted. Example: hosts A and B on key 7 and C on key 3 give [A, B] for 7
     * and null for 5.
     */
    private List findHostsUsingKey(int key_id) {
        SparseArray<List> keysHostArray = new SparseArray<>();
        List hostList = listConverter.convertHosts(RepositoryProvider.getInstance().getHostsDBAdapter().getItemListWhichNotDeleted());
        Iterator iter = hostList.iterator();

        while (iter.hasNext()) {
            Host host = (Host) iter.next();
            Authentication host_auth = host.getHostType() == HostType.remote ? host.getSafeSshProperties().getIdentity() : null;
            if (host_auth != null && host_auth.getSshKey() != null) {
                int sshKeyId = (int) host_auth.getSshKey().getIdInDatabase();
                List keyHosts = keysHostArray.get(sshKeyId);
                if (keyHosts == null) {
                    keyHosts = new ArrayList();
                    keysHostArray.put(sshKeyId, keyHosts);
                }
                keyHosts.add(host);
            }
        }

        return keysHostArray.get(key_id);
    }

    private boolean isHardwareKeyStorageAvailable() {
        // If the preference has never been written, storage counts as available.
        return TermiusStorage.getInstance().getPreferences().getBoolean("is_hardware_key_storage_available", true);
    }

    /**
     * Same as the full overload, with notification forced on.
     */
    private void onDeleteConfirmed(SshKeyVaultItem key, KeychainListener analyticsEvent, DialogInterface dialog, int which) {
        onDeleteConfirmed(key, true, analyticsEvent, dialog, which);
    }

    private void onDeleteConfirmed(SshKeyVaultItem key, boolean is_notify, KeychainListener analyticsEvent, DialogInterface dialog, int which) {
        // The negative button is routed here too, with a different which value, so nothing is
        // deleted. The dialog is closed in either case.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteKey(key.getIdInDatabase(), is_notify, analyticsEvent);
        }
        dialog.cancel();
        dialog.dismiss();
    }

    public void deleteKey(long key_id, boolean is_notify, KeychainListener analyticsEvent) {
        // Each identity whose SSH key id equals key_id loses both its SSH key link and its
        // biometric key link, and the change is pushed through the identity API adapter before the
        // key itself is deleted.
        Iterator it = RepositoryProvider.getInstance().getIdentityDBAdapter().getItemListWhichNotDeleted().iterator();
        while (it.hasNext()) {
            IdentityDBModel identity = (IdentityDBModel) it.next();
            if (identity.getSshKeyId() != null && identity.getSshKeyId().equals(key_id)) {
                identity.setSshKeyId(null);
                identity.setBiometricKeyId(null);
                RepositoryProvider.getInstance().getIdentityApiAdapter().putItem(identity);
            }
        }

        SshKeyDBModel key = sshKeyDbAdapter.getItemByLocalId(key_id);
        // The certificates are read before the key is deleted and read again after it. The first
        // list decides the certificate analytics event, while the second list decides the key
        // event and which certificates get deleted.
        List<SshCertificateDBModel> certificatesToDelete = sshCertificateDbAdapter.getCertificatesBySshKeyId(key.getIdInDatabase());
        // The sync setting defaults to true, which makes the reported location CLOUD; when it is
        // off the location is LOCAL.
        boolean bSynchronization = TermiusStorage.getInstance().getPreferences().getBoolean(TermiusApplication.getAppContext().getString(R.string.settings_key_sync_identities), true);
        boolean bBiometric = key.getBiometricAlias() != null;
        Avo.KeychainItemLocation keychainItemLocation = bSynchronization ? Avo.KeychainItemLocation.CLOUD : Avo.KeychainItemLocation.LOCAL;
        Avo.KeychainItem keychainItem = bBiometric ? Avo.KeychainItem.BIOMETRIC_KEY : Avo.KeychainItem.SSH_KEY;

        // Example: a biometric key with sync on is first reported as CLOUD, but becomes SEPKEY
        // while the hardware storage preference is true. A non-biometric key keeps CLOUD or LOCAL.
        if (bBiometric && isHardwareKeyStorageAvailable()) {
            keychainItemLocation = Avo.KeychainItemLocation.SEPKEY;
        }

        deleteHardwareEntry(key.getBiometricAlias());
        sshKeyApiAdapter.deleteItem(key);
        List<SshCertificateDBModel> certificates = sshCertificateDbAdapter.getCertificatesBySshKeyId(key.getIdInDatabase());
        // The key event is sent only when no certificates are found after the key's deletion.
        if (certificates.isEmpty()) {
            analyticsEvent.onKeychainItemSelected(keychainItemLocation, keychainItem);
        }
        for (SshCertificateDBModel certificate : certificates) {
            sshCertificateApiAdapter.deleteItem(certificate);
        }
        if (!certificatesToDelete.isEmpty()) {
            analyticsEvent.onKeychainItemSelected(keychainItemLocation, Avo.KeychainItem.SSH_CERTIFICATE);
        }
        if (is_notify) {
            // The callback is called without a null check, so setCallback must have been called
            // before any deletion with is_notify true.
            callback.onKeyDeleted();
        }
    }

    public DeleteCallback getCallback() {
        return callback;
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    /**
     * A null key throws IllegalArgumentException. Otherwise the key is deleted at once when no
     * remote host uses it, or after the user confirms.
     */
    public void deleteKeyWithConfirmation(SshKeyVaultItem key, boolean is_notify, KeychainListener analyticsEvent) {
        if (key == null) {
            throw new IllegalArgumentException("I can not delete null ssh key");
        }

        List list = findHostsUsingKey(key.getIdInDatabase());
        if (list == null || list.isEmpty()) {
            deleteKey(key.getIdInDatabase(), is_notify, analyticsEvent);
            return;
        }

        DialogBuilderWrapper builder = new DialogBuilderWrapper(host);
        // One listener serves both buttons, and onDeleteConfirmed tells them apart by the which
        // value.
        DialogInterface.OnClickListener click =
                (dialog, which) -> onDeleteConfirmed(key, is_notify, analyticsEvent, dialog, which);

        builder
                .setHostsMessage(key.getLabel(), list)
                .setPositiveButton(R.string.ok, click)
                .setNegativeButton(R.string.cancel, click)
                .create()
                .show();
    }

    /**
     * Called once at the end of each deleteKey run that has is_notify set.
     */
    public interface DeleteCallback {
        void onKeyDeleted();
    }
}
