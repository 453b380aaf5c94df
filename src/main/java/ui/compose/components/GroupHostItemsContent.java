/*
 * Renders one cell of the lazy grid for a single GroupHostItemData, chosen by its item type
 * string. The grid calls invoke with the item scope, the index into items, the composer and the
 * change flags. drawItem looks the item up by index and draws either a host-style cell or one of
 * four action shortcut cells. Each shortcut gets a remembered click object (LocalTerminalAction,
 * SftpConnectionAction, DiscoverDevicesAction or SerialDevicesAction). That object calls
 * onClickAction with the same type string, so the callback can tell which shortcut was tapped.
 */
package ui.compose.components;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.connections.ui.ConnectionsActionShortcutCell;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class GroupHostItemsContent implements Function4 {
    /**
     * Items of one section, read by index. The index passed to drawItem must be within its size.
     */
    final List items;
    final Function2<String, Long, Unit> onClickAction;
    /**
     * Highlight flag that only the serial-connect shortcut receives. GroupsAndHostsList fills it
     * from emptyListEditModeAllowed.
     */
    final boolean highlighted;

    public GroupHostItemsContent(List items, Function2<String, Long, Unit> onClickAction, boolean highlighted) {
        this.items = items;
        this.onClickAction = onClickAction;
        this.highlighted = highlighted;
    }

    public final void drawItem(LazyGridItemScope $this$items, int it, Composer $composer, int $changed) {
        // Builds the dirty flags. When the caller left a parameter's bits undetermined, the
        // composer compares the value. It records 4 (changed) or 2 (same) for the scope, and 32 or
        // 16 for the index.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed($this$items) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(it) ? 32 : 16;
        }
        // The body runs unless the bits under mask 147 equal exactly 146 (2, 16 and 128 set, force
        // bit 1 clear). shouldExecute receives the force bit separately. When execution is
        // refused, skipToGroupEnd keeps the previous output.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, $dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }

            // The cast means every element of items must be a GroupHostItemData, and the index
            // must be valid or List.get throws.
            GroupHostItemData groupHostItemData = (GroupHostItemData) this.items.get(it);
            // Wraps the whole cell in a replaceable group. If the same index later resolves to a
            // different kind of cell, its slots are replaced.
            $composer.startReplaceGroup(-1726851656);
            String itemType = groupHostItemData.getItemType();

            // Matching is exact and case-sensitive. A null item type makes the String switch throw
            // NullPointerException.
            switch (itemType) {

                // --- HOST / GROUP / HISTORY ---
                case "HOST_ITEM_TYPE":
                case "GROUP_ITEM_TYPE":
                case "HISTORY_ITEM_TYPE":
                case "HISTORY_HOST_ITEM_TYPE":
                    $composer.startReplaceGroup(-1726794059);
                    // All four host-like types share HostListItemCell. It gets the item and the
                    // raw onClickAction, not a wrapped shortcut action.
                    HostListItemCellKt.HostListItemCell(groupHostItemData, this.onClickAction, null, $composer, 0, 4);
                    $composer.endReplaceGroup();
                    break;

                // --- LOCAL TERMINAL ---
                case "LOCAL_TERMINAL_ACTION_ITEM_TYPE": {
                    $composer.startReplaceGroup(-1726528172);
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nes_connections_empty_connect_local, $composer, 6);
                    ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_hosts_new_local, $composer, 54);

                    $composer.startReplaceGroup(5004770);
                    // The click object is stored in the composition. It is rebuilt only when
                    // onClickAction differs from the last composition or nothing is stored yet, so
                    // the cell receives the same instance across recompositions.
                    boolean shouldInvalidate = $composer.changed(this.onClickAction);
                    Object onClick = $composer.rememberedValue();
                    if (shouldInvalidate || onClick == Composer.Companion.getEmpty()) {
                        onClick = new LocalTerminalAction(this.onClickAction);
                        $composer.updateRememberedValue(onClick);
                    }
                    $composer.endReplaceGroup();
                    // The highlight argument is false here. Only the serial shortcut reads the
                    // highlighted field.
                    ConnectionsActionShortcutCell.ActionShortcutCell(stringResource, icon, false, (Function0) onClick, null, $composer, 0, 20);
                    $composer.endReplaceGroup();
                    break;
                }

                // --- OPEN NEW SFTP ---
                case "OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE": {
                    $composer.startReplaceGroup(-1726005543);
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_sftp_connection, $composer, 6);
                    ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_file_folder, $composer, 54);

                    $composer.startReplaceGroup(5004770);
                    boolean shouldInvalidate = $composer.changed(this.onClickAction);
                    Object onClick = $composer.rememberedValue();
                    // Same remember pattern as the local-terminal branch, here holding an
                    // SftpConnectionAction.
                    if (shouldInvalidate || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SftpConnectionAction(this.onClickAction);
                        $composer.updateRememberedValue(onClick);
                    }
                    $composer.endReplaceGroup();
                    ConnectionsActionShortcutCell.ActionShortcutCell(stringResource, icon, false, (Function0) onClick, null, $composer, 0, 20);
                    $composer.endReplaceGroup();
                    break;
                }

                // --- DISCOVER DEVICES ---
                case "DISCOVER_DEVICES_ACTION_ITEM_TYPE": {
                    $composer.startReplaceGroup(-1725495004);
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nes_connections_empty_discover_local_devices, $composer, 6);
                    ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_discover_local_hosts, $composer, 54);

                    $composer.startReplaceGroup(5004770);
                    boolean shouldInvalidate = $composer.changed(this.onClickAction);
                    Object onClick = $composer.rememberedValue();
                    if (shouldInvalidate || onClick == Composer.Companion.getEmpty()) {
                        // Same remember pattern again, holding a DiscoverDevicesAction.
                        onClick = new DiscoverDevicesAction(this.onClickAction);
                        $composer.updateRememberedValue(onClick);
                    }
                    $composer.endReplaceGroup();
                    ConnectionsActionShortcutCell.ActionShortcutCell(stringResource, icon, false, (Function0) onClick, null, $composer, 0, 20);
                    $composer.endReplaceGroup();
                    break;
                }

                // --- SERIAL CONNECT ---
                case "SERIAL_DEVICES_ACTION_ITEM_TYPE": {
                    $composer.startReplaceGroup(-1724972499);
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nes_connections_empty_start_serial_connect, $composer, 6);
                    ImageVector icon = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_serial_connect, $composer, 54);

                    $composer.startReplaceGroup(5004770);
                    boolean shouldInvalidate = $composer.changed(this.onClickAction);
                    Object onClick = $composer.rememberedValue();
                    if (shouldInvalidate || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SerialDevicesAction(this.onClickAction);
                        $composer.updateRememberedValue(onClick);
                    }
                    $composer.endReplaceGroup();
                    // Unlike the other three shortcuts, this cell receives this.highlighted. It is
                    // therefore highlighted whenever emptyListEditModeAllowed was true for the
                    // list.
                    ConnectionsActionShortcutCell.ActionShortcutCell(stringResource, icon, this.highlighted, (Function0) onClick, null, $composer, 0, 16);
                    $composer.endReplaceGroup();
                    break;
                }

                // Unknown item types draw nothing. They still open and close a group, which keeps
                // the group start and end calls balanced.
                default:
                    $composer.startReplaceGroup(-1724443391);
                    $composer.endReplaceGroup();
                    break;
            }

            // Closes the outer group started before the switch. Every branch has already closed
            // its own inner group.
            $composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unboxes the index and flags from the generic arguments. A non-Number argument throws
        // ClassCastException.
        drawItem((LazyGridItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
