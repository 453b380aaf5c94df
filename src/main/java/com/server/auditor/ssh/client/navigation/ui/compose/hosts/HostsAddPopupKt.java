package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import a1.ud_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.window.c_2;

import du.m0_2;

import g0.g_2;

import ru.a_2;
import ru.p_2;

import v1.e_2;

/**
 * Popup menu offering new host, optional new local entry, new group and quick import. Each
 * parameter whose bit is set in defaults is replaced by its default: zero offset, showNewLocal
 * true, and no-op callbacks.
 */
public abstract class HostsAddPopupKt {
    public static final void HostsAddPopup(long offset, boolean showNewLocal, a_2 onDismiss, a_2 onNewHost,
            a_2 onNewLocal, a_2 onNewGroup, a_2 onQuickImport, androidx.compose.runtime.m_2 composer, int changed,
            int defaults) {
        int dirty = changed;
        // The group key must stay the same on every call so the composer can match this group
        // across recompositions; the same key is passed to the trace call below.
        androidx.compose.runtime.m_2 composerStartRestartGroup = composer.h(-571792346);
        int offsetDefault = defaults & 1;
        if (offsetDefault != 0) {
            // A defaulted parameter is marked with both bits of its two-bit slot (6 for the
            // first), so it never counts as changed.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Each parameter has a two-bit slot in dirty: 4 means changed, 2 means unchanged. For
            // example offset lands in bits 1..2, showNewLocal in bits 4..5 (32 or 16).
            dirty = (composerStartRestartGroup.d(offset) ? 4 : 2) | changed;
        }
        int showNewLocalDefault = defaults & 2;
        if (showNewLocalDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.a(showNewLocal) ? 32 : 16;
        }
        int onDismissDefault = defaults & 4;
        a_2 dismissAction;
        if (onDismissDefault != 0) {
            dirty |= 0x180;
            dismissAction = onDismiss;
        } else if ((changed & 0x180) == 0) {
            dismissAction = onDismiss;
            dirty |= composerStartRestartGroup.G(onDismiss) ? 256 : 128;
        } else {
            dismissAction = onDismiss;
        }
        int onNewHostDefault = defaults & 8;
        a_2 newHostAction;
        if (onNewHostDefault != 0) {
            dirty |= 0xc00;
            newHostAction = onNewHost;
        } else if ((changed & 0xc00) == 0) {
            newHostAction = onNewHost;
            dirty |= composerStartRestartGroup.G(onNewHost) ? 2048 : 1024;
        } else {
            newHostAction = onNewHost;
        }
        int onNewLocalDefault = defaults & 0x10;
        a_2 newLocalAction;
        if (onNewLocalDefault != 0) {
            dirty |= 0x6000;
            newLocalAction = onNewLocal;
        } else if ((changed & 0x6000) == 0) {
            newLocalAction = onNewLocal;
            dirty |= composerStartRestartGroup.G(onNewLocal) ? 16384 : 8192;
        } else {
            newLocalAction = onNewLocal;
        }
        int onNewGroupDefault = defaults & 0x20;
        a_2 newGroupAction;
        if (onNewGroupDefault != 0) {
            dirty |= 0x30000;
            newGroupAction = onNewGroup;
        } else {
            newGroupAction = onNewGroup;
            if ((changed & 0x30000) == 0) {
                dirty |= composerStartRestartGroup.G(onNewGroup) ? 131072 : 65536;
            }
        }
        int onQuickImportDefault = defaults & 0x40;
        if (onQuickImportDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerStartRestartGroup.G(onQuickImport) ? 1048576 : 524288;
        }
        // 0x92493 keeps the low bit and the "unchanged" bit of each of the seven slots; 599186 is
        // that mask with every parameter unchanged and the low bit clear, so the body is skipped
        // only when nothing changed.
        a_2 quickImportAction;
        // Nothing changed since the last composition: skip this group
        if ((dirty & 0x92493) == 599186 && composerStartRestartGroup.i()) {
            composerStartRestartGroup.M();
            quickImportAction = onQuickImport;
        } else {
            if (offsetDefault != 0) {
                long zero = 0;
                // Packs two zero coordinates into one long (x in the high 32 bits, y in the low),
                // giving a zero offset.
                offset = q3.n_2.f(zero << 32 | zero & 0xffffffffL);
            }
            if (showNewLocalDefault != 0) {
                showNewLocal = true;
            }
            if (onDismissDefault != 0) {
                // Each default callback is remembered under the same key so the same lambda
                // instance is reused across recompositions instead of a fresh one each time.
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (a_2) () -> noOpDismissAction();
                    composerStartRestartGroup.v(remembered);
                }
                dismissAction = (a_2) remembered;
                composerStartRestartGroup.Q();
            }
            if (onNewHostDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (a_2) () -> noOpNewHostAction();
                    composerStartRestartGroup.v(remembered);
                }
                newHostAction = (a_2) remembered;
                composerStartRestartGroup.Q();
            }
            if (onNewLocalDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (a_2) () -> noOpNewLocalAction();
                    composerStartRestartGroup.v(remembered);
                }
                newLocalAction = (a_2) remembered;
                composerStartRestartGroup.Q();
            }
            if (onNewGroupDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (a_2) () -> noOpNewGroupAction();
                    composerStartRestartGroup.v(remembered);
                }
                newGroupAction = (a_2) remembered;
                composerStartRestartGroup.Q();
            }
            if (onQuickImportDefault != 0) {
                composerStartRestartGroup.W(1849434622);
                Object remembered = composerStartRestartGroup.E();
                if (remembered == androidx.compose.runtime.m_2.a.a()) {
                    remembered = (a_2) () -> noOpQuickImportAction();
                    composerStartRestartGroup.v(remembered);
                }
                quickImportAction = (a_2) remembered;
                composerStartRestartGroup.Q();
            } else {
                quickImportAction = onQuickImport;
            }
            if (w_2.R()) {
                w_2.b0(-571792346, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddPopup (HostsAddPopup.kt:38)");
            }
            e_2 alignment = e_2.a.c();
            // The fourth flag is false here while the first three are true; the trailing 8 is a
            // defaults mask for the remaining argument.
            androidx.compose.ui.window.u_2 properties = new androidx.compose.ui.window.u_2(true, true, true, false, 8,
                    null);
            // Copies into separate locals because the anonymous content class captures them, and
            // the parameters themselves are reassigned above.
            a_2 contentDismiss = dismissAction;
            a_2 contentNewHost = newHostAction;
            boolean contentShowNewLocal = showNewLocal;
            a_2 contentNewLocal = newLocalAction;
            a_2 contentNewGroup = newGroupAction;
            a_2 contentQuickImport = quickImportAction;
            c_2.c(alignment, offset, dismissAction, properties, q1.h_2.d(2140652169, true, new p_2() {
                public final void content(androidx.compose.runtime.m_2 contentComposer, int contentChanged) {
                    // A two-bit value of 2 in contentChanged means the content's inputs are
                    // unchanged; then it skips if the composer allows skipping.
                    if ((contentChanged & 3) == 2 && contentComposer.i()) {
                        contentComposer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(2140652169, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsAddPopup.<anonymous> (HostsAddPopup.kt:49)");
                    }
                    // The popup surface is 260 wide with rounded corners of 20 and elevation 3.
                    ud_2.c(e0_2.u(v1.m_2.a_5, q3.h_2.k(260)), g_2.c(q3.h_2.k(20)),
                            rl.a_2.a.a(contentComposer, 6).m(), 0L, 0.0F, q3.h_2.k(3), null,
                            q1.h_2.d(-2116443868, true,
                                    new HostsAddPopupMenuContent(contentDismiss, contentNewHost, contentShowNewLocal,
                                            contentNewLocal, contentNewGroup, contentQuickImport),
                                    contentComposer, 54),
                            contentComposer, 12779526, 88);
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((androidx.compose.runtime.m_2) composerArg, ((Number) changedArg).intValue());
                    return m0_2.a;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, dirty << 3 & 0x70 | 0x6c06 | dirty & 0x380, 0);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Registers a restart lambda so this function can be recomposed on its own with the
        // resolved arguments; it is null when the group cannot restart.
        z3_2 scope = composerStartRestartGroup.k();
        if (scope != null) {
            long finalOffset = offset;
            boolean finalShowNewLocal = showNewLocal;
            a_2 finalDismiss = dismissAction;
            a_2 finalNewHost = newHostAction;
            a_2 finalNewLocal = newLocalAction;
            a_2 finalNewGroup = newGroupAction;
            a_2 finalQuickImport = quickImportAction;
            scope.a((nextComposer, force) -> HostsAddPopupUpdate(finalOffset, finalShowNewLocal, finalDismiss,
                    finalNewHost, finalNewLocal, finalNewGroup, finalQuickImport, changed, defaults,
                    (androidx.compose.runtime.m_2) nextComposer, (Integer) force));
        }
    }

    private static final m0_2 noOpDismissAction() {
        return m0_2.a;
    }

    /**
     * Restart entry point. Setting bit 0 of changed forces the rerun not to skip; defaults are
     * passed unchanged so the same default values are resolved again.
     */
    private static final m0_2 HostsAddPopupUpdate(long offset, boolean showNewLocal, a_2 onDismiss, a_2 onNewHost,
            a_2 onNewLocal, a_2 onNewGroup, a_2 onQuickImport, int changed, int defaults,
            androidx.compose.runtime.m_2 composer, int force) {
        HostsAddPopup(offset, showNewLocal, onDismiss, onNewHost, onNewLocal, onNewGroup, onQuickImport, composer,
                e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    private static final m0_2 noOpNewHostAction() {
        return m0_2.a;
    }

    private static final m0_2 noOpNewLocalAction() {
        return m0_2.a;
    }

    private static final m0_2 noOpNewGroupAction() {
        return m0_2.a;
    }

    private static final m0_2 noOpQuickImportAction() {
        return m0_2.a;
    }
}
