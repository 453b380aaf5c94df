/*
 * Shows an add menu as a popup anchored to the bottom end of its parent, with entries for a new
 * host, an optional new local, a new group and quick import. HostsAddPopup first builds
 * per-parameter change flags and skips itself when none changed. Otherwise it replaces omitted
 * callbacks with remembered no-ops, an omitted offset with zero and an omitted showNewLocal with
 * true, then hands Popup a remembered content lambda. That lambda draws a 260-wide rounded Surface
 * whose content is a HostsAddPopupMenuContent built from the resolved callbacks. A restart lambda
 * registered at the end reruns HostsAddPopup through HostsAddPopupUpdate with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;

public abstract class HostsAddPopupKt {
    /**
     * changed has a force bit at bit 0, then one three-bit slot per parameter: offset at bits 1–2,
     * showNewLocal 4–5, onDismiss 7–8, onNewHost 10–11, onNewLocal 13–14, onNewGroup 16–17 and
     * onQuickImport 19–20. defaults has one bit per parameter in the same order for omitted
     * arguments, and every one of the seven gets a substitute below.
     */
    public static final void HostsAddPopup(long offset, boolean showNewLocal, Function0 onDismiss, Function0 onNewHost,
            Function0 onNewLocal, Function0 onNewGroup, Function0 onQuickImport, androidx.compose.runtime.Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(-571792346);
        int offsetDefault = defaults & 1;
        // offset is a primitive long, so changed compares it by value: 4 means different and 2
        // means the same.
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(offset) ? 4 : 2) | changed;
        }
        int showNewLocalDefault = defaults & 2;
        if (showNewLocalDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changed(showNewLocal) ? 32 : 16;
        }
        int onDismissDefault = defaults & 4;
        Function0 dismissAction;
        // An omitted callback sets both bits of its slot to mark it as default and is not
        // compared.
        if (onDismissDefault != 0) {
            dirty |= 0x180;
            dismissAction = onDismiss;
        } else if ((changed & 0x180) == 0) {
            dismissAction = onDismiss;
            dirty |= composerStartRestartGroup.changedInstance(onDismiss) ? 256 : 128;
        } else {
            dismissAction = onDismiss;
        }
        int onNewHostDefault = defaults & 8;
        Function0 newHostAction;
        if (onNewHostDefault != 0) {
            dirty |= 0xc00;
            newHostAction = onNewHost;
        } else if ((changed & 0xc00) == 0) {
            newHostAction = onNewHost;
            dirty |= composerStartRestartGroup.changedInstance(onNewHost) ? 2048 : 1024;
        } else {
            newHostAction = onNewHost;
        }
        int onNewLocalDefault = defaults & 0x10;
        Function0 newLocalAction;
        if (onNewLocalDefault != 0) {
            dirty |= 0x6000;
            newLocalAction = onNewLocal;
        } else if ((changed & 0x6000) == 0) {
            newLocalAction = onNewLocal;
            dirty |= composerStartRestartGroup.changedInstance(onNewLocal) ? 16384 : 8192;
        } else {
            newLocalAction = onNewLocal;
        }
        int onNewGroupDefault = defaults & 0x20;
        Function0 newGroupAction;
        if (onNewGroupDefault != 0) {
            dirty |= 0x30000;
            newGroupAction = onNewGroup;
        } else {
            newGroupAction = onNewGroup;
            if ((changed & 0x30000) == 0) {
                dirty |= composerStartRestartGroup.changedInstance(onNewGroup) ? 131072 : 65536;
            }
        }
        int onQuickImportDefault = defaults & 0x40;
        if (onQuickImportDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onQuickImport) ? 1048576 : 524288;
        }
        Function0 quickImportAction;
        // Nothing changed since the last composition: skip this group
        if ((dirty & 0x92493) == 599186 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            // quickImportAction is assigned on this path too because the restart lambda below
            // captures it. The other callbacks were already assigned while the flags were being
            // built.
            quickImportAction = onQuickImport;
        } else {
            if (offsetDefault != 0) {
                long zero = 0;
                // The long packs x in its upper 32 bits and y in its lower 32 bits. Both zero
                // gives 0, so the popup sits exactly at the alignment point.
                offset = (zero << 32 | zero & 0xffffffffL);
            }
            if (showNewLocalDefault != 0) {
                // An omitted showNewLocal shows the new-local entry.
                showNewLocal = true;
            }
            if (onDismissDefault != 0) {
                // Each omitted callback is swapped for a no-op kept by remember, so the same
                // instance is reused on every recomposition and compares as unchanged.
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpDismissAction();
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                dismissAction = (Function0) remembered;
                composerStartRestartGroup.endReplaceGroup();
            }
            if (onNewHostDefault != 0) {
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpNewHostAction();
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                newHostAction = (Function0) remembered;
                composerStartRestartGroup.endReplaceGroup();
            }
            if (onNewLocalDefault != 0) {
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpNewLocalAction();
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                newLocalAction = (Function0) remembered;
                composerStartRestartGroup.endReplaceGroup();
            }
            if (onNewGroupDefault != 0) {
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpNewGroupAction();
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                newGroupAction = (Function0) remembered;
                composerStartRestartGroup.endReplaceGroup();
            }
            if (onQuickImportDefault != 0) {
                composerStartRestartGroup.startReplaceGroup(1849434622);
                Object remembered = composerStartRestartGroup.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpQuickImportAction();
                    composerStartRestartGroup.updateRememberedValue(remembered);
                }
                quickImportAction = (Function0) remembered;
                composerStartRestartGroup.endReplaceGroup();
            } else {
                quickImportAction = onQuickImport;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-571792346, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddPopup (HostsAddPopup.kt:38)");
            }
            // BottomEnd places the popup at the bottom end of its parent before the offset is
            // added.
            Alignment alignment = Alignment.Companion.getBottomEnd();
            // The first three flags make the popup focusable and let a back press or an outside
            // tap dismiss it. Popup reports a dismissal through dismissAction, which is passed
            // next.
            androidx.compose.ui.window.PopupProperties properties = new androidx.compose.ui.window.PopupProperties(true, true, true, true);
            // These locals are never reassigned. The anonymous content class can only capture
            // effectively final variables, and the originals are reassigned above.
            Function0 contentDismiss = dismissAction;
            Function0 contentNewHost = newHostAction;
            boolean contentShowNewLocal = showNewLocal;
            Function0 contentNewLocal = newLocalAction;
            Function0 contentNewGroup = newGroupAction;
            Function0 contentQuickImport = quickImportAction;
            // The content lambda is remembered under a fixed key, so Popup receives a stable
            // instance. The flags move offset's slot from dirty bits 1–2 to 4–5 (<< 3), keep
            // onDismiss's slot at 7–8, and use 0x6c06 to mark alignment, properties and content as
            // static.
            bridges.UiWindowBridges.Popup(alignment, offset, dismissAction, properties, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2140652169, true, new Function2() {
                public final void content(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    // (flags & 3) == 2 means the lambda was not forced and its inputs are
                    // unchanged, so drawing the Surface can be skipped.
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2140652169, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddPopup.<anonymous> (HostsAddPopup.kt:49)");
                    }
                    // The Surface is 260 wide with a corner radius of 20 and uses the popup
                    // background color from the app theme. The menu inside is another remembered
                    // composable lambda.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(androidx.compose.ui.Modifier.Companion, 260), bridges.FoundationShapeBridges.RoundedCornerShape(20),
                            com.server.auditor.ssh.client.app.ui.graphics.AppTheme.INSTANCE.getColors(contentComposer, 6).getPopupBackground(), 0L, 0.0F, 3, null,
                            (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2116443868, true,
                                    new HostsAddPopupMenuContent(contentDismiss, contentNewHost, contentShowNewLocal,
                                            contentNewLocal, contentNewGroup, contentQuickImport),
                                    contentComposer, 54),
                            contentComposer, 12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, dirty << 3 & 0x70 | 0x6c06 | dirty & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing read here can trigger a restart, so no lambda is registered.
        ScopeUpdateScope scope = composerStartRestartGroup.endRestartGroup();
        if (scope != null) {
            // Captures the resolved values, including the substituted no-ops, for the restart.
            // defaults is also passed on, so the substitutes are looked up again from remember.
            long finalOffset = offset;
            boolean finalShowNewLocal = showNewLocal;
            Function0 finalDismiss = dismissAction;
            Function0 finalNewHost = newHostAction;
            Function0 finalNewLocal = newLocalAction;
            Function0 finalNewGroup = newGroupAction;
            Function0 finalQuickImport = quickImportAction;
            scope.updateScope((nextComposer, force) -> HostsAddPopupUpdate(finalOffset, finalShowNewLocal, finalDismiss,
                    finalNewHost, finalNewLocal, finalNewGroup, finalQuickImport, changed, defaults,
                    nextComposer, force));
        }
    }

    private static final Unit noOpDismissAction() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. changed | 1 sets the force bit, so the rerun does not skip.
     */
    private static final Unit HostsAddPopupUpdate(long offset, boolean showNewLocal, Function0 onDismiss, Function0 onNewHost,
            Function0 onNewLocal, Function0 onNewGroup, Function0 onQuickImport, int changed, int defaults,
            androidx.compose.runtime.Composer composer, int force) {
        HostsAddPopup(offset, showNewLocal, onDismiss, onNewHost, onNewLocal, onNewGroup, onQuickImport, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final Unit noOpNewHostAction() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpNewLocalAction() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpNewGroupAction() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpQuickImportAction() {
        return Unit.INSTANCE;
    }
}
