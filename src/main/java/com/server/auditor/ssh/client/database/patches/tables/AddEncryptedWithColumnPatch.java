package com.server.auditor.ssh.client.database.patches.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.patches.AbsPatch;

/**
 * Gives every synced table the encrypted_with column (the local id of the vault key a row is
 * encrypted with), which MigrateOfIsSharedPatch needs on all of them.
 */
public final class AddEncryptedWithColumnPatch extends AbsPatch {

    private static final String[] TABLES = {
            "group_t", "hosts", "ssh_config", "telnet_config", "multi_key", "ssh_key", "certificate",
            "identity", "proxy", "package", "snippet", "port_forwarding", "chain_hosts", "known_hosts",
            "snippet_host", "tag_host", "tags", "shared_telnet_config_identity", "shared_ssh_config_identity",
            "ssh_config_identity", "telnet_config_identity"
    };

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        for (String table : TABLES) {
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN encrypted_with INTEGER DEFAULT NULL");
        }
    }
}
