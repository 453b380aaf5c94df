package sessionlogs.components;

import a1.b5_2;

import androidx.compose.animation.f_2;
import androidx.compose.foundation.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.Modifier;

import app.ui.hosticon.HostIcon;

import h2.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.s_2;

import q3.h_2;

import s2.e0_2;

import z.a1_2;
import z.v0_2;
import z.z0_2;

public abstract class SessionLogHostItemCell {
    /**
     * Draws one host cell: the host icon in a clipped, padded box, then hostname and tags that
     * animate in and out with visible. hostname, hostTags and hostIcon must be non-null; the
     * checks below throw before anything is composed.
     */
    public static final void Content(boolean visible, String hostname, String hostTags, HostIcon hostIcon, Modifier modifier, Composer composer, final int changed, final int defaultBits) {
        int dirty;
        final boolean resolvedVisible;
        final Modifier modifier2;
        final boolean visible2;
        Intrinsics.f(hostname, "hostname");
        Intrinsics.f(hostTags, "hostTags");
        Intrinsics.f(hostIcon, "hostIcon");
        Composer group = composer.h(1242851570);
        // Each parameter has two bits in changed and dirty. Bit 1 of the pair means unchanged, bit
        // 2 means changed, and both set means static or defaulted. A defaulted parameter is marked
        // static (6 for visible) so it is never compared.
        int defaultVisible = defaultBits & 1;
        if (defaultVisible != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // visible goes through the boolean overload, and the other parameters through the
            // object overload, so a primitive is compared without boxing.
            dirty = (group.a(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultHostname = defaultBits & 2;
        if (defaultHostname != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.V(hostname) ? 32 : 16;
        }
        int defaultHostTags = defaultBits & 4;
        if (defaultHostTags != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.V(hostTags) ? 256 : 128;
        }
        int defaultHostIcon = defaultBits & 8;
        if (defaultHostIcon != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.V(hostIcon) ? 2048 : 1024;
        }
        int defaultModifier = defaultBits & 16;
        if (defaultModifier != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.V(modifier) ? 16384 : 8192;
        }
        // 9363 masks the low "force" bit plus the "changed" bit of all five pairs. A result of
        // 9362 means every parameter is known unchanged, so the whole body can be skipped if the
        // composer allows it.
        if ((dirty & 9363) == 9362 && group.i()) {
            // When skipping, the caller's own values are kept for the restart lambda. Defaults
            // were never resolved here.
            group.M();
            modifier2 = modifier;
            visible2 = visible;
        } else {
            if (defaultVisible != 0) {
                // Defaults to visible, so a call that leaves out visible shows the text part.
                resolvedVisible = true;
            } else {
                resolvedVisible = visible;
            }
            Modifier modifier3 = defaultModifier != 0 ? Modifier.a_5 : modifier;
            if (w_2.R()) {
                w_2.b0(1242851570, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell (SessionLogHostItemCell.kt:43)");
            }
            v1.e_2.a_2 alignment = v1.e_2.a;
            v1.e_2.c_2 verticalAlignment = alignment.i();
            // 10 dp horizontal padding on the caller's modifier; the trailing 2 tells the call
            // that only the first padding argument is given.
            Modifier rowModifier = androidx.compose.foundation.layout.z_2.p(modifier3, h_2.k(10), 0.0f, 2, null);
            e0_2 rowPolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, group, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.h_2.b(group, 0));
            i0_2 rowLocals = group.s();
            Modifier rowMaterialized = v1.k_2.e(group, rowModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
            Function0 rowFactory = node.a();
            // Layout nodes can only be emitted into an applier of the expected type. This check
            // fails early if composition runs somewhere else.
            if (group.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            group.J();
            // On first composition a new node is created. On recomposition the existing node is
            // reused and only the setters below run.
            if (group.e()) {
                group.q(rowFactory);
            } else {
                group.t();
            }
            Composer rowUpdater = q5_2.b(group);
            q5_2.e(rowUpdater, rowPolicy, node.c());
            q5_2.e(rowUpdater, rowLocals, node.e());
            Function2 rowSetHash = node.b();
            // The composite hash is written again only when it differs, so unchanged
            // recompositions skip that setter.
            if (rowUpdater.e() || !Intrinsics.b(rowUpdater.E(), rowHash)) {
                rowUpdater.v(rowHash);
                rowUpdater.u(rowHash, rowSetHash);
            }
            q5_2.e(rowUpdater, rowMaterialized, node.d());
            z0_2 rowScope = z0_2.a;
            v1.e_2 center = alignment.e();
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            // Padding is applied before clipping, so the shape clips the padded area and the
            // background fills it.
            Modifier clipped = z1.g_2.a(androidx.compose.foundation.layout.e0_2.p(modifierCompanion, SessionLogsDefaults.INSTANCE.getPadding()), SessionLogsDefaults.INSTANCE.getShape());
            Modifier iconBackground = b_2.d(clipped, hostIcon.getBackground(), null, 2, null);
            e0_2 boxPolicy = androidx.compose.foundation.layout.h_2.i(center, false);
            int boxHash = Long.hashCode(androidx.compose.runtime.h_2.b(group, 0));
            i0_2 boxLocals = group.s();
            Modifier boxMaterialized = v1.k_2.e(group, iconBackground);
            Function0 boxFactory = node.a();
            if (group.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            group.J();
            if (group.e()) {
                group.q(boxFactory);
            } else {
                group.t();
            }
            Composer boxUpdater = q5_2.b(group);
            q5_2.e(boxUpdater, boxPolicy, node.c());
            q5_2.e(boxUpdater, boxLocals, node.e());
            Function2 boxSetHash = node.b();
            if (boxUpdater.e() || !Intrinsics.b(boxUpdater.E(), boxHash)) {
                boxUpdater.v(boxHash);
                boxUpdater.u(boxHash, boxSetHash);
            }
            q5_2.e(boxUpdater, boxMaterialized, node.d());
            androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            // Shifting by 9 moves the hostIcon pair (bits 9-11) down to the lowest slot, so
            // getIcon gets hostIcon's stability flags as its first parameter.
            d_2 icon = hostIcon.getIcon(group, (dirty >> 9) & 14);
            long tint = hostIcon.getTint();
            Modifier iconSize = androidx.compose.foundation.layout.e0_2.p(modifierCompanion, h_2.k(20));
            b5_2.e(icon, null, iconSize, tint, group, 432, 0);
            // Closes the icon box. The animated text below becomes the next child of the row, not
            // of the box.
            group.x();
            // The icon is always shown. Only the text column appears and disappears, using the
            // default fade in and fade out.
            q.d_2.g(rowScope, resolvedVisible, null, f_2.o(null, 0.0f, 3, null), f_2.q(null, 0.0f, 3, null), null, q1.h_2.d(226033974, true, new Function3() {
                public final void invoke(q.e_2 animatedVisibilityScope, Composer composer2, int changed2) {
                    Intrinsics.f(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (w_2.R()) {
                        w_2.b0(226033974, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell.<anonymous>.<anonymous> (SessionLogHostItemCell.kt:72)");
                    }
                    String title = hostname;
                    String tags = hostTags;
                    Modifier.a_2 innerCompanion = Modifier.a_5;
                    z.e_2 arrangement = z.e_2.a;
                    z.e_2.e_3 horizontalArrangement = arrangement.g();
                    v1.e_2.a_2 innerAlignment = v1.e_2.a;
                    // The inner row begins with a 10 dp spacer, which separates the text from the
                    // icon only while the text is visible.
                    e0_2 innerRowPolicy = v0_2.b(horizontalArrangement, innerAlignment.l(), composer2, 0);
                    int innerRowHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer2, 0));
                    i0_2 innerRowLocals = composer2.s();
                    Modifier innerRowMaterialized = v1.k_2.e(composer2, innerCompanion);
                    androidx.compose.ui.node.c_2.a_2 innerNode = androidx.compose.ui.node.c_2.i;
                    Function0 innerRowFactory = innerNode.a();
                    if (composer2.j() == null) {
                        androidx.compose.runtime.h_2.d();
                    }
                    composer2.J();
                    if (composer2.e()) {
                        composer2.q(innerRowFactory);
                    } else {
                        composer2.t();
                    }
                    Composer innerRowUpdater = q5_2.b(composer2);
                    q5_2.e(innerRowUpdater, innerRowPolicy, innerNode.c());
                    q5_2.e(innerRowUpdater, innerRowLocals, innerNode.e());
                    Function2 innerRowSetHash = innerNode.b();
                    if (innerRowUpdater.e() || !Intrinsics.b(innerRowUpdater.E(), innerRowHash)) {
                        innerRowUpdater.v(innerRowHash);
                        innerRowUpdater.u(innerRowHash, innerRowSetHash);
                    }
                    q5_2.e(innerRowUpdater, innerRowMaterialized, innerNode.d());
                    z0_2 innerRowScope = z0_2.a;
                    a1_2.a(androidx.compose.foundation.layout.e0_2.u(innerCompanion, h_2.k(10)), composer2, 6);
                    e0_2 columnPolicy = z.m_2.a(arrangement.d(), innerAlignment.k(), composer2, 6);
                    int columnHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer2, 0));
                    i0_2 columnLocals = composer2.s();
                    Modifier columnMaterialized = v1.k_2.e(composer2, innerCompanion);
                    Function0 columnFactory = innerNode.a();
                    if (composer2.j() == null) {
                        androidx.compose.runtime.h_2.d();
                    }
                    composer2.J();
                    if (composer2.e()) {
                        composer2.q(columnFactory);
                    } else {
                        composer2.t();
                    }
                    Composer columnUpdater = q5_2.b(composer2);
                    q5_2.e(columnUpdater, columnPolicy, innerNode.c());
                    q5_2.e(columnUpdater, columnLocals, innerNode.e());
                    Function2 columnSetHash = innerNode.b();
                    if (columnUpdater.e() || !Intrinsics.b(columnUpdater.E(), columnHash)) {
                        columnUpdater.v(columnHash);
                        columnUpdater.u(columnHash, columnSetHash);
                    }
                    q5_2.e(columnUpdater, columnMaterialized, innerNode.d());
                    z.q_2 columnScope = z.q_2.a;
                    // The hostname is always shown, even when empty. Only tags are conditional.
                    SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(title, null, null, false, false, null, q1.h_2.d(-1319353848, true, new HostnameText(title), composer2, 54), composer2, 1572864, 62);
                    // A replaceable group around the conditional block keeps slot positions stable
                    // when tags switch between blank and non-blank.
                    composer2.W(749064619);
                    // Tags are shown only when there is something to show
                    if (!s_2.m0(tags)) {
                        SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(tags, null, null, false, false, null, q1.h_2.d(1067393293, true, new HostTagsText(tags), composer2, 54), composer2, 1572864, 62);
                    }
                    composer2.Q();
                    // Two closes, matching the column and the inner row opened above, innermost
                    // first.
                    composer2.x();
                    composer2.x();
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((q.e_2) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }
            }, group, 54), group, ((dirty << 3) & 112) | 0x186c06, 18);
            group.x();
            if (w_2.R()) {
                w_2.a0();
            }
            modifier2 = modifier3;
            visible2 = resolvedVisible;
        }
        // A scope exists only when this body read state that can change. Registering
        // restartContent then lets only this cell recompose later.
        z3_2 scope = group.k();
        if (scope != null) {
            scope.a((recomposer, changedFlags) -> restartContent(visible2, hostname, hostTags, hostIcon, modifier2, changed, defaultBits, (Composer) recomposer, (Integer) changedFlags));
        }
    }

    /**
     * Restarts with the original changed and defaultBits. The OR with 1 forces a re-check instead
     * of a skip, and the incoming flags are deliberately unused.
     */
    private static final Unit restartContent(boolean visible, String hostname, String hostTags, HostIcon hostIcon, Modifier modifier, int changed, int defaultBits, Composer composer, int ignoredChanged) {
        Content(visible, hostname, hostTags, hostIcon, modifier, composer, e3_2.a(changed | 1), defaultBits);
        return Unit.a;
    }
}
