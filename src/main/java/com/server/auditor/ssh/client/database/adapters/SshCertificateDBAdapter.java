/*
 * Maps certificate rows, each the certificate material and the id of its SSH key plus the shared
 * sync columns, to SshCertificateDBModel and back. It adds a lookup by key and a count, both
 * skipping rows with status 2.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;

/**
 * Reads and writes SshCertificateDBModel rows of the certificate table.
 */
public class SshCertificateDBAdapter extends DbAdapterAbstract<SshCertificateDBModel> {

    public static final String TABLE = "certificate";

    public SshCertificateDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SshCertificateDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("material", model.getMaterial());
        values.put("key_id", model.getKeyId());
        return values;
    }

    @Override
    protected SshCertificateDBModel fromCursor(Cursor cursor) {
        // The model is built empty and every column comes from setters, so a certificate without a
        // key gets whatever getLongOrNull returns for its key id.
        SshCertificateDBModel model = new SshCertificateDBModel();
        readSyncableColumns(cursor, model);
        model.setMaterial(cursor.getString(cursor.getColumnIndexOrThrow("material")));
        model.setKeyId(getLongOrNull(cursor, "key_id"));
        return model;
    }

    public java.util.List<SshCertificateDBModel> getCertificatesBySshKeyId(long sshKeyId) {
        return query("key_id = ? AND status != 2", String.valueOf(sshKeyId));
    }

    public int getItemsCountWhichNotDeleted() {
        return count("status != 2");
    }

}
