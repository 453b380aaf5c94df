/*
 * Maps port_forwarding rows to RuleDBModel and back, with the rule's host stored in the hostname
 * column. It also builds the list items and the description text the rules screen shows.
 * getItemsForBaseAdapter marks each rule active by checking its local id against the ids of
 * running sessions. makeDescriptionString renders one rule as a single line and does not touch the
 * database.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.RuleDBModel;

/**
 * Reads and writes RuleDBModel rows of the port_forwarding table.
 */
public class PFRulesDBAdapter extends DbAdapterAbstract<RuleDBModel> {

    public static final String TABLE = "port_forwarding";

    public PFRulesDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(RuleDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("host_id", model.getHostId());
        values.put("type", model.getType());
        values.put("bound_address", model.getBoundAddress());
        values.put("local_port", model.getLocalPort());
        values.put("hostname", model.getHost());
        values.put("remote_port", model.getRemotePort());
        values.put("label", model.getLabel());
        return values;
    }

    @Override
    protected RuleDBModel fromCursor(Cursor cursor) {
        RuleDBModel model = new RuleDBModel(cursor.getLong(cursor.getColumnIndexOrThrow("host_id")), cursor.getString(cursor.getColumnIndexOrThrow("type")), cursor.getString(cursor.getColumnIndexOrThrow("bound_address")), cursor.getInt(cursor.getColumnIndexOrThrow("local_port")), cursor.getString(cursor.getColumnIndexOrThrow("hostname")), cursor.getInt(cursor.getColumnIndexOrThrow("remote_port")), cursor.getString(cursor.getColumnIndexOrThrow("label")));
        readSyncableColumns(cursor, model);
        return model;
    }

    /**
     * The rules not deleted, as the rules list shows them: a rule counts as active when its local
     * id is among the ids of the running forwarding sessions.
     */
    public java.util.List<com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem> getItemsForBaseAdapter(java.util.List<? extends Number> activeRuleIds) {
        java.util.Set<Long> active = new java.util.HashSet<>();
        // Each id is turned into a Long first, because Long.equals is false for an Integer even of
        // the same value, so ids passed as Integers would otherwise never match.
        for (Number id : activeRuleIds) {
            active.add(id.longValue());
        }
        java.util.List<com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem> items = new java.util.ArrayList<>();
        for (RuleDBModel rule : getItemListWhichNotDeleted()) {
            // Every rule is listed; the active set only decides the flag, and ids in it with no
            // matching rule are ignored.
            items.add(new com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem(rule, active.contains(rule.getIdInDatabase())));
        }
        return items;
    }


    /**
     * "bound:local -> host:remote" for local and remote rules, "bound:local" for a dynamic
     * (SOCKS) rule; an empty bound address is shown as 127.0.0.1.
     */
    public static String makeDescriptionString(String type, String boundAddress, int localPort, String host, int remotePort) {
        String bound = (boundAddress == null || boundAddress.isEmpty()) ? "127.0.0.1" : boundAddress;
        // The type strings must match exactly; any other type, null included, falls through to the
        // local form.
        if ("Dynamic Rule".equals(type)) {
            return bound + ":" + localPort;
        }
        if ("Remote Rule".equals(type)) {
            return host + ":" + remotePort + " \u2192 " + bound + ":" + localPort;
        }
        return bound + ":" + localPort + " \u2192 " + host + ":" + remotePort;
    }
}
