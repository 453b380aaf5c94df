/*
 * Draws the location cell of a session log row: a padded Row holding a vertically centered Column
 * that shows either the location above the IP address or a single placeholder line. Content tracks
 * changes to its three arguments in a bit mask, skips rendering when none changed, and otherwise
 * opens the row and column nodes, picks one branch inside a replace group, and closes both nodes.
 * The location and address each sit in a tooltip whose content is an inline text lambda; the
 * placeholder comes from a string resource. A restart lambda re-runs Content with the same
 * arguments.
 */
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
import kotlin.text.StringsKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogLocationItemCell {
    /**
     * changed holds 3 bits per parameter from bit 1 (location bits 1-3, ipAddress 4-6, modifier
     * 7-9), with bit 0 meaning forced, and bits 0 to 2 of defaultBits mark which arguments were
     * left at their defaults.
     */
    public static final void Content(String location, String ipAddress, Modifier modifier, Composer composer, final int changed, final int defaultBits) {
        int dirty;
        final Modifier modifier2;
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");
        // Restartable group closed by endRestartGroup on both the skip path and the render path.
        Composer group = composer.startRestartGroup(-1067865521);
        int defaultLocation = defaultBits & 1;
        if (defaultLocation != 0) {
            // A defaulted location sets both flag bits (6); otherwise caller-known flags are kept,
            // or the composer compares the value, giving 4 for changed and 2 for the same.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.changed(location) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultIpAddress = defaultBits & 2;
        if (defaultIpAddress != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.changed(ipAddress) ? 32 : 16;
        }
        int defaultModifier = defaultBits & 4;
        if (defaultModifier != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.changed(modifier) ? 256 : 128;
        }
        // 147 keeps bit 0 and the low "same" bit of each slot (2, 16, 128); skipping needs 146,
        // meaning all three arguments are unchanged and nothing is forced. A new ipAddress sets 32
        // instead of 16, the masked value drops to 130, and the cell is rebuilt.
        if ((dirty & 147) == 146 && group.getSkipping()) {
            group.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            // Only the modifier has a real fallback here, Modifier.Companion when bit 2 of
            // defaultBits is set.
            Modifier modifier3 = defaultModifier != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1067865521, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell (SessionLogLocationItemCell.kt:32)");
            }
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // Pads the caller's modifier by 10 through the bridge, leaving the second padding
            // argument at its default.
            Modifier rowModifier = bridges.FoundationLayoutBridges.padding$default(modifier3, 10, 0.0f, 2, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, group, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap rowLocals = group.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // Emitting a node needs an applier; invalidApplier fails at this point if there is
            // none.
            if (group.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(rowFactory);
            } else {
                group.useNode();
            }
            Composer rowUpdater = group;
            bridges.RuntimeBridges.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetHash = node.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the value remembered last time.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, rowSetHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = arrangement.getCenter();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column centers its lines vertically and aligns them to the start, so one
            // placeholder line or two data lines both sit in the middle of the row.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), group, 6);
            int columnHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap columnLocals = group.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, modifierCompanion);
            Function0 columnFactory = node.getConstructor();
            if (group.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(columnFactory);
            } else {
                group.useNode();
            }
            Composer columnUpdater = group;
            bridges.RuntimeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 columnSetHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, columnSetHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Both values are needed; otherwise a placeholder text is shown
            if (!StringsKt.isBlank(location) && !StringsKt.isBlank(ipAddress)) {
                // Each branch has its own replace group key, so switching between data and
                // placeholder replaces the group's slots instead of reusing mismatched ones.
                group.startReplaceGroup(-1642732583);
                // The location is given both as the tooltip text and to its content lambda, which
                // draws it in the primary style on one ellipsized line.
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(location, null, null, false, false, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(939892833, true, new Function2() {
                    public final void invoke(Composer composer2, int changed2) {
                        TextStyle textStyle;
                        int overflow;
                        // Skips when not forced (bit 0 clear), marked unchanged (bit 1 set) and
                        // skipping is allowed.
                        if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(939892833, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell.<anonymous>.<anonymous>.<anonymous> (SessionLogLocationItemCell.kt:55)");
                        }
                        textStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getPrimaryTextStyle();
                        overflow = bridges.UiTextStyleBridges.getEllipsis();
                        Modifier.Companion innerCompanion = Modifier.Companion;
                        bridges.Material3Bridges.Text(location, innerCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer2, 48, 24960, 110588);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, group, 54), group, (dirty & 14) | 1572864, 62);
                // The address line uses the secondary style and color, so it reads as subordinate
                // to the location above it.
                SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(ipAddress, null, null, false, false, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1780484264, true, new Function2() {
                    public final void invoke(Composer composer2, int changed2) {
                        TextStyle textStyle;
                        long color;
                        int overflow;
                        if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1780484264, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogLocationItemCell.<anonymous>.<anonymous>.<anonymous> (SessionLogLocationItemCell.kt:67)");
                        }
                        AppTheme theme = AppTheme.INSTANCE;
                        textStyle = theme.getTypography(composer2, 6).getSecondaryTextStyle();
                        color = theme.getColors(composer2, 6).getSecondaryTextColor();
                        overflow = bridges.UiTextStyleBridges.getEllipsis();
                        Modifier.Companion innerCompanion = Modifier.Companion;
                        bridges.Material3Bridges.Text(ipAddress, innerCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, composer2, 48, 24960, 110584);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, group, 54), group, ((dirty >> 3) & 14) | 1572864, 62);
                group.endReplaceGroup();
            } else {
                group.startReplaceGroup(-1643150773);
                // Placeholder text from the location_unavailable resource, shown without a tooltip
                // in the primary style with the secondary color.
                String unavailableText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.location_unavailable, group, 6);
                AppTheme theme = AppTheme.INSTANCE;
                TextStyle textStyle = theme.getTypography(group, 6).getPrimaryTextStyle();
                long color = theme.getColors(group, 6).getSecondaryTextColor();
                bridges.Material3Bridges.Text(unavailableText, modifierCompanion, color, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, textStyle, group, 48, 24960, 110584);
                group.endReplaceGroup();
            }
            // Closes the column and then the row, in reverse order of opening.
            group.endNode();
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // On the render path the restart lambda captures the resolved modifier rather than the
            // caller's raw value.
            modifier2 = modifier3;
        }
        // endRestartGroup returns a scope only if this call may need to be re-run; the lambda then
        // replays it with the same arguments.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, changedFlags) -> restartContent(location, ipAddress, modifier2, changed, defaultBits, recomposer, changedFlags));
        }
    }

    private static final Unit restartContent(String location, String ipAddress, Modifier modifier, int changed, int defaultBits, Composer composer, int ignoredChanged) {
        // Bit 0 is ORed in so the replayed call counts as forced and renders its body instead of
        // skipping.
        Content(location, ipAddress, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
