/*
 * Lays out the add popup's menu as a vertical column: new host, new local (only when showNewLocal
 * is true), new group, a divider, and quick import. HostsAddPopupMenuContent is the Function2 that
 * the popup's Surface calls as its content. invoke unboxes the arguments and passes them to
 * composeMenuItems. Each item's click runs onDismiss and then that item's own callback through one
 * of the static dismissAnd helpers. The click lambdas are remembered and rebuilt only when
 * onDismiss or that item's callback changes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Holds the popup's callbacks and the showNewLocal flag as they were resolved by HostsAddPopup. A
 * new instance is made each time the popup content runs, and composeMenuItems reads the fields
 * once per composition.
 */
final class HostsAddPopupMenuContent implements Function2 {
    final Function0 onDismiss;
    final Function0 onNewHost;
    final boolean showNewLocal;
    final Function0 onNewLocal;
    final Function0 onNewGroup;
    final Function0 onQuickImport;

    HostsAddPopupMenuContent(Function0 onDismiss, Function0 onNewHost, boolean showNewLocal, Function0 onNewLocal, Function0 onNewGroup,
            Function0 onQuickImport) {
        this.onDismiss = onDismiss;
        this.onNewHost = onNewHost;
        this.showNewLocal = showNewLocal;
        this.onNewLocal = onNewLocal;
        this.onNewGroup = onNewGroup;
        this.onQuickImport = onQuickImport;
    }

    // Each menu item closes the popup before running its action
    private static final Unit dismissAndAddHost(Function0 onDismiss, Function0 onNewHost) {
        onDismiss.invoke();
        onNewHost.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndAddLocal(Function0 onDismiss, Function0 onNewLocal) {
        onDismiss.invoke();
        onNewLocal.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndAddGroup(Function0 onDismiss, Function0 onNewGroup) {
        onDismiss.invoke();
        onNewGroup.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit dismissAndQuickImport(Function0 onDismiss, Function0 onQuickImport) {
        onDismiss.invoke();
        onQuickImport.invoke();
        return Unit.INSTANCE;
    }

    /**
     * (changed & 3) == 2 means the call was not forced and the inputs are unchanged, so the whole
     * column is skipped.
     */
    public final void composeMenuItems(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2116443868, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddPopup.<anonymous>.<anonymous> (HostsAddPopup.kt:55)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = 10;
        // Items are spaced 10 apart vertically.
        Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
        androidx.compose.ui.Modifier fillWidth = bridges.FoundationLayoutBridges.wrapContentHeight$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null);
        float bottomPadding = spacing;
        // The column wraps its content height and gets 10 of top and bottom padding. Mask 5 leaves
        // start and end at their defaults.
        androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.padding$default(fillWidth, 0.0F, spacing, 0.0F, bottomPadding, 5, null);
        // Field values are copied to locals so the click lambdas capture the callbacks themselves,
        // not this object.
        Function0 onDismiss = this.onDismiss;
        Function0 onNewHost = this.onNewHost;
        boolean showNewLocal = this.showNewLocal;
        Function0 onNewLocal = this.onNewLocal;
        Function0 onNewGroup = this.onNewGroup;
        Function0 onQuickImport = this.onQuickImport;
        // The items are aligned to the start edge.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        // Emitting the column's node needs an applier, and invalidApplier throws otherwise.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new node is created on first composition and reused afterwards.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when inserting or when it differs from the value
        // remembered on the last pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        Painter newHostIcon = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_host, composer, 6);
        String newHostLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_host_menu_item, composer, 6);
        composer.startReplaceGroup(-1633490746);
        // The non-short-circuit | makes both changed calls run every time. Each call reads and
        // updates its own remembered slot, so skipping one would shift the slots that later reads
        // use.
        boolean newHostChanged = composer.changed(onDismiss) | composer.changed(onNewHost);
        Object newHostRemembered = composer.rememberedValue();
        if (newHostChanged || newHostRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            newHostRemembered = (Function0) () -> dismissAndAddHost(onDismiss, onNewHost);
            composer.updateRememberedValue(newHostRemembered);
        }
        Function0 newHostClick = (Function0) newHostRemembered;
        composer.endReplaceGroup();
        ui.compose.components.PopupMenuItems.PopupMenuItem(newHostIcon, null, newHostLabel, newHostClick, composer, 0, 2);
        // A replace group wraps the optional item, so toggling showNewLocal adds or removes its
        // slots as one unit without disturbing the items that follow.
        composer.startReplaceGroup(972477725);
        if (showNewLocal) {
            Painter newLocalIcon = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_local, composer, 6);
            String newLocalLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_local_menu_item, composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean newLocalChanged = composer.changed(onDismiss) | composer.changed(onNewLocal);
            Object newLocalRemembered = composer.rememberedValue();
            if (newLocalChanged || newLocalRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                newLocalRemembered = (Function0) () -> dismissAndAddLocal(onDismiss, onNewLocal);
                composer.updateRememberedValue(newLocalRemembered);
            }
            Function0 newLocalClick = (Function0) newLocalRemembered;
            composer.endReplaceGroup();
            ui.compose.components.PopupMenuItems.PopupMenuItem(newLocalIcon, null, newLocalLabel, newLocalClick, composer, 0, 2);
        }
        composer.endReplaceGroup();
        Painter newGroupIcon = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_group, composer, 6);
        String newGroupLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_group_menu_item, composer, 6);
        composer.startReplaceGroup(-1633490746);
        boolean newGroupChanged = composer.changed(onDismiss) | composer.changed(onNewGroup);
        Object newGroupRemembered = composer.rememberedValue();
        if (newGroupChanged || newGroupRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            newGroupRemembered = (Function0) () -> dismissAndAddGroup(onDismiss, onNewGroup);
            composer.updateRememberedValue(newGroupRemembered);
        }
        Function0 newGroupClick = (Function0) newGroupRemembered;
        composer.endReplaceGroup();
        ui.compose.components.PopupMenuItems.PopupMenuItem(newGroupIcon, null, newGroupLabel, newGroupClick, composer, 0, 2);
        // A divider separates the create entries from quick import.
        ui.compose.components.PopupMenuItems.PopupMenuDivider(composer, 0);
        Painter importIcon = PainterResources_androidKt.painterResource(R.drawable.ic_import, composer, 6);
        String importLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.fab_quick_import_label, composer, 6);
        composer.startReplaceGroup(-1633490746);
        boolean importChanged = composer.changed(onDismiss) | composer.changed(onQuickImport);
        Object importRemembered = composer.rememberedValue();
        if (importChanged || importRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            importRemembered = (Function0) () -> dismissAndQuickImport(onDismiss, onQuickImport);
            composer.updateRememberedValue(importRemembered);
        }
        Function0 importClick = (Function0) importRemembered;
        composer.endReplaceGroup();
        ui.compose.components.PopupMenuItems.PopupMenuItem(importIcon, null, importLabel, importClick, composer, 0, 2);
        // Closes the column node opened by startReusableNode. Every item above is a child of it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        composeMenuItems((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
