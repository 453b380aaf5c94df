/*
 * Draws one action-item cell for a session log: a row holding a clipped, tinted status icon and a
 * text label that fades in and out. `SessionLogActionItemCell` emits the row, box and icon nodes,
 * and gives the label to `AnimatedVisibility` as a remembered composable lambda. The icon, its
 * tint, its background and the label are each chosen from the `ConnectionStatus` by their own
 * helper. `iconBackground` derives its color from `iconTint`. When the composer keeps a restart
 * scope, it re-enters the cell through `restartSessionLogActionItemCell` and
 * `recomposeSessionLogActionItemCell` with the resolved `visible` and modifier values.
 */
package sessionlogs.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.history.ConnectionStatus;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import palette.AppColors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class SessionLogActionItemCellKt {
    /**
     * Entry point stored in the restart scope at the end of `SessionLogActionItemCell`. It only
     * forwards its arguments, so the recomposed call sees the same `changed` and `defaults` masks
     * as the first one.
     */
    public static Unit restartSessionLogActionItemCell(boolean visible, ConnectionStatus connectionStatus, Modifier modifier, int changed, int defaults,
            Composer composer, int composerChanged) {
        return recomposeSessionLogActionItemCell(visible, connectionStatus, modifier, changed, defaults, composer, composerChanged);
    }

    /**
     * Bit 1 of `defaults` means `visible` was omitted and becomes true. Bit 2 means the status was
     * omitted, and bit 4 means the modifier was omitted and becomes `Modifier.Companion`.
     * `connectionStatus` must not be null; the check below throws before any group is started.
     */
    public static final void SessionLogActionItemCell(boolean visible, final ConnectionStatus connectionStatus, Modifier modifier, Composer composer, final int changed, final int defaults) {
        // Starts from the caller's mask and fills in each parameter's slot that the caller left as
        // zero. Each slot ends up holding either its "changed" bit or its "unchanged" bit.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Composer cellComposer = composer.startRestartGroup(-2054115837);
        int visibleDefault = defaults & 1;
        if (visibleDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // `visible` uses the low slot (mask 6): 4 if the composer saw a new value, 2 if it is
            // the same as last time.
            dirty = (cellComposer.changed(visible) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // The status is compared by its `ordinal()` and not by the object, and its result
            // lands in the 0x30 slot (32 changed, 16 same).
            dirty |= cellComposer.changed(connectionStatus.ordinal()) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier cellModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            cellModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            cellModifier = modifier;
            // The modifier slot is 0x180: 256 when `changed(modifier)` reports a difference, 128
            // otherwise.
            dirty |= cellComposer.changed(modifier) ? 256 : 128;
        } else {
            cellModifier = modifier;
        }
        // Nothing changed since the last composition: skip the body
        if ((dirty & 0x93) == 146 && cellComposer.getSkipping()) {
            // This is reached only when `dirty & 0x93` equals 0x92. That needs bit 0 clear and the
            // "same" bits 2, 16 and 128 set for all three parameters, while the composer is also
            // skipping. For example, a `dirty` of 0x92 skips, but 0x94 (`visible` changed) runs
            // the body.
            cellComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved only on this path. On the skip path, `cellModifier` keeps the
            // caller's argument and `visible` keeps its passed value.
            visible = visibleDefault != 0 ? true : visible;
            if (modifierDefault != 0) {
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2054115837, dirty, -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogActionItemCell (SessionLogActionItemCell.kt:44)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // Pads the caller's modifier by 10 before it becomes the row's modifier, so any size
            // or click behaviour from the caller applies outside that padding.
            Modifier rowModifier = bridges.FoundationLayoutBridges.padding$default(cellModifier, 10, 0.0F, 2, null);
            // The row lays out its children from the start edge and centres them vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, cellComposer, 48);
            // The composite key hash is pushed into the node below only when it differs from the
            // remembered one. This avoids re-applying an identical key on every recomposition.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
            CompositionLocalMap rowLocalMap = cellComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(cellComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowConstructor = node.getConstructor();
            // A null applier means there is no node tree to emit into, and `invalidApplier`
            // reports that instead of creating a detached node.
            if (cellComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            cellComposer.startReusableNode();
            // On first composition a fresh layout node is built. On later passes the existing node
            // at this slot is reused and only its properties are updated by the `set` calls below.
            if (cellComposer.getInserting()) {
                cellComposer.createNode(rowConstructor);
            } else {
                cellComposer.useNode();
            }
            Composer rowUpdater = cellComposer;
            bridges.RuntimeBridges.set(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            // The hash is written when the node was just inserted or the remembered hash differs.
            // On a plain recomposition with the same key, nothing is applied.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment boxAlignment = alignment.getCenter();
            Modifier.Companion companion = Modifier.Companion;
            SessionLogsDefaults sessionLogsDefaults = SessionLogsDefaults.instance;
            Modifier clippedModifier = ClipKt.clip(bridges.FoundationLayoutBridges.size(companion, sessionLogsDefaults.getPadding()), sessionLogsDefaults.getShape());
            // Moves the status slot down to the low bits expected by the helpers. For example, if
            // `dirty` is 0x92, then 0x92 >> 3 is 0x12, and masking with 0xe leaves 2
            // ("unchanged").
            int statusChanged = dirty >> 3 & 0xe;
            // The box's fill is the status tint at reduced alpha from `iconBackground`. It is
            // applied after clipping, so the fill follows `getShape()` and not the box's
            // rectangular bounds.
            Modifier boxModifier = bridges.FoundationBridges.background$default(clippedModifier, iconBackground(connectionStatus, cellComposer, statusChanged), null, 2, null);
            // The box centres its single child and does not propagate its minimum constraints (the
            // `false` argument), so the icon keeps its own size inside the clipped square.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(cellComposer, 0));
            CompositionLocalMap boxLocalMap = cellComposer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(cellComposer, boxModifier);
            Function0 boxConstructor = node.getConstructor();
            if (cellComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            cellComposer.startReusableNode();
            if (cellComposer.getInserting()) {
                cellComposer.createNode(boxConstructor);
            } else {
                cellComposer.useNode();
            }
            Composer boxUpdater = cellComposer;
            bridges.RuntimeBridges.set(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The icon gets a null content description and the full-strength tint. It is drawn
            // inside the box, whose background uses the same tint at lower alpha.
            bridges.Material3Bridges.Icon(statusIcon(connectionStatus, cellComposer, statusChanged), null, companion, iconTint(connectionStatus, cellComposer, statusChanged), cellComposer, 432, 0);
            // Closes the box node opened by startReusableNode() above. The box must be closed before the label is
            // emitted so the label becomes a sibling in the row and not a child of the box.
            cellComposer.endNode();
            // The status label fades in and out with the visible flag
            AnimatedVisibilityKt.AnimatedVisibility(rowScope, visible, null, bridges.AnimationBridges.fadeIn$default(null, 0.0F, 3, null), bridges.AnimationBridges.fadeOut$default(null, 0.0F, 3, null), null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-821655737, true, new Function3() {
                // Builds the label as its own row: a 10-wide spacer followed by the status text.
                // Because of the spacer, the gap between the icon box and the text appears and
                // disappears together with the text.
                public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer labelComposer, int labelChanged) {
                    Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-821655737, labelChanged, -1,
                                "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogActionItemCell.<anonymous>.<anonymous> (SessionLogActionItemCell.kt:72)");
                    }
                    // `connectionStatus` is captured from the enclosing call. The lambda is
                    // remembered with `true` for tracking, so a new status is read on the next
                    // invocation without rebuilding the lambda.
                    ConnectionStatus status = connectionStatus;
                    Modifier.Companion labelModifier = Modifier.Companion;
                    // The inner row aligns its children to the top. The outer row's vertical
                    // centring still places this row as a whole.
                    MeasurePolicy labelMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), labelComposer, 0);
                    int labelKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(labelComposer, 0));
                    CompositionLocalMap labelLocalMap = labelComposer.getCurrentCompositionLocalMap();
                    Modifier labelMaterialized = ComposedModifierKt.materializeModifier(labelComposer, labelModifier);
                    ComposeUiNode.Companion labelNode = ComposeUiNode.Companion;
                    Function0 labelConstructor = labelNode.getConstructor();
                    if (labelComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    labelComposer.startReusableNode();
                    if (labelComposer.getInserting()) {
                        labelComposer.createNode(labelConstructor);
                    } else {
                        labelComposer.useNode();
                    }
                    Composer labelUpdater = labelComposer;
                    bridges.RuntimeBridges.set(labelUpdater, labelMeasurePolicy, labelNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(labelUpdater, labelLocalMap, labelNode.getSetResolvedCompositionLocals());
                    Function2 labelSetKeyHash = labelNode.getSetCompositeKeyHash();
                    if (labelUpdater.getInserting() || !Intrinsics.areEqual(labelUpdater.rememberedValue(), labelKeyHash)) {
                        labelUpdater.updateRememberedValue(labelKeyHash);
                        labelUpdater.apply(labelKeyHash, labelSetKeyHash);
                    }
                    bridges.RuntimeBridges.set(labelUpdater, labelMaterialized, labelNode.getSetModifier());
                    RowScopeInstance labelRowScope = RowScopeInstance.INSTANCE;
                    // The 10 matches the padding given to the outer row.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(labelModifier, 10), labelComposer, 6);
                    // Goes through the public `connectionStatusText`, which delegates to
                    // `statusLabel`. The label therefore uses the same status-to-string mapping as
                    // any other caller of that method.
                    String text = SessionLogActionItemCellKt.connectionStatusText(status, labelComposer, 0);
                    TextStyle style = AppTheme.INSTANCE.getTypography(labelComposer, 6).getBody();
                    // Uses the theme's body style and ellipsis overflow, so a long translated
                    // status string is truncated and does not push the row wider.
                    bridges.Material3Bridges.Text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null,
                            style, labelComposer, 0, 24960, 110590);
                    labelComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Generic `Function3` bridge used by the composable-lambda machinery. It unboxes
                // the `changed` flags from a `Number` and always returns `Unit`.
                @Override
                public Object invoke(Object scope, Object composerArg, Object changedArg) {
                    invoke((AnimatedVisibilityScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, cellComposer, 54), cellComposer, 0x186c06 | dirty << 3 & 0x70, 18);
            // Closes the outer row node. Every startReusableNode() must be matched by one endNode(), in the same nesting
            // order.
            cellComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // `endRestartGroup` returns null when nothing in the body was read that could invalidate
        // it. In that case, no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = cellComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart captures the already-resolved `visible` and modifier, together with the
            // original `changed` and `defaults`. An omitted `visible` therefore resolves to true
            // again on restart and stays consistent.
            boolean restartVisible = visible;
            Modifier restartModifier = cellModifier;
            scopeUpdateScope.updateScope((composerArg, changedArg) -> restartSessionLogActionItemCell(restartVisible, connectionStatus, restartModifier, changed, defaults,
                    composerArg, changedArg));
        }
    }

    /**
     * Sets bit 0 of `changed` before re-entering the cell. This makes the `(dirty & 0x93) == 0x92`
     * test fail, so a restarted call runs the body instead of skipping.
     */
    private static final Unit recomposeSessionLogActionItemCell(boolean visible, ConnectionStatus connectionStatus, Modifier modifier, int changed, int defaults,
            Composer composer, int composerChanged) {
        SessionLogActionItemCell(visible, connectionStatus, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public wrapper around `statusLabel`, used by the label lambda. It passes the caller's
     * `changed` mask through unchanged.
     */
    public static final String connectionStatusText(ConnectionStatus connectionStatus, Composer composer, int changed) {
        return statusLabel(connectionStatus, composer, changed);
    }

    /**
     * Picks a vector drawable for the status. `connecting`, `unknown` and `canceled` all share the
     * unknown-device icon, while `success` and `failed` each get their own.
     */
    private static final ImageVector statusIcon(ConnectionStatus connectionStatus, Composer composer, int changed) {
        composer.startReplaceGroup(561004686);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(561004686, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.icon (SessionLogActionItemCell.kt:98)");
        }
        ImageVector icon;
        // Each branch opens a replace group with its own key. When the status switches between
        // branches, the old branch's slots are replaced rather than reused for a different
        // resource.
        switch (connectionStatus) {
            case connecting:
            case unknown:
            case canceled:
                composer.startReplaceGroup(-2040369798);
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_unknown_device, composer, 54);
                composer.endReplaceGroup();
                break;
            case success:
                composer.startReplaceGroup(-2040366922);
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_connection, composer, 54);
                composer.endReplaceGroup();
                break;
            case failed:
                composer.startReplaceGroup(-2040364230);
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.log_status_failed, composer, 54);
                composer.endReplaceGroup();
                break;
            // Any `ConnectionStatus` constant not listed above ends its empty group and throws
            // `NoWhenBranchMatchedException`. No icon is returned in that case.
            default:
                composer.startReplaceGroup(-2040373683);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return icon;
    }

    /**
     * Returns the tint from `iconTint` at alpha 0.25, keeping its other components. It passes only
     * the low `changed & 0xe` bits through to `iconTint`.
     */
    private static final long iconBackground(ConnectionStatus connectionStatus, Composer composer, int changed) {
        composer.startReplaceGroup(-1410566057);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1410566057, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.iconBackground (SessionLogActionItemCell.kt:120)");
        }
        // The tint at a quarter of its alpha
        long background = bridges.UiGraphicsBridges.copy$default(iconTint(connectionStatus, composer, changed & 0xe), 0.25F, 0.0F, 0.0F, 0.0F, 14, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return background;
    }

    /**
     * Maps the status to a color. `connecting`, `unknown` and `canceled` use the theme's neutral
     * color, and `success` uses the theme's success color. These two theme lookups happen inside
     * their replace groups.
     */
    private static final long iconTint(ConnectionStatus connectionStatus, Composer composer, int changed) {
        composer.startReplaceGroup(976821860);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(976821860, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.iconTint (SessionLogActionItemCell.kt:109)");
        }
        long tint;
        switch (connectionStatus) {
            case connecting:
            case unknown:
            case canceled:
                composer.startReplaceGroup(-1872023671);
                tint = AppTheme.INSTANCE.getColors(composer, 6).getNeutral();
                composer.endReplaceGroup();
                break;
            case success:
                composer.startReplaceGroup(-1872021487);
                tint = AppTheme.INSTANCE.getColors(composer, 6).getSuccess();
                composer.endReplaceGroup();
                break;
            case failed:
                composer.startReplaceGroup(-1872020048);
                composer.endReplaceGroup();
                // The error color is read from `AppColors` after the branch's group has closed.
                // Unlike the other branches, it does not go through the `AppTheme` composition
                // lookup.
                tint = AppColors.getErrorColor();
                break;
            default:
                composer.startReplaceGroup(-1872028137);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return tint;
    }

    /**
     * Unlike `statusIcon` and `iconTint`, `canceled` has its own string here, separate from
     * `connecting` and `unknown`. A cancelled session therefore shows the unknown icon and neutral
     * tint but a "canceled" label.
     */
    private static final String statusLabel(ConnectionStatus connectionStatus, Composer composer, int changed) {
        composer.startReplaceGroup(-880272109);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-880272109, changed, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.text (SessionLogActionItemCell.kt:87)");
        }
        String stringResource;
        // Each case resolves its string resource inside its own keyed group. A status not listed
        // throws `NoWhenBranchMatchedException`, as in the other helpers.
        switch (connectionStatus) {
            case connecting:
            case unknown:
                composer.startReplaceGroup(167065297);
                stringResource = StringResources_androidKt.stringResource(R.string.session_log_connection_status_unknown, composer, 6);
                composer.endReplaceGroup();
                break;
            case success:
                composer.startReplaceGroup(167068371);
                stringResource = StringResources_androidKt.stringResource(R.string.session_log_connection_status_connected, composer, 6);
                composer.endReplaceGroup();
                break;
            case canceled:
                composer.startReplaceGroup(167071506);
                stringResource = StringResources_androidKt.stringResource(R.string.session_log_connection_status_canceled, composer, 6);
                composer.endReplaceGroup();
                break;
            case failed:
                composer.startReplaceGroup(167074544);
                stringResource = StringResources_androidKt.stringResource(R.string.session_log_connection_status_failed, composer, 6);
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(167062859);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return stringResource;
    }
}
