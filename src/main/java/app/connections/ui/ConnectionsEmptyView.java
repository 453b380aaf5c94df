/*
 * Lays out the empty state of the connections screen. A full-width Box centers a padded, rounded
 * panel Column that holds a title, a message and a stack of ConnectionsActionShortcutCell rows,
 * each wired to one callback. The rows run local connect, add host (only when isAddHostHidden is
 * false), SFTP, discover local devices and serial connect. EmptyViewBody follows the same Compose
 * convention as the cell: it merges changed and defaults into per-parameter flags, skips when
 * every input is unchanged, and otherwise opens a box node and then a column node, closing them in
 * reverse. recompose re-enters it from the registered restart scope.
 */
package app.connections.ui;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class ConnectionsEmptyView {

    /**
     * Each callback is forwarded to exactly one row. isSerialConnectAvailable becomes the serial
     * row's isPro flag, and isAddHostHidden removes the add-host row and its spacer.
     */
    public static final void EmptyViewBody(final Function0 onAddHostClick, final Function0 onLocalConnectClick, final Function0 onDiscoverLocalDevicesClick, final Function0 onStartSerialConnectClick, final Function0 onConnectViaSFTP, final boolean isSerialConnectAvailable, final boolean isAddHostHidden, Modifier modifier, Composer composer, final int changed, final int defaults) {
        // bit flags telling which arguments changed since the last composition
        int dirty = changed;
        // Opens the restart group closed by endRestartGroup; every path must reach that call.
        Composer current = composer.startRestartGroup(1545436695);
        // Fields: onAddHostClick 6, onLocalConnectClick 48, onDiscoverLocalDevicesClick 384,
        // onStartSerialConnectClick 3072, onConnectViaSFTP 24576, isSerialConnectAvailable 196608,
        // isAddHostHidden 1572864, modifier 12582912. A defaults bit marks a field static;
        // otherwise the Composer compares the value unless the caller already supplied the bits.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Callbacks are compared by instance identity, so passing a fresh lambda each time
            // marks it changed.
            dirty = changed | (current.changedInstance(onAddHostClick) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changedInstance(onLocalConnectClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changedInstance(onDiscoverLocalDevicesClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= current.changedInstance(onStartSerialConnectClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.changedInstance(onConnectViaSFTP) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            // Booleans are compared by value against the stored copy.
            dirty |= current.changed(isSerialConnectAvailable) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= current.changed(isAddHostHidden) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= current.changed(modifier) ? 8388608 : 4194304;
        }
        Modifier contentModifier = modifier;
        // 4793490 is the sum of each field's same bit (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288
        // + 4194304), and 4793491 adds bit 0. The body is skipped only when all eight fields are
        // same or static and no forced run is flagged.
        if ((4793491 & dirty) != 4793490 || !current.getSkipping()) {
            // Bit 128 of defaults means no modifier was passed, so the empty Modifier.Companion is
            // used.
            contentModifier = (defaults & 128) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1545436695, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsEmptyView (ConnectionsEmptyView.kt:39)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment boxAlignment = alignment.getTopCenter();
            Modifier boxModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(contentModifier, 0.0f, 1, null);
            // The box aligns its child to the top center and does not pass its minimum constraints
            // down.
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);

            // outer box layout node
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(current, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // Emitting a node needs an applier; invalidApplier throws when there is none.
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Creates the box node on first composition and reuses it afterwards; the setters
            // below then refresh its state.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(constructor);
            } else {
                current.useNode();
            }
            Composer updater = current;
            Function2 setMeasurePolicy = node.getSetMeasurePolicy();

            bridges.RuntimeBridges.set(updater, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = node.getSetResolvedCompositionLocals();

            bridges.RuntimeBridges.set(updater, localMap, setLocalMap);
            Function2 setKeyHash = node.getSetCompositeKeyHash();

            // The key hash is written to the node only on insert or when it changed.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            Function2 setModifier = node.getSetModifier();

            bridges.RuntimeBridges.set(updater, materializedModifier, setModifier);
            // The box scope supplies align, which centers the panel column inside the box.
            BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = alignment.getStart();
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(companion, 10);
            AppTheme appTheme = AppTheme.INSTANCE;
            // Order is outer padding 10, panel-colored background with 16 dp corners, wrapped
            // height, then inner padding 15. This leaves a 10 dp margin outside the panel and 15
            // dp of space inside it, around the rows.
            Modifier columnModifier = boxScope.align(bridges.FoundationLayoutBridges.padding(bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationBridges.background(paddedModifier, appTheme.getColors(current, 6).getPanelBackground(), bridges.FoundationShapeBridges.RoundedCornerShape(16)), null, false, 3, null), 15), alignment.getCenter());
            // The column stacks children from the top and aligns them to the start.
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, current, 54);

            // inner column layout node
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap columnLocalMap = current.getCurrentCompositionLocalMap();
            Modifier materializedColumnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(current, columnModifier);
            // The same node factory is reused for the second, nested layout node.
            Function0 columnConstructor = node.getConstructor();
            if (current.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(columnConstructor);
            } else {
                current.useNode();
            }
            Composer columnUpdater = current;
            Function2 setColumnMeasurePolicy = node.getSetMeasurePolicy();

            bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, setColumnMeasurePolicy);
            Function2 setColumnLocalMap = node.getSetResolvedCompositionLocals();

            bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, setColumnLocalMap);
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();

            // Same insert-or-changed check as for the box, against the column's own key hash.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                columnUpdater.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            Function2 setColumnModifier = node.getSetModifier();

            bridges.RuntimeBridges.set(columnUpdater, materializedColumnModifier, setColumnModifier);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.nes_connections_empty_title, current, 6);
            TextStyle titleStyle = appTheme.getTypography(current, 6).getTitle();

            // Flags 0 give Text no stability hints, so it compares the title itself.
            bridges.Material3Bridges.Text(title, null, appTheme.getColors(current, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, current, 0, 0, 131066);
            // Every item is followed by a fixed 10 dp gap except the last serial row.
            Modifier titleSpacer = bridges.FoundationLayoutBridges.height(companion, 10);

            SpacerKt.Spacer(titleSpacer, current, 6);
            String message = StringResources_androidKt.stringResource(R.string.nes_connections_empty_message, current, 6);
            TextStyle messageStyle = appTheme.getTypography(current, 6).getBody();

            bridges.Material3Bridges.Text(message, null, appTheme.getColors(current, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, current, 0, 0, 131066);
            Modifier messageSpacer = bridges.FoundationLayoutBridges.height(companion, 10);

            SpacerKt.Spacer(messageSpacer, current, 6);
            String connectLocalTitle = StringResources_androidKt.stringResource(R.string.nes_connections_empty_connect_local, current, 6);
            ImageVector.Companion vectors = ImageVector.Companion;
            ImageVector emptyViewAddHostImageVector = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_hosts_new_local, current, 54);
            // onLocalConnectClick's field (16/32) shifted left by 6 lands on the cell's
            // onActionClick field (1024/2048). Defaults 20 is 16 plus 4, so the null modifier
            // becomes Modifier.Companion and isPro is forced to false.
            ConnectionsActionShortcutCell.ActionShortcutCell(connectLocalTitle, emptyViewAddHostImageVector, false, onLocalConnectClick, null, current, (dirty << 6) & 7168, 20);
            Modifier connectLocalSpacer = bridges.FoundationLayoutBridges.height(companion, 10);

            SpacerKt.Spacer(connectLocalSpacer, current, 6);
            // The replace group lets the add-host row and its spacer be inserted or removed as a
            // unit when isAddHostHidden toggles.
            current.startReplaceGroup(-1178750839);
            if (!isAddHostHidden) {
                String addHostTitle = StringResources_androidKt.stringResource(R.string.nes_connections_empty_add_host, current, 6);
                ImageVector emptyViewAddHostImageVector2 = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_nav_hosts, current, 54);

                // onAddHostClick's field (2/4) shifted left by 9 becomes 1024/2048 in the cell's
                // onActionClick field.
                ConnectionsActionShortcutCell.ActionShortcutCell(addHostTitle, emptyViewAddHostImageVector2, false, onAddHostClick, null, current, (dirty << 9) & 7168, 20);
                Modifier addHostSpacer = bridges.FoundationLayoutBridges.height(companion, 10);

                SpacerKt.Spacer(addHostSpacer, current, 6);
            }
            current.endReplaceGroup();
            String connectSftpTitle = StringResources_androidKt.stringResource(R.string.sftp_tab_context_action_connect_sftp, current, 6);
            ImageVector emptyViewConnectSFTPImageVector = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_sftp_file_folder, current, 54);

            // onConnectViaSFTP's field (8192/16384) shifted right by 3 becomes 1024/2048.
            ConnectionsActionShortcutCell.ActionShortcutCell(connectSftpTitle, emptyViewConnectSFTPImageVector, false, onConnectViaSFTP, null, current, (dirty >> 3) & 7168, 20);
            Modifier connectSftpSpacer = bridges.FoundationLayoutBridges.height(companion, 10);

            SpacerKt.Spacer(connectSftpSpacer, current, 6);
            String discoverTitle = StringResources_androidKt.stringResource(R.string.nes_connections_empty_discover_local_devices, current, 6);
            ImageVector emptyViewDiscoverLocalDevicesImageVector = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_discover_local_hosts, current, 54);

            // onDiscoverLocalDevicesClick's field (128/256) shifted left by 3 becomes 1024/2048.
            ConnectionsActionShortcutCell.ActionShortcutCell(discoverTitle, emptyViewDiscoverLocalDevicesImageVector, false, onDiscoverLocalDevicesClick, null, current, (dirty << 3) & 7168, 20);
            Modifier discoverSpacer = bridges.FoundationLayoutBridges.height(companion, 10);

            SpacerKt.Spacer(discoverSpacer, current, 6);
            String serialTitle = StringResources_androidKt.stringResource(R.string.nes_connections_empty_start_serial_connect, current, 6);
            ImageVector emptyViewStartSerialConnectImageVector = VectorResources_androidKt.vectorResource(vectors, R.drawable.ic_serial_connect, current, 54);

            // onStartSerialConnectClick already sits at 3072, so dirty & 7168 passes it unshifted.
            // isSerialConnectAvailable (65536/131072) shifted right by 9 becomes 128/256 in the
            // cell's isPro field. Defaults 16 resets only the modifier, so the upgrade icon shows
            // whenever isSerialConnectAvailable is true.
            ConnectionsActionShortcutCell.ActionShortcutCell(serialTitle, emptyViewStartSerialConnectImageVector, isSerialConnectAvailable, onStartSerialConnectClick, null, current, ((dirty >> 9) & 896) | (dirty & 7168), 16);
            // Closes the column node first and then the box node, the reverse of their opening
            // order.
            current.endNode();
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previously composed panel is kept untouched.
            current.skipToGroupEnd();
        }
        // A null scope means no restart is needed, so no recompose lambda is registered.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Captures the modifier after the default was applied, so a restart reuses the
            // resolved value.
            final Modifier capturedModifier = contentModifier;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object restartComposer, Object restartFlags) {
                    return ConnectionsEmptyView.recompose(onAddHostClick, onLocalConnectClick, onDiscoverLocalDevicesClick, onStartSerialConnectClick, onConnectViaSFTP, isSerialConnectAvailable, isAddHostHidden, capturedModifier, changed, defaults, (Composer) restartComposer, ((Integer) restartFlags).intValue());
                }
            });
        }
    }

    private static final Unit recompose(Function0 onAddHostClick, Function0 onLocalConnectClick, Function0 onDiscoverLocalDevicesClick, Function0 onStartSerialConnectClick, Function0 onConnectViaSFTP, boolean isSerialConnectAvailable, boolean isAddHostHidden, Modifier modifier, int changed1, int changed2, Composer composer, int changed) {
        // Bit 0 in the changed flags forces the body to run, because (4793491 & dirty) can then
        // never equal 4793490.
        EmptyViewBody(onAddHostClick, onLocalConnectClick, onDiscoverLocalDevicesClick, onStartSerialConnectClick, onConnectViaSFTP, isSerialConnectAvailable, isAddHostHidden, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed1 | 1), changed2);
        return Unit.INSTANCE;
    }
}
