/*
 * Opens the app's single local database file and builds it from a fixed base schema plus an
 * ordered list of patches. The schema version is derived from the patch count, so appending a
 * patch raises the version and makes SQLiteOpenHelper call onUpgrade on installed databases.
 * onCreate reuses that same upgrade loop, so a fresh database and an upgraded one run identical
 * patch code. getInstance hands every adapter the shared helper and rebuilds it only when the
 * application context object changes.
 */
package com.server.auditor.ssh.client.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.patches.AbsPatch;
import com.server.auditor.ssh.client.database.patches.MigrateOfIsSharedPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddBiometricKeyIdIdentityPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddEncryptedWithColumnPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddGroupHostCredentialsModeColumnPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddHostRelationToHistoryPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddIsBiometricKeyTablePatch;
import com.server.auditor.ssh.client.database.patches.tables.AddPackagesTablePatch;
import com.server.auditor.ssh.client.database.patches.tables.AddSharingModeFieldPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddSharingModeToHostFieldPatch;
import com.server.auditor.ssh.client.database.patches.tables.AddTimestampToHistoryPatch;
import com.server.auditor.ssh.client.database.patches.tables.CreateMultiKeyTable;

/**
 * The local database. Version 1 is the base schema below; each later version is one patch, so a
 * new database gets the base tables and then every patch, and an old one only the patches past
 * its version.
 */
