/*
 * Maps ssh_config rows to SshRemoteConfigDBModel and back: the port, terminal, mosh, agent
 * forwarding, proxy and startup snippet settings of one SSH configuration, plus the shared sync
 * columns. The two booleans are kept with three states. The lookups find the configs that point at
 * a given snippet or proxy, skipping rows with status 2.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

/**
 * Reads and writes SshRemoteConfigDBModel rows of the ssh_config table.
 */
public class SshConfigDBAdapter extends DbAdapterAbstract<SshRemoteConfigDBModel> {

    public static final String TABLE = "ssh_config";

    public SshConfigDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(SshRemoteConfigDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("port", model.getPort());
        values.put("color_scheme", model.getColorScheme());
        values.put("charset", model.getCharset());
        // An unset flag is written as NULL rather than 0, so false and not set stay different;
        // getBooleanOrNull in fromCursor reads them back.
        values.put("use_mosh", model.isUseMosh() == null ? null : (model.isUseMosh() ? 1 : 0));
        values.put("mosh_server_command", model.getMoshServerCommand());
        values.put("environment_variables", model.getEnvironmentVariables());
        values.put("agent_forwarding", model.isUseAgentForwarding() == null ? null : (model.isUseAgentForwarding() ? 1 : 0));
        values.put("proxy_id", model.getProxyId());
        values.put("startup_snippet_id", model.getStartupSnippetId());
        return values;
    }

    @Override
    protected SshRemoteConfigDBModel fromCursor(Cursor cursor) {
        SshRemoteConfigDBModel model = new SshRemoteConfigDBModel();
        readSyncableColumns(cursor, model);
        // The port, like the link ids below, is read through a null-aware helper, because the
        // Cursor contract leaves the plain getters' result for an SQL NULL to the implementation.
        model.setPort(getIntOrNull(cursor, "port"));
        model.setColorScheme(cursor.getString(cursor.getColumnIndexOrThrow("color_scheme")));
        model.setCharset(cursor.getString(cursor.getColumnIndexOrThrow("charset")));
        model.setUseMosh(getBooleanOrNull(cursor, "use_mosh"));
        model.setMoshServerCommand(cursor.getString(cursor.getColumnIndexOrThrow("mosh_server_command")));
        model.setEnvironmentVariables(cursor.getString(cursor.getColumnIndexOrThrow("environment_variables")));
        model.setUseAgentForwarding(getBooleanOrNull(cursor, "agent_forwarding"));
        model.setProxyId(getLongOrNull(cursor, "proxy_id"));
        model.setStartupSnippetId(getLongOrNull(cursor, "startup_snippet_id"));
        return model;
    }

    public java.util.List<SshRemoteConfigDBModel> getConfigsUseStartupSnippet(long snippetId) {
        return query("startup_snippet_id = ? AND status != 2", String.valueOf(snippetId));
    }

    public SshRemoteConfigDBModel getConfigByProxyId(long proxyId) {
        // Several configs may share a proxy; only the one that first picks from the result is
        // returned.
        return first(query("proxy_id = ? AND status != 2", String.valueOf(proxyId)));
    }

}
