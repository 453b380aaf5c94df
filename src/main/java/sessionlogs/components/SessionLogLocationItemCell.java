package sessionlogs.components;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.ui.theme.AppTheme;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.s_2;

import p3.v_2;

import q3.h_2;

import s2.e0_2;

import z.q_2;
import z.v0_2;
import z.z0_2;

public abstract class SessionLogLocationItemCell {
    /**
     * Shows location above the IP address inside a padded row. If either value is blank, a single
     * localized placeholder is shown instead. location and ipAddress must be non-null.
     */
    public static final void Content(String location, String ipAddress, Modifier modifier, Composer composer, final int changed, final int defaultBits) {
        int dirty;
        final Modifier modifier2;
        Intrinsics.f(location, "location");
        Intrinsics.f(ipAddress, "ipAddress");
        Composer group = composer.h(-1067865521);
        int defaultLocation = defaultBits & 1;
        if (defaultLocation != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.V(location) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultIpAddress = defaultBits & 2;
        if (defaultIpAddress != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.V(ipAddress) ? 32 : 16;
        }
        int defaultModifier = defaultBits & 4;
        if (defaultModifier != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.V(modifier) ? 256 : 128;
        }
        // 147 masks the force bit and the changed bits of the three pairs, and 146 means all of
        // them are unchanged. Only then may the body be skipped.
        if ((dirty & 147) == 146 && group.i()) {
            group.M();
            modifier2 = modifier;
        } else {
            Modifier modifier3 = defaultModifier != 0 ? Modifier.a_5 : modifier;
            if (w_2.R()) {
                w_2.b0(-1067865521, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell (SessionLogLocationItemCell.kt:32)");
            }
            v1.e_2.a_2 alignment = v1.e_2.a;
            v1.e_2.c_2 verticalAlignment = alignment.i();
            // Same 10 dp horizontal padding as the host cell, so the columns line up.
            Modifier rowModifier = androidx.compose.foundation.layout.z_2.p(modifier3, h_2.k(10), 0.0f, 2, null);
            z.e_2 arrangement = z.e_2.a;
            e0_2 rowPolicy = v0_2.b(arrangement.g(), verticalAlignment, group, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.h_2.b(group, 0));
            i0_2 rowLocals = group.s();
            Modifier rowMaterialized = v1.k_2.e(group, rowModifier);
            androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
            Function0 rowFactory = node.a();
            // Fails early if composed outside an applier that can take layout nodes.
            if (group.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            group.J();
            if (group.e()) {
                group.q(rowFactory);
            } else {
                group.t();
            }
            Composer rowUpdater = q5_2.b(group);
            q5_2.e(rowUpdater, rowPolicy, node.c());
            q5_2.e(rowUpdater, rowLocals, node.e());
            Function2 rowSetHash = node.b();
            if (rowUpdater.e() || !Intrinsics.b(rowUpdater.E(), rowHash)) {
                rowUpdater.v(rowHash);
                rowUpdater.u(rowHash, rowSetHash);
            }
            q5_2.e(rowUpdater, rowMaterialized, node.d());
            z0_2 rowScope = z0_2.a;
            z.e_2.f_2 verticalArrangement = arrangement.d();
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            e0_2 columnPolicy = z.m_2.a(verticalArrangement, alignment.k(), group, 6);
            int columnHash = Long.hashCode(androidx.compose.runtime.h_2.b(group, 0));
            i0_2 columnLocals = group.s();
            Modifier columnMaterialized = v1.k_2.e(group, modifierCompanion);
            Function0 columnFactory = node.a();
            if (group.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            group.J();
            if (group.e()) {
                group.q(columnFactory);
            } else {
                group.t();
            }
            Composer columnUpdater = q5_2.b(group);
            q5_2.e(columnUpdater, columnPolicy, node.c());
            q5_2.e(columnUpdater, columnLocals, node.e());
            Function2 columnSetHash = node.b();
            if (columnUpdater.e() || !Intrinsics.b(columnUpdater.E(), columnHash)) {
                columnUpdater.v(columnHash);
                columnUpdater.u(columnHash, columnSetHash);
            }
            q5_2.e(columnUpdater, columnMaterialized, node.d());
            q_2 columnScope = q_2.a;
            // Both values are needed; otherwise a placeholder text is shown
            if (!s_2.m0(location) && !s_2.m0(ipAddress)) {
                // Each branch has its own group key, so switching between real values and the
                // placeholder replaces the subtree instead of confusing slot positions.
                group.W(-1642732583);
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(location, null, null, false, false, null, q1.h_2.d(939892833, true, new Function2() {
                    public final void invoke(Composer composer2, int changed2) {
                        TextStyle textStyle;
                        int overflow;
                        if ((changed2 & 3) == 2 && composer2.i()) {
                            composer2.M();
                            return;
                        }
                        if (w_2.R()) {
                            w_2.b0(939892833, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell.<anonymous>.<anonymous>.<anonymous> (SessionLogLocationItemCell.kt:55)");
                        }
                        textStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getPrimaryTextStyle();
                        overflow = v_2.a.b();
                        Modifier.a_2 innerCompanion = Modifier.a_5;
                        we_2.j(location, innerCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer2, 48, 24960, 110588);
                        if (w_2.R()) {
                            w_2.a0();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.a;
                    }
                }, group, 54), group, (dirty & 14) | 1572864, 62);
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(ipAddress, null, null, false, false, null, q1.h_2.d(-1780484264, true, new Function2() {
                    public final void invoke(Composer composer2, int changed2) {
                        TextStyle textStyle;
                        long color;
                        int overflow;
                        if ((changed2 & 3) == 2 && composer2.i()) {
                            composer2.M();
                            return;
                        }
                        if (w_2.R()) {
                            w_2.b0(-1780484264, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell.<anonymous>.<anonymous>.<anonymous> (SessionLogLocationItemCell.kt:67)");
                        }
                        AppTheme theme = AppTheme.INSTANCE;
                        textStyle = theme.getTypography(composer2, 6).getSecondaryTextStyle();
                        color = theme.getColors(composer2, 6).getSecondaryTextColor();
                        overflow = v_2.a.b();
                        Modifier.a_2 innerCompanion = Modifier.a_5;
                        we_2.j(ipAddress, innerCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer2, 48, 24960, 110584);
                        if (w_2.R()) {
                            w_2.a0();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.a;
                    }
                }, group, 54), group, ((dirty >> 3) & 14) | 1572864, 62);
                group.Q();
            } else {
                group.W(-1643150773);
                // The placeholder is also used when only one of the two values is missing, so
                // partial data is never shown.
                String unavailableText = z2.h_2.b(R.string.location_unavailable, group, 6);
                AppTheme theme = AppTheme.INSTANCE;
                TextStyle textStyle = theme.getTypography(group, 6).getPrimaryTextStyle();
                long color = theme.getColors(group, 6).getSecondaryTextColor();
                we_2.j(unavailableText, modifierCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, v_2.a.b(), false, 1, 0, null, textStyle, group, 48, 24960, 110584);
                group.Q();
            }
            // Closes the column and then the row, in reverse order of opening.
            group.x();
            group.x();
            if (w_2.R()) {
                w_2.a0();
            }
            modifier2 = modifier3;
        }
        z3_2 scope = group.k();
        if (scope != null) {
            scope.a((recomposer, changedFlags) -> restartContent(location, ipAddress, modifier2, changed, defaultBits, (Composer) recomposer, (Integer) changedFlags));
        }
    }

    /**
     * Restart entry point. Forcing bit 1 makes the re-run re-check its parameters instead of
     * skipping them; the scheduler's flags are ignored.
     */
    private static final Unit restartContent(String location, String ipAddress, Modifier modifier, int changed, int defaultBits, Composer composer, int ignoredChanged) {
        Content(location, ipAddress, modifier, composer, e3_2.a(changed | 1), defaultBits);
        return Unit.a;
    }
}
