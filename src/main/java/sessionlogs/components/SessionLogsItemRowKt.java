/*
 * Renders one session-log entry as a row that is clipped to a shape, filled with a color and
 * clickable, with one cell per entry in the given column list. SessionLogsItemRow first records
 * which parameters changed and fills in defaults for color, shape and modifier. It then builds a
 * remembered cell lambda that takes an index and a column, and hands it with the columns to
 * SessionLogsTableLayout.resizableRow. Each cell picks its content by the column's subtype, reads
 * fields of the same SessionLogItem, and draws a divider unless it is the last column. Clicking
 * the row passes the item to onLogItemClick, and a restart re-invokes the function with the values
 * it resolved last time.
 */
package sessionlogs.components;

import androidx.compose.material3.DividerKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.events.CollectionExtensionsKt;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import app.vault.settings.SessionLogItem;

import androidx.compose.ui.graphics.Shape;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogsItemRowKt {
    /**
     * Bits 1, 2, 4, 8, 16 and 32 of defaults mark sessionLogItem, columns, rowColor, shape,
     * onLogItemClick and modifier as omitted. The changed value carries a three-bit slot per
     * parameter from the caller, which this method completes into dirty.
     */
    public static final void SessionLogsItemRow(final SessionLogItem sessionLogItem, final List<? extends SessionLogsColumn> columns, long rowColor, Shape shape, final Function1 onLogItemClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(sessionLogItem, "sessionLogItem");
        Intrinsics.checkNotNullParameter(columns, "columns");
        Intrinsics.checkNotNullParameter(onLogItemClick, "onLogItemClick");
        Composer rowComposer = composer.startRestartGroup(-1672826715);
        // Compose change flags for each parameter
        if ((defaults & 1) != 0) {
            // An omitted parameter gets 6 in its slot, which includes the low bit that the skip
            // test reads as unchanged.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller left the slot empty, the composer fills it: 4 if sessionLogItem
            // changed and 2 if not. Bit 8 switches from changed, which compares by equality, to
            // changedInstance, which compares identity.
            dirty = (((changed & 8) == 0 ? rowComposer.changed(sessionLogItem) : rowComposer.changedInstance(sessionLogItem)) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= rowComposer.changedInstance(columns) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // An omitted rowColor is recorded as unchanged (128) without asking the composer,
            // because its real value is only resolved in the defaults block below.
            dirty |= (defaults & 4) == 0 && rowComposer.changed(rowColor) ? 256 : 128;
        }
        Shape resolvedShape = shape;
        if ((changed & 3072) == 0) {
            dirty |= (defaults & 8) == 0 && rowComposer.changed(shape) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= rowComposer.changedInstance(onLogItemClick) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        Modifier resolvedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= rowComposer.changed(modifier) ? 131072 : 65536;
        }
        // 74898 is the sum of every slot's low bit (2, 16, 128, 1024, 8192, 65536), and the mask
        // adds bit 1. The body is skipped only if every slot reads unchanged (2) or omitted (6),
        // never changed (4), and the composer is skipping.
        if ((74899 & dirty) == 74898 && rowComposer.getSkipping()) {
            rowComposer.skipToGroupEnd();
        } else {
            rowComposer.startDefaults();
            // On a restart, bit 1 of changed is set, and if defaults are still valid the
            // previously resolved color, shape and modifier arrive as arguments. Only the slot
            // bits are then cleared and no default is recomputed.
            if ((changed & 1) != 0 && !rowComposer.getDefaultsInvalid()) {
                rowComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // -897 is ~896, which clears the whole rowColor slot (128, 256 and 512).
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if ((defaults & 4) != 0) {
                    // The default color comes from the theme's background. It must be read here
                    // because getColors needs the composer.
                    rowColor = AppTheme.INSTANCE.getColors(rowComposer, 6).getBackground();
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    // The default shape is a rounded shape built with 15. Its slot is cleared the
                    // same way, since -7169 is ~7168 (1024, 2048 and 4096).
                    resolvedShape = bridges.FoundationShapeBridges.RoundedCornerShape(15);
                    dirty &= -7169;
                }
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
            }
            rowComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1672826715, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsItemRow (SessionLogsItemRow.kt:47)");
            }
            // rememberComposableLambda keeps one tracked lambda instance under this key and
            // updates it with the newest block. Cells therefore read the sessionLogItem and
            // columns of the current call.
            ComposableLambda rowContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1364149853, true, new kotlin.jvm.functions.Function4() {

                // Reads the animated Dp during composition, so the cell recomposes as the width
                // animation advances.
                private static final float columnWidth(State widthState) {
                    return ((Dp) widthState.getValue()).getValue();
                }

                // Called per cell with the column's index and the column itself. The cell redraws
                // unless the flag check shows both index and column unchanged while the composer
                // is skipping.
                public final void invoke(int index, SessionLogsColumn column, Composer cellComposer, int changed) {
                    int innerDirty;
                    Intrinsics.checkNotNullParameter(column, "column");
                    if ((changed & 6) == 0) {
                        innerDirty = (cellComposer.changed(index) ? 4 : 2) | changed;
                    } else {
                        innerDirty = changed;
                    }
                    if ((changed & 48) == 0) {
                        innerDirty |= ((changed & 64) == 0 ? cellComposer.changed(column) : cellComposer.changedInstance(column)) ? 32 : 16;
                    }
                    if ((innerDirty & 147) == 146 && cellComposer.getSkipping()) {
                        cellComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1364149853, innerDirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsItemRow.<anonymous> (SessionLogsItemRow.kt:51)");
                    }
                    // (innerDirty >> 3) & 14 moves the column's slot into the first-slot position
                    // that animatedWidth expects; for example, a changed column gives 32 >> 3 = 4.
                    State widthState = column.animatedWidth(cellComposer, (innerDirty >> 3) & 14);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    Modifier.Companion companion = Modifier.Companion;
                    // The width follows the animated column width. height(IntrinsicSize.Max) sizes
                    // the cell to its tallest child.
                    Modifier cellModifier = bridges.FoundationLayoutBridges.width(IntrinsicKt.height(companion, IntrinsicSize.Max), columnWidth(widthState));
                    SessionLogItem item = sessionLogItem;
                    List columnList = columns;
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, cellComposer, 48);
                    int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
                    CompositionLocalMap localMap = cellComposer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(cellComposer, cellModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = uiNode.getConstructor();
                    // The cell's Row node is emitted directly, and that requires an applier on
                    // this composer.
                    if (cellComposer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    cellComposer.startReusableNode();
                    if (cellComposer.getInserting()) {
                        cellComposer.createNode(nodeConstructor);
                    } else {
                        cellComposer.useNode();
                    }
                    Composer updater = cellComposer;
                    bridges.RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered one, which avoids repeating the update on every
                    // recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    bridges.RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // Each subtype branch runs in its own replace group with its own key, so a
                    // column switching type replaces the cell's slots instead of reusing them.
                    if (column instanceof SessionLogsColumn.User) {
                        cellComposer.startReplaceGroup(467454480);
                        SessionLogUserItemCellKt.sessionLogUserItemCell(((SessionLogsColumn.User) column).isExpanded(), item.getUser(), null, cellComposer, 0, 4);
                        cellComposer.endReplaceGroup();
                    } else if (column instanceof SessionLogsColumn.Action) {
                        cellComposer.startReplaceGroup(467717174);
                        SessionLogActionItemCellKt.SessionLogActionItemCell(((SessionLogsColumn.Action) column).isExpanded(), item.getConnectionStatus(), null, cellComposer, 0, 4);
                        cellComposer.endReplaceGroup();
                    } else if (column instanceof SessionLogsColumn.Host) {
                        cellComposer.startReplaceGroup(468006280);
                        SessionLogHostItemCell.Content(((SessionLogsColumn.Host) column).isExpanded(), item.getHostname(), item.getHostTags(), item.getHostIcon(), null, cellComposer, 0, 16);
                        cellComposer.endReplaceGroup();
                    } else if (column instanceof SessionLogsColumn.Time) {
                        cellComposer.startReplaceGroup(468398368);
                        SessionLogTimeItemCellKt.SessionLogTimeItemCell(item.getSessionCreatedTime(), item.getSessionDuration(), null, cellComposer, 0, 4);
                        cellComposer.endReplaceGroup();
                    } else if (column instanceof SessionLogsColumn.Device) {
                        cellComposer.startReplaceGroup(468709174);
                        SessionLogDeviceItemCellKt.SessionLogDeviceItemCell(((SessionLogsColumn.Device) column).isExpanded(), item.getUserDeviceName(), item.getUserDeviceType(), null, cellComposer, 0, 8);
                        cellComposer.endReplaceGroup();
                    } else {
                        // Any subtype other than the six handled ones closes an empty group to
                        // keep the groups balanced, then throws NoWhenBranchMatchedException.
                        if (!(column instanceof SessionLogsColumn.Location)) {
                            cellComposer.startReplaceGroup(1400552147);
                            cellComposer.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        cellComposer.startReplaceGroup(469060404);
                        SessionLogLocationItemCell.Content(item.getUserLocation(), item.getUserIpAddress(), null, cellComposer, 0, 4);
                        cellComposer.endReplaceGroup();
                    }
                    // A weight-1 spacer takes the leftover width, which pushes the divider to the
                    // cell's right edge.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0f, false, 2, null), cellComposer, 0);
                    cellComposer.startReplaceGroup(1400614940);
                    // Divider after every column except the last one
                    if (index != CollectionExtensionsKt.lastIndex(columnList)) {
                        // With three columns lastIndex is 2, so cells 0 and 1 draw a divider of
                        // width 1 in the theme's divider color and cell 2 draws none.
                        bridges.Material3Bridges.VerticalDivider(companion, 1, AppTheme.INSTANCE.getColors(cellComposer, 6).getDivider(), cellComposer, 54, 0);
                    }
                    cellComposer.endReplaceGroup();
                    cellComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    // The generic Function4 entry unboxes index and changed, casts column and
                    // composer, and forwards to the typed invoke.
                    invoke(((Number) obj).intValue(), (SessionLogsColumn) obj2, (Composer) obj3, ((Number) obj4).intValue());
                    return Unit.INSTANCE;
                }
            }, rowComposer, 54);
            // Clip is applied before clickable and background, so the fill and the click
            // indication stay inside the shape.
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(resolvedModifier, resolvedShape);
            rowComposer.startReplaceGroup(-1633490746);
            // Recreate the click handler when the callback or the item changed
            int invalid = ((57344 & dirty) == 16384 ? 1 : 0) | ((dirty & 14) == 4 || (dirty & 8) != 0 && rowComposer.changedInstance(sessionLogItem) ? 1 : 0);
            Object cached = rowComposer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, so the first composition
            // always builds the handler.
            if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
                cached = (kotlin.jvm.functions.Function0) () -> SessionLogsItemRow$lambda$0$0(onLogItemClick, sessionLogItem);
                rowComposer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
            rowComposer.endReplaceGroup();
            // (dirty >> 3) & 14 shifts columns' slot (16 or 32) down to the first position (2 or
            // 4) for resizableRow, and 48 fills the slot for rowContent.
            SessionLogsTableLayout.resizableRow(columns, rowContent, bridges.FoundationLayoutBridges.padding$default(bridges.FoundationBridges.background$default(bridges.FoundationBridges.clickable$default(clippedModifier, false, null, null, null, onClick, 15, null), rowColor, null, 2, null), 0.0f, 10, 1, null), rowComposer, (dirty >> 3) & 14 | 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures the resolved color, shape and modifier, so a restart passes
        // concrete values rather than omitted ones.
        ScopeUpdateScope scope = rowComposer.endRestartGroup();
        if (scope != null) {
            final long capturedColor = rowColor;
            final Shape capturedShape = resolvedShape;
            final Modifier capturedModifier = resolvedModifier;
            scope.updateScope((nextComposer, force) -> SessionLogsItemRow$lambda$1(sessionLogItem, columns, capturedColor, capturedShape, onLogItemClick, capturedModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Passes the item captured when the handler was remembered, which is why a changed item must
     * rebuild the handler.
     */
    private static final Unit SessionLogsItemRow$lambda$0$0(Function1 onLogItemClick, SessionLogItem sessionLogItem) {
        onLogItemClick.invoke(sessionLogItem);
        return Unit.INSTANCE;
    }

    /**
     * changed | 1 marks the call as a restart, which takes the branch that keeps the passed values
     * instead of recomputing defaults.
     */
    private static final Unit SessionLogsItemRow$lambda$1(SessionLogItem sessionLogItem, List columns, long rowColor, Shape shape, Function1 onLogItemClick, Modifier modifier, int changed, int defaults, Composer composer, int changedSave) {
        SessionLogsItemRow(sessionLogItem, columns, rowColor, shape, onLogItemClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