public final class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper opens this file name in the app's database directory; changing it would
     * start an empty database beside the old one.
     */
    public static final String DATABASE_NAME = "ssh_client.db";

    /**
     * Column prefix shared by the synced tables: a local autoincrement _id, id_on_server
     * defaulting to -1, status defaulting to 1, and is_shared defaulting to 0. It ends in ", " so
     * that each table's own columns follow directly.
     */
    private static final String SYNC_COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "id_on_server INTEGER NOT NULL DEFAULT -1, status INTEGER NOT NULL DEFAULT 1, "
            + "updated_at DATETIME, is_shared BOOLEAN DEFAULT 0, ";

    /**
     * These are the version-1 tables, run in this order by onCreate. Some columns that later code
     * writes are missing here, such as encrypted_with from putSyncableColumns or credentials_mode
     * and sharing_mode on group_t, so those columns can only come from the patches.
     */
    private static final String[] BASE_SCHEMA = {
            "CREATE TABLE group_t(" + SYNC_COLUMNS + "title TEXT, parent_group_id INTEGER, "
                    + "ssh_config_id INTEGER, telnet_config_id INTEGER)",
            "CREATE TABLE hosts(" + SYNC_COLUMNS + "title TEXT, address TEXT, os_name TEXT, "
                    + "backspace_type TEXT, interaction_date TEXT, recent_connection_date TEXT, "
                    + "use_counter INTEGER NOT NULL DEFAULT 0, group_id INTEGER, ssh_config_id INTEGER, "
                    + "telnet_config_id INTEGER, local_config_id INTEGER)",
            "CREATE TABLE ssh_config(" + SYNC_COLUMNS + "port INTEGER, color_scheme TEXT, charset TEXT, "
                    + "use_mosh BOOLEAN, mosh_server_command TEXT, environment_variables TEXT, "
                    + "agent_forwarding BOOLEAN, proxy_id INTEGER, startup_snippet_id INTEGER, identity_id INTEGER)",
            "CREATE TABLE telnet_config(" + SYNC_COLUMNS + "port INTEGER, color_scheme TEXT, charset TEXT, identity_id INTEGER)",
            "CREATE TABLE local_config(_id INTEGER PRIMARY KEY AUTOINCREMENT, color_scheme TEXT, "
                    + "charset TEXT, local_shell_path TEXT, local_shell_argc TEXT, startup_snippet_id INTEGER)",
            "CREATE TABLE identity(" + SYNC_COLUMNS + "username TEXT, password TEXT, title TEXT, "
                    + "is_visible BOOLEAN DEFAULT 0, ssh_key_id INTEGER)",
            "CREATE TABLE ssh_key(" + SYNC_COLUMNS + "label TEXT, passphrase TEXT, private_key TEXT, "
                    + "public_key TEXT, key_type TEXT)",
            "CREATE TABLE certificate(" + SYNC_COLUMNS + "material TEXT, key_id INTEGER)",
            "CREATE TABLE proxy(" + SYNC_COLUMNS + "type TEXT, host TEXT, port INTEGER, identity_id INTEGER)",
            "CREATE TABLE ssh_config_identity(" + SYNC_COLUMNS + "ssh_config_id INTEGER NOT NULL, "
                    + "identity_id INTEGER NOT NULL)",
            "CREATE TABLE telnet_config_identity(" + SYNC_COLUMNS + "telnet_config_id INTEGER NOT NULL, "
                    + "identity_id INTEGER NOT NULL)",
            "CREATE TABLE shared_ssh_config_identity(" + SYNC_COLUMNS + "ssh_config_id INTEGER NOT NULL, "
                    + "identity_id INTEGER NOT NULL)",
            "CREATE TABLE shared_telnet_config_identity(" + SYNC_COLUMNS + "telnet_config_id INTEGER NOT NULL, "
                    + "identity_id INTEGER NOT NULL)",
            "CREATE TABLE snippet(" + SYNC_COLUMNS + "title TEXT, script TEXT, close_after_run BOOLEAN DEFAULT 0, "
                    + "package_id INTEGER, script_structure TEXT)",
            "CREATE TABLE snippet_host(" + SYNC_COLUMNS + "snippet_id INTEGER NOT NULL, host_id INTEGER NOT NULL)",
            "CREATE TABLE port_forwarding(" + SYNC_COLUMNS + "host_id INTEGER, type TEXT, bound_address TEXT, "
                    + "local_port INTEGER, hostname TEXT, remote_port INTEGER, label TEXT)",
            "CREATE TABLE known_hosts(" + SYNC_COLUMNS + "hostname TEXT, public_key TEXT)",
            "CREATE TABLE tags(" + SYNC_COLUMNS + "label TEXT)",
            "CREATE TABLE tag_host(" + SYNC_COLUMNS + "tag_id INTEGER NOT NULL, host_id INTEGER NOT NULL)",
            "CREATE TABLE chain_hosts(" + SYNC_COLUMNS + "ssh_config_id INTEGER NOT NULL, chaining_hosts TEXT)",
            "CREATE TABLE last_connection(" + SYNC_COLUMNS + "title TEXT, address TEXT, connection_type TEXT)",
            "CREATE TABLE last_connection_cache(" + SYNC_COLUMNS + "title TEXT, address TEXT, connection_type TEXT)",
            "CREATE TABLE table_update_state(table_name TEXT PRIMARY KEY, update_failed INTEGER NOT NULL)",
            "CREATE TABLE shortcuts_train(_id INTEGER PRIMARY KEY AUTOINCREMENT, keys TEXT, sort_position REAL)",
            "CREATE TABLE completion(_id INTEGER PRIMARY KEY AUTOINCREMENT, command TEXT)"
    };

    /**
     * In the order they were released; never reorder or remove one, only append.
     */
    private static final AbsPatch[] PATCHES = {
            new AddSharingModeFieldPatch(),
            new AddSharingModeToHostFieldPatch(),
            new AddGroupHostCredentialsModeColumnPatch(),
            new AddHostRelationToHistoryPatch(),
            new AddTimestampToHistoryPatch(),
            new AddPackagesTablePatch(),
            new CreateMultiKeyTable(),
            new AddIsBiometricKeyTablePatch(),
            new AddBiometricKeyIdIdentityPatch(),
            new AddEncryptedWithColumnPatch(),
            new MigrateOfIsSharedPatch()
    };

    /**
     * Eleven patches give version 12. Appending a patch raises the version by one, and that is
     * what makes SQLiteOpenHelper call onUpgrade for the new patch on installed databases.
     */
    public static final int DATABASE_VERSION = 1 + PATCHES.length;

    /**
     * The shared helper, guarded by getInstance's lock and replaced when the application context
     * object changes.
     */
    private static SQLiteHelper instance;

    /**
     * Handed, along with the database, to each patch's apply.
     */
    private final Context context;

    private SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * One helper per application instance.
     */
    public static synchronized SQLiteHelper getInstance() {
        Context appContext = TermiusApplication.getAppContext();
        // Compared by reference: a different application context object gets a new helper, while
        // every other call returns the cached one. synchronized keeps two threads from building
        // two helpers at once.
        if (instance == null || instance.context != appContext) {
            instance = new SQLiteHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : BASE_SCHEMA) {
            db.execSQL(statement);
        }
        // Reuses the upgrade loop from version 1, so a new database runs every patch in list
        // order, just as an install upgrading step by step through each version would.
        onUpgrade(db, 1, DATABASE_VERSION);
    }

    /**
     * Version v has had the first v - 1 patches.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Trace: an install at version 4 opening version 12 runs versions 4 through 11, that is
        // PATCHES[3] through PATCHES[10], in order. If oldVersion is not below newVersion, the
        // loop does nothing. SQLiteOpenHelper runs this inside one transaction, so a patch that
        // throws leaves the stored version where it was.
        for (int version = oldVersion; version < newVersion; version++) {
            PATCHES[version - 1].apply(db, context);
        }
    }
}
