/*
 * Extends Listener with an accept callback that receives a VaultRowItem.
 */
package app.ui.listener;

import app.vaults.ui.VaultRowItem;

public interface EventListener extends Listener {
    void accept(VaultRowItem event);
}
