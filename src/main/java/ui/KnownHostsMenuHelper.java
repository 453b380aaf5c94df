/*
 * Turns the inflated known-hosts menu into context actions in a fixed order: move to vault, add
 * host, then remove. Each entry is looked up by its menu id, together with its string label and
 * icon, and added only when the lookup returns an item. Actions the given menu lacks are left out,
 * so the list can be empty.
 */
package ui;

import android.content.Context;
import android.view.Menu;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction;
import com.server.auditor.ssh.client.navigation.ui.compose.MenuUtilsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class KnownHostsMenuHelper {
    /**
     * A Context is needed to resolve the three labels, and each call returns a new list.
     */
    public static final List buildMenuActions(Context context, Menu menu) {
        ArrayList outActions = new ArrayList();
        int i = R.id.move_to_vault;
        String string = context.getString(R.string.move_to_vault_option);
        ContextAction.ContextActionItem contextActionItemFindActionItem = MenuUtilsKt.findActionItem(menu, i, string, R.drawable.ic_move_to_vault);
        if (contextActionItemFindActionItem != null) {
            outActions.add(contextActionItemFindActionItem);
        }
        int i2 = R.id.add_to_host;
        String string2 = context.getString(R.string.add_host);
        ContextAction.ContextActionItem contextActionItemFindActionItem2 = MenuUtilsKt.findActionItem(menu, i2, string2, R.drawable.ic_add_menu_white);
        if (contextActionItemFindActionItem2 != null) {
            outActions.add(contextActionItemFindActionItem2);
        }
        int i3 = R.id.delete;
        String string3 = context.getString(R.string.remove);
        ContextAction.ContextActionItem contextActionItemFindActionItem3 = MenuUtilsKt.findActionItem(menu, i3, string3, R.drawable.ic_remove);
        if (contextActionItemFindActionItem3 != null) {
            outActions.add(contextActionItemFindActionItem3);
        }
        return outActions;
    }
}
