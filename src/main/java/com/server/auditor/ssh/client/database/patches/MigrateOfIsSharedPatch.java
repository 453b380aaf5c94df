/*
 * Sets encrypted_with to -2048 on shared rows that have no value yet, in each listed table, when
 * apply runs. Every listed table, including package and multi_key, must already exist and have
 * both is_shared and encrypted_with columns.
 */
package com.server.auditor.ssh.client.database.patches;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.text.StringsKt;

public final class MigrateOfIsSharedPatch extends AbsPatch {

    /**
     * Tables are visited in this order, and execSQL throws at the first one missing a column, so
     * the tables after it are not updated.
     */
    private static final String tableNamesArray[] = {
            "group_t",
            "hosts",
            "ssh_config",
            "telnet_config",
            "multi_key",
            "ssh_key",
            "certificate",
            "identity",
            "proxy",
            "package",
            "snippet",
            "port_forwarding",
            "chain_hosts",
            "known_hosts",
            "snippet_host",
            "tag_host",
            "tags",
            "shared_telnet_config_identity",
            "shared_ssh_config_identity"
    };

    // Marks shared rows that have no encryption marker yet so they are synced again.
    private void markEntitiesToReSync(SQLiteDatabase database) {
        for (String tableName : tableNamesArray) {
            // A row with is_shared 1 and a NULL encrypted_with gets -2048. Rows with is_shared 0
            // or NULL, or with any existing value, stay unchanged, so a second run changes
            // nothing.
            database.execSQL(StringsKt.trimMargin("\n" + "                UPDATE " + tableName + " SET encrypted_with = -2048 " +
                            "WHERE is_shared = 1 AND encrypted_with IS NULL\n" + "                ", "|"
            ));
        }
    }

    @Override
    public void apply(SQLiteDatabase db, Context ct) {
        markEntitiesToReSync(db);
    }
}
