/*
 * Click handler for the discover-devices shortcut cell. Invoking it passes the
 * DISCOVER_DEVICES_ACTION_ITEM_TYPE string and id 0 to the shared onClickAction callback, then
 * returns Unit.
 */
package ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DiscoverDevicesAction implements Function0 {
    final Function2<String, Long, Unit> onClickAction;

    DiscoverDevicesAction(Function2<String, Long, Unit> onClickAction) {
        this.onClickAction = onClickAction;
    }

    public final void onClick() {
        this.onClickAction.invoke("DISCOVER_DEVICES_ACTION_ITEM_TYPE", 0L);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
