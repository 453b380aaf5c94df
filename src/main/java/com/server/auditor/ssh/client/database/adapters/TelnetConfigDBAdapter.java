/*
 * Maps Telnet config rows of telnet_config to models and back. Port, color scheme and charset are
 * stored beside the shared syncable columns. Reading creates an empty model, fills its syncable
 * fields first and then the three Telnet columns.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;

/**
 * Reads and writes TelnetRemoteConfigDBModel rows of the telnet_config table.
 */
public class TelnetConfigDBAdapter extends DbAdapterAbstract<TelnetRemoteConfigDBModel> {

    public static final String TABLE = "telnet_config";

    public TelnetConfigDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(TelnetRemoteConfigDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("port", model.getPort());
        values.put("color_scheme", model.getColorScheme());
        values.put("charset", model.getCharset());
        return values;
    }

    @Override
    protected TelnetRemoteConfigDBModel fromCursor(Cursor cursor) {
        // The model takes no constructor arguments, so every stored field is set afterwards. A
        // column added to toContentValues needs a matching read here.
        TelnetRemoteConfigDBModel model = new TelnetRemoteConfigDBModel();
        readSyncableColumns(cursor, model);
        // Port goes through the shared getIntOrNull helper, while the two text columns are read
        // straight from the cursor.
        model.setPort(getIntOrNull(cursor, "port"));
        model.setColorScheme(cursor.getString(cursor.getColumnIndexOrThrow("color_scheme")));
        model.setCharset(cursor.getString(cursor.getColumnIndexOrThrow("charset")));
        return model;
    }

}
