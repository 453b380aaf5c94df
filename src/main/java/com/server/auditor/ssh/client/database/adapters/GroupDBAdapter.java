/*
 * Maps group_t rows to GroupDBModel and back, writing the shared sync columns plus the group's
 * parent, config links and mode strings. The two lookups below find a group's non-deleted children
 * and use that list to spot a duplicate title among siblings.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

/**
 * Reads and writes GroupDBModel rows of the group_t table.
 */
public class GroupDBAdapter extends DbAdapterAbstract<GroupDBModel> {

    public static final String TABLE = "group_t";

    public GroupDBAdapter() {
        super(TABLE);
    }

    @Override
    protected ContentValues toContentValues(GroupDBModel model) {
        ContentValues values = new ContentValues();
        putSyncableColumns(values, model);
        values.put("title", model.getTitle());
        values.put("parent_group_id", model.getParentGroupId());
        values.put("ssh_config_id", model.getSshConfigId());
        values.put("telnet_config_id", model.getTelnetConfigId());
        values.put("credentials_mode", model.getCredentialsMode());
        values.put("sharing_mode", model.getSharingMode());
        return values;
    }

    @Override
    protected GroupDBModel fromCursor(Cursor cursor) {
        // getLongOrNull returns nullable ids as null rather than 0, so a top-level group keeps a
        // null parent.
        GroupDBModel model = new GroupDBModel(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        readSyncableColumns(cursor, model);
        model.setParentGroupId(getLongOrNull(cursor, "parent_group_id"));
        model.setSshConfigId(getLongOrNull(cursor, "ssh_config_id"));
        model.setTelnetConfigId(getLongOrNull(cursor, "telnet_config_id"));
        model.setCredentialsMode(cursor.getString(cursor.getColumnIndexOrThrow("credentials_mode")));
        model.setSharingMode(cursor.getString(cursor.getColumnIndexOrThrow("sharing_mode")));
        return model;
    }

    /**
     * Groups whose parent is the given group; a null id gives the top-level groups.
     */
    public java.util.List<GroupDBModel> getItemsListByGroupId(Long groupId) {
        // In SQL, "= NULL" never matches, so top-level groups need IS NULL. Both branches skip
        // rows with status 2.
        if (groupId == null) {
            return getItemList("parent_group_id IS NULL AND status != 2");
        }
        return query("parent_group_id = ? AND status != 2", String.valueOf(groupId));
    }

    /**
     * Whether another group that is not deleted has the same title under the same parent.
     */
    public boolean checkOnRepeatInNotDeletedItems(GroupDBModel group) {
        for (GroupDBModel other : getItemsListByGroupId(group.getParentGroupId())) {
            // The group itself is skipped by its local id. Example: under parent 5, a stored
            // "prod" with id 3 makes a new, not yet stored "prod" a repeat, but checking group 3
            // itself is not a repeat. Objects.equals also counts two null titles as equal.
            if (other.getIdInDatabase() != group.getIdInDatabase()
                    && java.util.Objects.equals(other.getTitle(), group.getTitle())) {
                return true;
            }
        }
        return false;
    }

}
