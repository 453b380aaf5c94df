package sessionlogs.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.s_2;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogLocationItemCell {
    /**
     * Shows location above the IP address inside a padded row. If either value is blank, a single
     * localized placeholder is shown instead. location and ipAddress must be non-null.
     */
    public static final void Content(String location, String ipAddress, Modifier modifier, Composer composer, final int changed, final int defaultBits) {
        int dirty;
        final Modifier modifier2;
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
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
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1067865521, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell (SessionLogLocationItemCell.kt:32)");
            }
            androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
            androidx.compose.ui.Alignment.c_2 verticalAlignment = alignment.i();
            // Same 10 dp horizontal padding as the host cell, so the columns line up.
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.p(modifier3, 10, 0.0f, 2, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.g(), verticalAlignment, group, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap rowLocals = group.s();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.a_2 node = androidx.compose.ui.node.ComposeUiNode.i;
            Function0 rowFactory = node.a();
            // Fails early if composed outside an applier that can take layout nodes.
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.J();
            if (group.e()) {
                group.q(rowFactory);
            } else {
                group.t();
            }
            Composer rowUpdater = group;
            Updater.e(rowUpdater, rowPolicy, node.c());
            Updater.e(rowUpdater, rowLocals, node.e());
            Function2 rowSetHash = node.b();
            if (rowUpdater.e() || !Intrinsics.areEqual(rowUpdater.E(), rowHash)) {
                rowUpdater.v(rowHash);
                rowUpdater.u(rowHash, rowSetHash);
            }
            Updater.e(rowUpdater, rowMaterialized, node.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.f_2 verticalArrangement = arrangement.d();
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.k(), group, 6);
            int columnHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap columnLocals = group.s();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, modifierCompanion);
            Function0 columnFactory = node.a();
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.J();
            if (group.e()) {
                group.q(columnFactory);
            } else {
                group.t();
            }
            Composer columnUpdater = group;
            Updater.e(columnUpdater, columnPolicy, node.c());
            Updater.e(columnUpdater, columnLocals, node.e());
            Function2 columnSetHash = node.b();
            if (columnUpdater.e() || !Intrinsics.areEqual(columnUpdater.E(), columnHash)) {
                columnUpdater.v(columnHash);
                columnUpdater.u(columnHash, columnSetHash);
            }
            Updater.e(columnUpdater, columnMaterialized, node.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Both values are needed; otherwise a placeholder text is shown
            if (!s_2.m0(location) && !s_2.m0(ipAddress)) {
                // Each branch has its own group key, so switching between real values and the
                // placeholder replaces the subtree instead of confusing slot positions.
                group.W(-1642732583);
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(location, null, null, false, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(939892833, true, new Function2() {
                    public final void invoke(Composer composer2, int changed2) {
                        TextStyle textStyle;
                        int overflow;
                        if ((changed2 & 3) == 2 && composer2.i()) {
                            composer2.M();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(939892833, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell.<anonymous>.<anonymous>.<anonymous> (SessionLogLocationItemCell.kt:55)");
                        }
                        textStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getPrimaryTextStyle();
                        overflow = TextOverflow.Companion.b();
                        Modifier.a_2 innerCompanion = Modifier.a_5;
                        TextKt.j(location, innerCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer2, 48, 24960, 110588);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.a;
                    }
                }, group, 54), group, (dirty & 14) | 1572864, 62);
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(ipAddress, null, null, false, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1780484264, true, new Function2() {
                    public final void invoke(Composer composer2, int changed2) {
                        TextStyle textStyle;
                        long color;
                        int overflow;
                        if ((changed2 & 3) == 2 && composer2.i()) {
                            composer2.M();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1780484264, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell.<anonymous>.<anonymous>.<anonymous> (SessionLogLocationItemCell.kt:67)");
                        }
                        AppTheme theme = AppTheme.INSTANCE;
                        textStyle = theme.getTypography(composer2, 6).getSecondaryTextStyle();
                        color = theme.getColors(composer2, 6).getSecondaryTextColor();
                        overflow = TextOverflow.Companion.b();
                        Modifier.a_2 innerCompanion = Modifier.a_5;
                        TextKt.j(ipAddress, innerCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer2, 48, 24960, 110584);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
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
                String unavailableText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.location_unavailable, group, 6);
                AppTheme theme = AppTheme.INSTANCE;
                TextStyle textStyle = theme.getTypography(group, 6).getPrimaryTextStyle();
                long color = theme.getColors(group, 6).getSecondaryTextColor();
                TextKt.j(unavailableText, modifierCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 1, 0, null, textStyle, group, 48, 24960, 110584);
                group.Q();
            }
            // Closes the column and then the row, in reverse order of opening.
            group.x();
            group.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        }
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            scope.a((recomposer, changedFlags) -> restartContent(location, ipAddress, modifier2, changed, defaultBits, (Composer) recomposer, (Integer) changedFlags));
        }
    }

    /**
     * Restart entry point. Forcing bit 1 makes the re-run re-check its parameters instead of
     * skipping them; the scheduler's flags are ignored.
     */
    private static final Unit restartContent(String location, String ipAddress, Modifier modifier, int changed, int defaultBits, Composer composer, int ignoredChanged) {
        Content(location, ipAddress, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.a;
    }
}
