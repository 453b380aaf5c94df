/*
 * Turns Android menu entries into context action items and checks whether a list of context
 * actions holds an item with a given id.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class MenuUtilsKt {
    /**
     * Bit 4 of the mask marks the icon argument as omitted, so it is replaced by null before
     * delegating, whatever value the caller passed.
     */
    public static ContextAction.ContextActionItem findActionItem$default(Menu menu, int id, String text, Integer icon, int mask, Object marker) {
        if ((mask & 4) != 0) {
            icon = null;
        }
        return findActionItem(menu, id, text, icon);
    }

    public static final ContextAction.ContextActionItem findActionItem(Menu menu, int id, String text, Integer icon) {
        Intrinsics.checkNotNullParameter(menu, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        MenuItem item = menu.findItem(id);
        // Only visible menu items become action items
        if (item != null && item.isVisible()) {
            return new ContextAction.ContextActionItem(id, text, icon);
        }
        return null;
    }

    /**
     * Scans linearly and counts only ContextActionItem entries, so other ContextAction kinds never
     * match. An empty list returns false, and the first matching id returns true.
     */
    public static final boolean containsSelected(List<? extends ContextAction> list, int id) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        int index = 0;
        int size = list.size();
        while (index < size) {
            ContextAction item = list.get(index);
            index++;
            if (item instanceof ContextAction.ContextActionItem && ((ContextAction.ContextActionItem) item).getId() == id) {
                return true;
            }
        }
        return false;
    }
}
