/*
 * Maps identity rows to IdentityDBModel and back, storing the visibility flag as 1 or 0. It adds
 * lookups and counts that skip rows with status 2. getApplicationModel joins an identity with its
 * SSH key, fetched from the SshKeyDBAdapter that RepositoryProvider hands out, into the Identity
 * the editors work with.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;

/**
 * Reads and writes IdentityDBModel rows of the identity table.
 */
public class IdentityDBAdapter extends DbAdapterAbstract<IdentityDBModel> {

    public static final String TABLE = "identity";

    public IdentityDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(IdentityDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("username", model.getUsername());
        values.put("password", model.getPassword());
        values.put("title", model.getTitle());
        values.put("is_visible", model.isVisible() ? 1 : 0);
        values.put("ssh_key_id", model.getSshKeyId());
        values.put("biometric_key_id", model.getBiometricKeyId());
        return values;
    }

    @Override
    protected IdentityDBModel fromCursor(Cursor cursor) {
        // Only a stored 1 reads as visible; any other value, 0 included, reads as hidden.
        IdentityDBModel model = new IdentityDBModel(cursor.getString(cursor.getColumnIndexOrThrow("username")), cursor.getString(cursor.getColumnIndexOrThrow("password")), cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getInt(cursor.getColumnIndexOrThrow("is_visible")) == 1);
        readSyncableColumns(cursor, model);
        model.setSshKeyId(getLongOrNull(cursor, "ssh_key_id"));
        model.setBiometricKeyId(getLongOrNull(cursor, "biometric_key_id"));
        return model;
    }

    public java.util.List<IdentityDBModel> listItemsBySshKeyId(long sshKeyId) {
        return query("ssh_key_id = ? AND status != 2", String.valueOf(sshKeyId));
    }

    public int getItemsCountWhichNotDeleted() {
        return count("status != 2");
    }

    public int getVisibleItemsCountWhichNotDeleted() {
        // Counts like getItemsCountWhichNotDeleted but also needs is_visible = 1, the value
        // toContentValues writes for a visible identity.
        return count("status != 2 AND is_visible = 1");
    }

    /** The stored identity as the editors use it (with its key), or null for an unknown id. */
    public com.server.auditor.ssh.client.models.Identity getApplicationModel(long id) {
        IdentityDBModel model = getItemByLocalId(id);
        if (model == null) {
            return null;
        }
        // The key is looked up only when the identity links one, so an identity without a key is
        // built with a null key.
        com.server.auditor.ssh.client.database.models.SshKeyDBModel sshKey = model.getSshKeyId() == null ? null
                : app.di.RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(model.getSshKeyId());
        return new com.server.auditor.ssh.client.models.Identity(model.getTitle(), model.getUsername(), model.getPassword(),
                sshKey, model.getIdInDatabase(), model.isVisible(), model.getVaultKeyId());
    }

}
