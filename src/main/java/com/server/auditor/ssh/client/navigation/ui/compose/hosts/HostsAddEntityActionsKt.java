/*
 * Shows the hosts screen's "add" choices: a modal bottom sheet when navigationSuiteType equals the
 * navigation-bar type, otherwise HostsAddPopup placed from a pixel offset. hostsAddEntityActions
 * builds remembered callbacks for new host, new local host and new group. Each callback takes the
 * first entry of groupItems as the group id, logs analytics for hosts and groups, and passes an
 * edit route to onNavigateDetailPaneTo. It hands these callbacks, plus the dismiss and
 * quick-import callbacks, to the chosen surface. Both composables record changed arguments in a
 * $dirty bit field and skip work when nothing changed. Each then registers a restart lambda that
 * reaches itself again through its recompose* and restart* helpers.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import ui.compose.components.BottomSheetItemKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Every member is static, so the class holds no instance state; it only groups the composables and
 * their helpers.
 */
public abstract class HostsAddEntityActionsKt {

    /**
     * Public hook called from the restart lambda that hostsAddEntityActions registers; it forwards
     * the captured arguments and the original $changed to restartHostsAddEntityActions.
     */
    public static Unit recomposeHostsAddEntityActions(String navigationSuiteType, Function0 onDismissAddEntityClick,
            kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, boolean showNewLocal, Function0 onQuickImportClick, List groupItems,
            androidx.compose.foundation.layout.PaddingValues innerPaddings, int $changed, Composer composer, int changed) {
        return restartHostsAddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNavigateDetailPaneTo,
                showNewLocal, onQuickImportClick, groupItems, innerPaddings, $changed, composer, changed);
    }

    /**
     * Restart hook registered by hostsAddBottomSheet; it forwards both the original $changed and
     * $default, so the same parameters are again filled from defaults on the restarted call.
     */
    public static Unit recomposeHostsAddBottomSheet(Function0 onDismissRequest, boolean showNewLocal, SheetState sheetState,
            Function0 onNewHostClick, Function0 onNewLocalHostClick, Function0 onNewGroupClick, Function0 onQuickImportClick, int $changed,
            int $default, Composer composer, int changed) {
        return restartHostsAddBottomSheet(onDismissRequest, showNewLocal, sheetState, onNewHostClick,
                onNewLocalHostClick, onNewGroupClick, onQuickImportClick, $changed, $default, composer, changed);
    }

    /**
     * Picks the surface from navigationSuiteType and wires the callbacks into it. The caller packs
     * per-argument change info into $changed, three bits per parameter in declaration order,
     * starting at bit 1: slot 0 is navigationSuiteType (bits 1-3), slot 1 is
     * onDismissAddEntityClick (bits 4-6), and so on up to innerPaddings (bits 19-21).
     */
    public static final void hostsAddEntityActions(
            final String navigationSuiteType,
            final Function0 onDismissAddEntityClick,
            final kotlin.jvm.functions.Function1 onNavigateDetailPaneTo,
            final boolean showNewLocal,
            final Function0 onQuickImportClick,
            final List<GroupListItem> groupItems,
            final androidx.compose.foundation.layout.PaddingValues innerPaddings,
            Composer $composer,
            final int $changed
    ) {
        // $dirty starts as the caller's flags and gains a "same" or "changed" bit for every slot
        // the caller left undecided.
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(onNavigateDetailPaneTo, "onNavigateDetailPaneTo");
        Intrinsics.checkNotNullParameter(onQuickImportClick, "onQuickImportClick");
        Intrinsics.checkNotNullParameter(groupItems, "groupItems");
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // Opens a restart group under a fixed key; it must be closed by endRestartGroup below on
        // both the skip path and the full path.
        Composer $composer2 = $composer.startRestartGroup(2038780782);
        // A slot whose bits are still 0 is resolved here: for example, if navigationSuiteType
        // differs from the stored value, 4 is set, otherwise 2; the callbacks and the list are
        // compared with changedInstance, the rest with changed.
        if ((6 & $changed) == 0) $dirty = ($composer2.changed(navigationSuiteType) ? 4 : 2) | $changed;
        if ((48 & $changed) == 0) $dirty |= $composer2.changedInstance(onDismissAddEntityClick) ? 32 : 16;
        if ((384 & $changed) == 0) $dirty |= $composer2.changedInstance(onNavigateDetailPaneTo) ? 256 : 128;
        if ((3072 & $changed) == 0) $dirty |= $composer2.changed(showNewLocal) ? 2048 : 1024;
        if ((24576 & $changed) == 0) $dirty |= $composer2.changedInstance(onQuickImportClick) ? 16384 : 8192;
        if ((196608 & $changed) == 0) $dirty |= $composer2.changedInstance(groupItems) ? 131072 : 65536;
        if ((1572864 & $changed) == 0) $dirty |= $composer2.changed(innerPaddings) ? 1048576 : 524288;
        // 599186 is the sum of every slot's "same" bit (2+16+128+1024+8192+65536+524288), and the
        // mask 599187 also tests bit 0. So the body is skipped only when all seven arguments are
        // unchanged, bit 0 is clear and the composer allows skipping.
        if ((599187 & $dirty) == 599186 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(2038780782, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddEntityActions (HostsAddEntityActions.kt:43)");
            // Density is read on both branches, but only the popup branch uses it, to turn fixed
            // sizes and the bottom padding into pixels.
            androidx.compose.ui.unit.Density density = $composer2.consume(CompositionLocalsKt.getLocalDensity());
            // Bottom sheet for this navigation suite type, popup menu otherwise.
            if (bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationBar())) {
                // Each branch runs inside its own replace group with a distinct key, so switching
                // surfaces drops the other branch's remembered lambdas instead of reusing them in
                // the wrong slots.
                $composer2.startReplaceGroup(-2108708124);
                Function0 navigateNewHost, navigateNewLocal, navigateNewGroup;
                {
                    $composer2.startReplaceGroup(-1633490746);
                    // The remembered lambda is rebuilt when the onNavigateDetailPaneTo slot (bits
                    // 7-9, mask 896) equals 256, which means it changed, or when groupItems is a
                    // different instance. Otherwise the earlier lambda, with its earlier captures,
                    // is reused.
                    boolean invalid$iv = ((896 & $dirty) == 256) | $composer2.changedInstance(groupItems);
                    Object it = $composer2.rememberedValue();
                    if (invalid$iv || it == Composer.Companion.getEmpty()) {
                        it = (Function0) () -> navigateToNewHostCompact(onNavigateDetailPaneTo, groupItems);
                        $composer2.updateRememberedValue(it);
                    }

                    navigateNewHost = (Function0) it;
                    $composer2.endReplaceGroup();
                }
                {
                    $composer2.startReplaceGroup(-1633490746);
                    boolean invalid$iv2 = ((896 & $dirty) == 256) | $composer2.changedInstance(groupItems);
                    Object it2 = $composer2.rememberedValue();
                    if (invalid$iv2 || it2 == Composer.Companion.getEmpty()) {
                        it2 = (Function0) () -> navigateToNewLocalHostCompact(onNavigateDetailPaneTo, groupItems);
                        $composer2.updateRememberedValue(it2);
                    }

                    navigateNewLocal = (Function0) it2;
                    $composer2.endReplaceGroup();
                }
                {
                    $composer2.startReplaceGroup(-1633490746);
                    boolean invalid$iv3 = ((896 & $dirty) == 256) | $composer2.changedInstance(groupItems);
                    Object it3 = $composer2.rememberedValue();
                    if (invalid$iv3 || it3 == Composer.Companion.getEmpty()) {
                        it3 = (Function0) () -> navigateToNewGroupCompact(onNavigateDetailPaneTo, groupItems);
                        $composer2.updateRememberedValue(it3);
                    }

                    navigateNewGroup = (Function0) it3;
                    $composer2.endReplaceGroup();
                }
                // Remaps this composable's flag slots to the bottom sheet's layout.
                // onDismissAddEntityClick moves from bits 4-6 down to bits 1-3, and showNewLocal
                // moves from bits 10-12 to bits 4-6. onQuickImportClick moves from bits 13-15 up
                // to bits 19-21. The trailing 4 marks sheetState as defaulted, so the null passed
                // for it is replaced by a remembered sheet state.
                hostsAddBottomSheet(onDismissAddEntityClick, showNewLocal, null, navigateNewHost, navigateNewLocal, navigateNewGroup, onQuickImportClick, $composer2, $dirty >> 3 & 0xe | $dirty >> 6 & 0x70 | $dirty << 6 & 0x380000, 4);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-2107535456);
                // Packs two 32-bit offsets into one long: the negated pixel value for 20 goes in
                // the high half. The negated pixel value for 80, minus the rounded bottom padding,
                // goes in the low half. Example: 40 and 160 pixels with a 32-pixel bottom padding
                // give x = -40 and y = -192. The 0xffffffffL mask keeps the negative y from
                // filling the high half with sign bits.
                long menuPositionDp = ((long) -(int) bridges.UiUnitBridges.toPx(density, 20) << 32
                        | -(int) bridges.UiUnitBridges.toPx(density, 80) - bridges.UiUnitBridges.roundToPx(density, bridges.FoundationLayoutBridges.calculateBottomPadding(innerPaddings)) & 0xffffffffL);
                Function0 navigateNewHost2, navigateNewLocal2, navigateNewGroup2;
                {
                    $composer2.startReplaceGroup(-1633490746);
                    boolean invalid$iv4 = ((896 & $dirty) == 256) | $composer2.changedInstance(groupItems);
                    Object it4 = $composer2.rememberedValue();
                    if (invalid$iv4 || it4 == Composer.Companion.getEmpty()) {
                        it4 = (Function0) () -> navigateToNewHostWide(onNavigateDetailPaneTo, groupItems);
                        $composer2.updateRememberedValue(it4);
                    }

                    navigateNewHost2 = (Function0) it4;
                    $composer2.endReplaceGroup();
                }
                {
                    $composer2.startReplaceGroup(-1633490746);
                    boolean invalid$iv5 = ((896 & $dirty) == 256) | $composer2.changedInstance(groupItems);
                    Object it5 = $composer2.rememberedValue();
                    if (invalid$iv5 || it5 == Composer.Companion.getEmpty()) {
                        it5 = (Function0) () -> navigateToNewLocalHostWide(onNavigateDetailPaneTo, groupItems);
                        $composer2.updateRememberedValue(it5);
                    }

                    navigateNewLocal2 = (Function0) it5;
                    $composer2.endReplaceGroup();
                }
                {
                    $composer2.startReplaceGroup(-1633490746);
                    // Same invalidation rule as the other remembered lambdas, with the two tests
                    // evaluated in the opposite order; the outcome does not change.
                    boolean invalid$iv6 = (896 & $dirty) == 256;
                    boolean invalid$iv7 = $composer2.changedInstance(groupItems) | invalid$iv6;
                    Object it6 = $composer2.rememberedValue();
                    if (invalid$iv7 || it6 == Composer.Companion.getEmpty()) {
                        it6 = (Function0) () -> navigateToNewGroupWide(onNavigateDetailPaneTo, groupItems);
                        $composer2.updateRememberedValue(it6);
                    }

                    navigateNewGroup2 = (Function0) it6;
                    $composer2.endReplaceGroup();
                }
                // Flags are remapped for the popup's parameter order. showNewLocal moves to slot 1
                // (bits 4-6), onDismissAddEntityClick to slot 2 (bits 7-9), and onQuickImportClick
                // to slot 6 (bits 19-21). Slot 0, the packed position, is passed with no change
                // information.
                HostsAddPopupKt.HostsAddPopup(menuPositionDp, showNewLocal, onDismissAddEntityClick, navigateNewHost2, navigateNewLocal2, navigateNewGroup2, onQuickImportClick, $composer2, $dirty << 6 & 0x380000 | ($dirty >> 6 & 0x70 | $dirty << 3 & 0x380), 0);
                $composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }

        // endRestartGroup returns null when nothing read during this pass can trigger a restart,
        // in which case no restart lambda is registered.
        ScopeUpdateScope $composer3 = $composer2.endRestartGroup();

        // The restart lambda captures the current arguments and the original $changed;
        // restartHostsAddEntityActions later adds bit 0 to those flags.
        if ($composer3 != null)
            $composer3.updateScope((composer, changed) -> recomposeHostsAddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNavigateDetailPaneTo, showNewLocal, onQuickImportClick, groupItems, innerPaddings, $changed, composer, changed));
    }

    /**
     * Logs a host creation with the hosts-screen origin, then opens the host editor route. The
     * group argument is the id of the first item in the list, or null when the list is empty, so
     * the new host is tied to that leading group if one exists.
     */
    private static final Unit navigateToNewHostCompact(kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, List list) {
        Analytics.getInstance().logHostCreation(Avo.HostCreationOrigin.HOSTS_SCREEN);
        GroupListItem groupListItem = (GroupListItem) kotlin.collections.CollectionsKt.firstOrNull(list);
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditHostRoute(null, groupListItem != null ? groupListItem.getId() : null,
                null, new NsdSearchResultWrapper(null), false, com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant.HOSTS_SCREEN));
        return Unit.INSTANCE;
    }

    /**
     * Opens the local host editor with the first group's id, or null for an empty list; unlike the
     * host and group paths, nothing is logged to analytics.
     */
    private static final Unit navigateToNewLocalHostCompact(kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, List list) {
        GroupListItem groupListItem = (GroupListItem) kotlin.collections.CollectionsKt.firstOrNull(list);
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditLocalHostRoute(null,
                groupListItem != null ? groupListItem.getId() : null));
        return Unit.INSTANCE;
    }

    /**
     * Logs a group creation, then opens the group editor with the first list item's id as the
     * group argument, or null when the list is empty.
     */
    private static final Unit navigateToNewGroupCompact(kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, List list) {
        Analytics.getInstance().logGroupCreation();
        GroupListItem groupListItem = (GroupListItem) kotlin.collections.CollectionsKt.firstOrNull(list);
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditGroupRoute(null, groupListItem != null ? groupListItem.getId() : null));
        return Unit.INSTANCE;
    }

    /**
     * Used by the popup branch; it builds the same host route and logs the same event as
     * navigateToNewHostCompact.
     */
    private static final Unit navigateToNewHostWide(kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, List list) {
        Analytics.getInstance().logHostCreation(Avo.HostCreationOrigin.HOSTS_SCREEN);
        GroupListItem groupListItem = (GroupListItem) kotlin.collections.CollectionsKt.firstOrNull(list);
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditHostRoute(null, groupListItem != null ? groupListItem.getId() : null,
                null, new NsdSearchResultWrapper(null), false, com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant.HOSTS_SCREEN));
        return Unit.INSTANCE;
    }

    /**
     * Popup-branch counterpart of navigateToNewLocalHostCompact, with the same route and no
     * analytics call.
     */
    private static final Unit navigateToNewLocalHostWide(kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, List list) {
        GroupListItem groupListItem = (GroupListItem) kotlin.collections.CollectionsKt.firstOrNull(list);
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditLocalHostRoute(null,
                groupListItem != null ? groupListItem.getId() : null));
        return Unit.INSTANCE;
    }

    /**
     * Popup-branch counterpart of navigateToNewGroupCompact, with the same analytics call and
     * route.
     */
    private static final Unit navigateToNewGroupWide(kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, List list) {
        Analytics.getInstance().logGroupCreation();
        GroupListItem groupListItem = (GroupListItem) kotlin.collections.CollectionsKt.firstOrNull(list);
        onNavigateDetailPaneTo.invoke(new HostsNavGraphRoute.EditGroupRoute(null, groupListItem != null ? groupListItem.getId() : null));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the composable with bit 0 added to the original flags. This blocks the skip test,
     * which requires bit 0 clear, so the restarted pass always runs the body.
     */
    private static final Unit restartHostsAddEntityActions(String navigationSuiteType, Function0 onDismissAddEntityClick,
            kotlin.jvm.functions.Function1 onNavigateDetailPaneTo, boolean showNewLocal, Function0 onQuickImportClick, List groupItems,
            androidx.compose.foundation.layout.PaddingValues innerPaddings, int $changed, Composer composer, int changed) {
        hostsAddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNavigateDetailPaneTo, showNewLocal,
                onQuickImportClick, groupItems, innerPaddings, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Modal sheet listing the add actions. $default has one bit per parameter in order (1 for
     * onDismissRequest up to 64 for onQuickImportClick); a set bit means the caller's value is
     * replaced by a default. Only onDismissRequest is checked for null.
     */
    public static final void hostsAddBottomSheet(
            final Function0 onDismissRequest,
            boolean showNewLocal,
            SheetState sheetState,
            Function0 onNewHostClick,
            Function0 onNewLocalHostClick,
            Function0 onNewGroupClick,
            Function0 onQuickImportClick,
            Composer $composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(-1215505024);
        // A defaulted parameter gets its whole slot forced to "same" (6 = bits 1-2), since its
        // value comes from this function and not from the caller.
        if ((1 & $default) != 0) $dirty |= 6;
        else if ((6 & $changed) == 0) $dirty |= $composer2.changedInstance(onDismissRequest) ? 4 : 2;
        if ((2 & $default) != 0) $dirty |= 48;
        else if ((48 & $changed) == 0) $dirty |= $composer2.changed(showNewLocal) ? 32 : 16;
        // sheetState is compared only when the caller supplied it; a defaulted one is marked
        // "same" (128) here and its slot is cleared again once the default is created.
        if ((384 & $changed) == 0) $dirty |= ((4 & $default) == 0 && $composer2.changed(sheetState)) ? 256 : 128;
        if ((8 & $default) != 0) $dirty |= 3072;
        else if ((3072 & $changed) == 0) $dirty |= $composer2.changedInstance(onNewHostClick) ? 2048 : 1024;
        if ((16 & $default) != 0) $dirty |= 24576;
        else if ((24576 & $changed) == 0) $dirty |= $composer2.changedInstance(onNewLocalHostClick) ? 16384 : 8192;
        if ((32 & $default) != 0) $dirty |= 196608;
        else if ((196608 & $changed) == 0) $dirty |= $composer2.changedInstance(onNewGroupClick) ? 131072 : 65536;
        if ((64 & $default) != 0) $dirty |= 1572864;
        else if ((1572864 & $changed) == 0) $dirty |= $composer2.changedInstance(onQuickImportClick) ? 1048576 : 524288;
        // Same skip rule as hostsAddEntityActions: every slot must report "same", bit 0 must be
        // clear and the composer must allow skipping.
        if ((599187 & $dirty) == 599186 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Default values are computed inside a defaults group, so a restarted pass can skip
            // past them and keep the values from the earlier pass.
            $composer2.startDefaults();
            // Defaults are recomputed on a normal call (bit 0 clear) or when the composer reports
            // them invalid. Example: a restart call carries bit 0, so unless defaults are invalid,
            // the else branch keeps the stored ones.
            if ((1 & $changed) == 0 || $composer2.getDefaultsInvalid()) {
                if ((2 & $default) != 0) showNewLocal = true;
                if ((4 & $default) != 0) {
                    // The default sheet state is remembered by the modal bottom sheet library,
                    // with true passed as its first argument (skip the partially expanded state).
                    sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer2, 6, 2);
                    // -897 is ~896, which clears bits 7-9, so the sheetState slot no longer claims
                    // "same" for a value created during this pass.
                    $dirty &= -897;
                }
                // Each default callback is remembered once per slot and does nothing when invoked.
                // Because the key does not depend on inputs, the same instance survives later
                // passes.
                if ((8 & $default) != 0) {
                    $composer2.startReplaceGroup(1849434622);
                    Object value$iv = $composer2.rememberedValue();
                    if (value$iv == Composer.Companion.getEmpty()) {
                        value$iv = (Function0) () -> defaultOnNewHostClick();
                        $composer2.updateRememberedValue(value$iv);
                    }

                    onNewHostClick = (Function0) value$iv;
                    $composer2.endReplaceGroup();
                }
                if ((16 & $default) != 0) {
                    $composer2.startReplaceGroup(1849434622);
                    Object value$iv2 = $composer2.rememberedValue();
                    if (value$iv2 == Composer.Companion.getEmpty()) {
                        value$iv2 = (Function0) () -> defaultOnNewLocalHostClick();
                        $composer2.updateRememberedValue(value$iv2);
                    }

                    onNewLocalHostClick = (Function0) value$iv2;
                    $composer2.endReplaceGroup();
                }
                if ((32 & $default) != 0) {
                    $composer2.startReplaceGroup(1849434622);
                    Object value$iv3 = $composer2.rememberedValue();
                    if (value$iv3 == Composer.Companion.getEmpty()) {
                        value$iv3 = (Function0) () -> defaultOnNewGroupClick();
                        $composer2.updateRememberedValue(value$iv3);
                    }

                    onNewGroupClick = (Function0) value$iv3;
                    $composer2.endReplaceGroup();
                }
                if ((64 & $default) != 0) {
                    $composer2.startReplaceGroup(1849434622);
                    Object value$iv4 = $composer2.rememberedValue();
                    if (value$iv4 == Composer.Companion.getEmpty()) {
                        value$iv4 = (Function0) () -> defaultOnQuickImportClick();
                        $composer2.updateRememberedValue(value$iv4);
                    }

                    onQuickImportClick = (Function0) value$iv4;
                    $composer2.endReplaceGroup();
                }
            } else {
                // On a restart with valid defaults, the stored defaults group is skipped; the
                // sheetState slot is still cleared so the flag bits match a normal pass.
                $composer2.skipToGroupEnd();
                if ((4 & $default) != 0) $dirty &= -897;
            }
            $composer2.endDefaults();
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-1215505024, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddBottomSheet (HostsAddEntityActions.kt:123)");
            // Copies the parameters into locals that are never reassigned, because the parameters
            // themselves are reassigned above and so cannot be captured by the inner class and
            // lambdas.
            Function0 onQuickImportClick2 = onQuickImportClick;
            Function0 onNewHostClick2 = onNewHostClick;
            boolean showNewLocal2 = showNewLocal;
            Function0 onNewLocalHostClick2 = onNewLocalHostClick;
            Function0 onNewGroupClick2 = onNewGroupClick;
            // Sheet body invoked by ModalBottomSheet as a three-argument function: the column
            // scope, the composer and its change flags.
            kotlin.jvm.functions.Function3 content = new kotlin.jvm.functions.Function3() {
                // Each item's click handler first invokes the dismiss callback, then the action,
                // so the sheet's dismissal is requested before navigation or import starts.
                private static final Unit dismissAndOpenNewHost(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit dismissAndOpenNewLocalHost(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit dismissAndOpenNewGroup(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit dismissAndOpenQuickImport(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                // Lays out a column of items: new host, new local host (only when showNewLocal is
                // true), new group, a divider, then quick import.
                public final void sheetContent(ColumnScope columnScope, Composer composer, int i) {
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                    // Skips when bit 4 of the flags is set and bit 0 is clear and the composer
                    // allows skipping; the remembered lambda is then left as drawn before.
                    if ((i & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1807003870, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddBottomSheet.<anonymous> (HostsAddEntityActions.kt:128)");
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // 10 serves twice: as the vertical gap between items and as the bottom padding
                    // under the column.
                    float spacing = 10;
                    Arrangement.HorizontalOrVertical verticalArrangementSpacedBy = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
                    // padding$default with mask 7 leaves start, top and end at their defaults and
                    // sets only the bottom to 10; wrapContentHeight$default with mask 3 keeps both
                    // of its defaults.
                    androidx.compose.ui.Modifier modifierPadding = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), 0.0F, 0.0F, 0.0F, spacing, 7,
                            null);
                    Function0 callback = onDismissRequest;
                    Function0 callback2 = onNewHostClick2;
                    boolean z = showNewLocal2;
                    Function0 callback3 = onNewLocalHostClick2;
                    Function0 callback4 = onNewGroupClick2;
                    Function0 callback5 = onQuickImportClick2;
                    // The column's measure policy stacks children start-aligned with the 10-unit
                    // spacing; it is applied to the node below, not to a Column call.
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangementSpacedBy, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    // The composite key hash identifies this node's position in the composition;
                    // it is written to the node only when it differs from the remembered one.
                    int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap$iv = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 nodeConstructor = nodeCompanion.getConstructor();
                    // A composer without an applier cannot emit a UI node, so this is reported
                    // before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode must be paired with endNode after the last item. A new
                    // node is created only while inserting; otherwise the existing node is reused
                    // and updated.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer composer2 = composer;
                    bridges.RuntimeBridges.set(composer2, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(composer2, localMap$iv, nodeCompanion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    // The hash is stored in the slot table and applied to the node on first
                    // insertion or whenever it changes, avoiding a node update on every pass.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash$iv)) {
                        composer2.updateRememberedValue(compositeKeyHash$iv);
                        composer2.apply(compositeKeyHash$iv, setCompositeKeyHash);
                    }
                    bridges.RuntimeBridges.set(composer2, materialized$iv, nodeCompanion.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // Icon and label come from app resources and are resolved on every pass
                    // through this composer.
                    Painter painterPainterResource = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_host, composer, 6);
                    String strStringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_host_menu_item, composer, 6);
                    // The dismiss-and-open lambda is rebuilt when either the dismiss callback or
                    // the item's action differs by equals from the stored one; otherwise the
                    // stored lambda is reused.
                    composer.startReplaceGroup(-1633490746);
                    boolean invalid$iv = composer.changed(callback) | composer.changed(callback2);
                    Object it = composer.rememberedValue();
                    if (invalid$iv || it == Composer.Companion.getEmpty()) {
                        it = (Function0) () -> dismissAndOpenNewHost(callback, callback2);
                        composer.updateRememberedValue(it);
                    }

                    Function0 callback6 = (Function0) it;
                    composer.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(painterPainterResource, null, strStringResource, callback6, composer, 0, 2);
                    // The optional local-host item sits in its own replace group, so toggling
                    // showNewLocal inserts or removes just this item without shifting the
                    // remembered state of the items after it.
                    composer.startReplaceGroup(-451558349);
                    if (z) {
                        Painter painterPainterResource2 = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_local, composer, 6);
                        String strStringResource2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_local_menu_item, composer, 6);
                        composer.startReplaceGroup(-1633490746);
                        boolean invalid$iv2 = composer.changed(callback) | composer.changed(callback3);
                        Object it2 = composer.rememberedValue();
                        if (invalid$iv2 || it2 == Composer.Companion.getEmpty()) {
                            it2 = (Function0) () -> dismissAndOpenNewLocalHost(callback, callback3);
                            composer.updateRememberedValue(it2);
                        }

                        Function0 callback7 = (Function0) it2;
                        composer.endReplaceGroup();
                        BottomSheetItemKt.BottomSheetItem(painterPainterResource2, null, strStringResource2, callback7, composer, 0, 2);
                    }
                    composer.endReplaceGroup();
                    Painter painterPainterResource3 = PainterResources_androidKt.painterResource(R.drawable.ic_hosts_new_group, composer, 6);
                    String strStringResource3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_group_menu_item, composer, 6);
                    composer.startReplaceGroup(-1633490746);
                    boolean invalid$iv3 = composer.changed(callback) | composer.changed(callback4);
                    Object it3 = composer.rememberedValue();
                    if (invalid$iv3 || it3 == Composer.Companion.getEmpty()) {
                        it3 = (Function0) () -> dismissAndOpenNewGroup(callback, callback4);
                        composer.updateRememberedValue(it3);
                    }

                    Function0 callback8 = (Function0) it3;
                    composer.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(painterPainterResource3, null, strStringResource3, callback8, composer, 0, 2);
                    // The divider separates the three create actions from quick import.
                    BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
                    Painter painterPainterResource4 = PainterResources_androidKt.painterResource(R.drawable.ic_import, composer, 6);
                    String strStringResource4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.fab_quick_import_label, composer, 6);
                    composer.startReplaceGroup(-1633490746);
                    boolean invalid$iv4 = composer.changed(callback) | composer.changed(callback5);
                    Object it4 = composer.rememberedValue();
                    if (invalid$iv4 || it4 == Composer.Companion.getEmpty()) {
                        it4 = (Function0) () -> dismissAndOpenQuickImport(callback, callback5);
                        composer.updateRememberedValue(it4);
                    }

                    Function0 callback9 = (Function0) it4;
                    composer.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(painterPainterResource4, null, strStringResource4, callback9, composer, 0, 2);
                    // Closes the node opened by startReusableNode; every item above must be
                    // emitted before this call.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                }

                @Override
                public Object invoke(Object columnScope, Object composer, Object changed) {
                    sheetContent((ColumnScope) columnScope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            };
            onNewHostClick = onNewHostClick2;
            showNewLocal = showNewLocal2;
            onNewLocalHostClick = onNewLocalHostClick2;
            onNewGroupClick = onNewGroupClick2;
            onQuickImportClick = onQuickImportClick2;
            // Only the onDismissRequest (bits 1-3) and sheetState (bits 7-9) slots are passed on
            // via 0x38e. The mask 8186 sets default bits for positions 1 and 3 through 12, leaving
            // onDismissRequest, sheetState and the content lambda as the supplied arguments. The
            // content is remembered under the same key that its trace event uses.
            bridges.Material3Bridges.ModalBottomSheet(onDismissRequest, null, sheetState, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1807003870, true, content, $composer2, 54), $composer2, $dirty & 0x38e, 3072, 8186);
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventEnd();
        }

        // As in hostsAddEntityActions, a null result means no restart lambda is needed.
        ScopeUpdateScope $composer3 = $composer2.endRestartGroup();

        if ($composer3 != null) {
            // Copies the possibly reassigned parameters so the restart lambda can capture them. It
            // is also given the original $default, so defaults are filled in again rather than
            // taken from these copies.
            boolean showNewLocal3 = showNewLocal;
            SheetState sheetState3 = sheetState;
            Function0 onNewHostClick3 = onNewHostClick;
            Function0 onNewLocalHostClick3 = onNewLocalHostClick;
            Function0 onNewGroupClick3 = onNewGroupClick;
            Function0 onQuickImportClick3 = onQuickImportClick;
            $composer3.updateScope((composer, changed) -> recomposeHostsAddBottomSheet(onDismissRequest, showNewLocal3, sheetState3, onNewHostClick3, onNewLocalHostClick3, onNewGroupClick3, onQuickImportClick3, $changed, $default,
                    composer, changed));
        }
    }

    /**
     * Default for onNewHostClick: invoking it has no effect and returns Unit.
     */
    private static final Unit defaultOnNewHostClick() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnNewLocalHostClick() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnNewGroupClick() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultOnQuickImportClick() {
        return Unit.INSTANCE;
    }

    /**
     * Re-enters hostsAddBottomSheet with bit 0 added to the flags. The restarted pass therefore
     * cannot skip and keeps its stored defaults unless the composer reports them invalid.
     */
    private static final Unit restartHostsAddBottomSheet(Function0 onDismissRequest, boolean showNewLocal, SheetState sheetState,
            Function0 onNewHostClick, Function0 onNewLocalHostClick, Function0 onNewGroupClick, Function0 onQuickImportClick, int $changed,
            int $default, Composer composer, int changed) {
        hostsAddBottomSheet(onDismissRequest, showNewLocal, sheetState, onNewHostClick, onNewLocalHostClick,
                onNewGroupClick, onQuickImportClick, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
