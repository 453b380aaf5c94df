/*
 * Maps ssh_key rows to SshKeyDBModel and back: label, passphrase, private and public key text, key
 * type and biometric alias, plus the shared sync columns. It also counts the keys without status
 * 2. Each key that passes getItemListWhichNotDeleted is wrapped in the SshKeyVaultItem the
 * keychain list shows.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

/**
 * Reads and writes SshKeyDBModel rows of the ssh_key table.
 */
public class SshKeyDBAdapter extends DbAdapterAbstract<SshKeyDBModel> {

    public static final String TABLE = "ssh_key";

    public SshKeyDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SshKeyDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("label", model.getLabel());
        values.put("passphrase", model.getPassphrase());
        values.put("private_key", model.getPrivateKey());
        values.put("public_key", model.getPublicKey());
        values.put("key_type", model.getKeyType());
        values.put("biometric_alias", model.getBiometricAlias());
        return values;
    }

    @Override
    protected SshKeyDBModel fromCursor(Cursor cursor) {
        // The label, passphrase and both key texts go to the constructor; key type and biometric
        // alias come from setters after the sync columns.
        SshKeyDBModel model = new SshKeyDBModel(cursor.getString(cursor.getColumnIndexOrThrow("label")), cursor.getString(cursor.getColumnIndexOrThrow("passphrase")), cursor.getString(cursor.getColumnIndexOrThrow("private_key")), cursor.getString(cursor.getColumnIndexOrThrow("public_key")));
        readSyncableColumns(cursor, model);
        model.setKeyType(cursor.getString(cursor.getColumnIndexOrThrow("key_type")));
        model.setBiometricAlias(cursor.getString(cursor.getColumnIndexOrThrow("biometric_alias")));
        return model;
    }

    public int getItemsCountWhichNotDeleted() {
        return count("status != 2");
    }

    /**
     * The SSH keys not deleted, as the keychain list shows them.
     */
    public java.util.List<app.keygen.SshKeyVaultItem> getStorageKeysItemListView() {
        java.util.List<app.keygen.SshKeyVaultItem> items = new java.util.ArrayList<>();
        for (SshKeyDBModel model : getItemListWhichNotDeleted()) {
            // Each item is built from the whole model, so every column, private key and passphrase
            // included, is handed to it.
            items.add(new app.keygen.SshKeyVaultItem(model));
        }
        return items;
    }
}
