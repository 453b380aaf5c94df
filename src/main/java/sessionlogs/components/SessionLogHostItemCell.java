/*
 * Draws one host row of the session log table: a shaped, colored icon box from a HostIcon,
 * followed by the host name and optional tags, which fade in and out with the visible flag.
 * Content tracks which arguments changed in a bit mask, skips the whole body when none did, and
 * otherwise emits a Row node holding a Box with the icon and an AnimatedVisibility whose lambda
 * builds an inner Row and Column of tooltips. HostnameText and HostTagsText supply the tooltip
 * contents. Every node started is closed in reverse order, and a restart lambda re-runs Content
 * with the same arguments when the runtime asks.
 */
package sessionlogs.components;

import androidx.compose.material3.IconKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.hosticon.HostIcon;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogHostItemCell {
    /**
     * changed carries 3 bits per parameter, starting at bit 1 (visible bits 1-3, hostname 4-6,
     * hostTags 7-9, hostIcon 10-12, modifier 13-15), while bit 0 forces recomposition. Bits 0 to 4
     * of defaultBits mark visible, hostname, hostTags, hostIcon and modifier as left at their
     * defaults.
     */
    public static final void Content(boolean visible, String hostname, String hostTags, HostIcon hostIcon, Modifier modifier, Composer composer, final int changed, final int defaultBits) {
        int dirty;
        final boolean resolvedVisible;
        final Modifier modifier2;
        final boolean visible2;
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(hostIcon, "hostIcon");
        // Opens a restartable group keyed by a fixed number; it must be closed by endRestartGroup
        // at the end, on both the skip path and the render path.
        Composer group = composer.startRestartGroup(1242851570);
        int defaultVisible = defaultBits & 1;
        if (defaultVisible != 0) {
            // For each parameter, a defaulted argument sets both of its low flag bits (6 for
            // visible), a caller-known state is kept as is, and otherwise the composer compares
            // the value: 4 means changed and 2 means the same.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultHostname = defaultBits & 2;
        if (defaultHostname != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Same scheme shifted three bits per parameter: for hostname, 32 marks a change and 16
            // marks it unchanged.
            dirty |= group.changed(hostname) ? 32 : 16;
        }
        int defaultHostTags = defaultBits & 4;
        if (defaultHostTags != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.changed(hostTags) ? 256 : 128;
        }
        int defaultHostIcon = defaultBits & 8;
        if (defaultHostIcon != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.changed(hostIcon) ? 2048 : 1024;
        }
        int defaultModifier = defaultBits & 16;
        if (defaultModifier != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.changed(modifier) ? 16384 : 8192;
        }
        // 9363 masks bit 0 and the low "same" bit of each of the five slots (2, 16, 128, 1024,
        // 8192), so the body is skipped only when every parameter is unchanged and nothing is
        // forced. For example, a new hostname puts 32 instead of 16 into dirty, the masked value
        // becomes 9346 rather than 9362, and the row is rebuilt.
        if ((dirty & 9363) == 9362 && group.getSkipping()) {
            group.skipToGroupEnd();
            // On the skip path the caller's raw values are kept, so the restart lambda sees the
            // same arguments next time.
            modifier2 = modifier;
            visible2 = visible;
        } else {
            if (defaultVisible != 0) {
                // Bit 0 of defaultBits means visible was not supplied, in which case the text
                // block starts out shown.
                resolvedVisible = true;
            } else {
                resolvedVisible = visible;
            }
            Modifier modifier3 = defaultModifier != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1242851570, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell (SessionLogHostItemCell.kt:43)");
            }
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // Pads the caller's modifier by 10 through the bridge; the mask 2 leaves the second
            // padding argument at its default.
            Modifier rowModifier = bridges.FoundationLayoutBridges.padding$default(modifier3, 10, 0.0f, 2, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, group, 48);
            // Each node records the current composite key hash, the composition locals and the
            // materialized modifier, which are applied to the node after it is created or reused.
            int rowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap rowLocals = group.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // Emitting a layout node requires an applier; without one, invalidApplier fails here
            // before any node is touched.
            if (group.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            // When inserting for the first time a new node is built from the factory; on
            // recomposition the node already in that slot is reused.
            if (group.getInserting()) {
                group.createNode(rowFactory);
            } else {
                group.useNode();
            }
            Composer rowUpdater = group;
            bridges.RuntimeBridges.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetHash = node.getSetCompositeKeyHash();
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, which avoids redundant updates on each recomposition.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, rowSetHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment center = alignment.getCenter();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Icon box: sized by SessionLogsDefaults' getPadding value, clipped to its getShape,
            // then filled with the host icon's background color, so the color never leaks past the
            // clipped shape.
            Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(bridges.FoundationLayoutBridges.size(modifierCompanion, SessionLogsDefaults.instance.getPadding()), SessionLogsDefaults.instance.getShape());
            Modifier iconBackground = bridges.FoundationBridges.background$default(clipped, hostIcon.getBackground(), null, 2, null);
            // The box centers its child and does not propagate the child's minimum constraints.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap boxLocals = group.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, iconBackground);
            Function0 boxFactory = node.getConstructor();
            if (group.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.startReusableNode();
            if (group.getInserting()) {
                group.createNode(boxFactory);
            } else {
                group.useNode();
            }
            Composer boxUpdater = group;
            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
            Function2 boxSetHash = node.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHash)) {
                boxUpdater.updateRememberedValue(boxHash);
                boxUpdater.apply(boxHash, boxSetHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // (dirty >> 9) & 14 moves hostIcon's flags from bits 10-12 down to bits 1-3, the first
            // slot of getIcon. For example, a changed icon puts 2048 into dirty, which becomes 4
            // here.
            ImageVector icon = hostIcon.getIcon(group, (dirty >> 9) & 14);
            long tint = hostIcon.getTint();
            Modifier iconSize = bridges.FoundationLayoutBridges.size(modifierCompanion, 20);
            // The icon is drawn at size 20 with the icon's own tint and a null content
            // description.
            bridges.Material3Bridges.Icon(icon, null, iconSize, tint, group, 432, 0);
            // Closes the box node; the row node opened earlier stays open until after
            // AnimatedVisibility.
            group.endNode();
            // Only the text block is animated, with fades on entering and leaving; the icon box
            // stays visible whatever the value of resolvedVisible.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(rowScope, resolvedVisible, null, bridges.AnimationBridges.fadeIn$default(null, 0.0f, 3, null), bridges.AnimationBridges.fadeOut$default(null, 0.0f, 3, null), null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(226033974, true, new Function3() {
                public final void invoke(androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(226033974, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell.<anonymous>.<anonymous> (SessionLogHostItemCell.kt:72)");
                    }
                    // The lambda reads hostname and hostTags from Content's parameters, so a
                    // change to either is picked up the next time Content runs and re-remembers
                    // this lambda.
                    String title = hostname;
                    String tags = hostTags;
                    Modifier.Companion innerCompanion = Modifier.Companion;
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
                    androidx.compose.ui.Alignment.Companion innerAlignment = androidx.compose.ui.Alignment.Companion;
                    // Inner row with start arrangement and top alignment; its column is what
                    // centers the texts vertically.
                    MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, innerAlignment.getTop(), composer2, 0);
                    int innerRowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap innerRowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier innerRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, innerCompanion);
                    androidx.compose.ui.node.ComposeUiNode.Companion innerNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                    Function0 innerRowFactory = innerNode.getConstructor();
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerRowFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer innerRowUpdater = composer2;
                    bridges.RuntimeBridges.set(innerRowUpdater, innerRowPolicy, innerNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(innerRowUpdater, innerRowLocals, innerNode.getSetResolvedCompositionLocals());
                    Function2 innerRowSetHash = innerNode.getSetCompositeKeyHash();
                    if (innerRowUpdater.getInserting() || !Intrinsics.areEqual(innerRowUpdater.rememberedValue(), innerRowHash)) {
                        innerRowUpdater.updateRememberedValue(innerRowHash);
                        innerRowUpdater.apply(innerRowHash, innerRowSetHash);
                    }
                    bridges.RuntimeBridges.set(innerRowUpdater, innerRowMaterialized, innerNode.getSetModifier());
                    RowScopeInstance innerRowScope = RowScopeInstance.INSTANCE;
                    // A fixed gap of width 10 separates the icon box from the texts.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(innerCompanion, 10), composer2, 6);
                    // The column centers its children vertically and aligns them to the start, so
                    // a row without tags shows the name centered by itself.
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getCenter(), innerAlignment.getStart(), composer2, 6);
                    int columnHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, innerCompanion);
                    Function0 columnFactory = innerNode.getConstructor();
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(columnFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer columnUpdater = composer2;
                    bridges.RuntimeBridges.set(columnUpdater, columnPolicy, innerNode.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(columnUpdater, columnLocals, innerNode.getSetResolvedCompositionLocals());
                    Function2 columnSetHash = innerNode.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                        columnUpdater.updateRememberedValue(columnHash);
                        columnUpdater.apply(columnHash, columnSetHash);
                    }
                    bridges.RuntimeBridges.set(columnUpdater, columnMaterialized, innerNode.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // The host name is passed both as the tooltip text and to the HostnameText
                    // content, so the tooltip can show the full name even when the visible line is
                    // ellipsized.
                    SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(title, null, null, false, false, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1319353848, true, new HostnameText(title), composer2, 54), composer2, 1572864, 62);
                    // The replace group brackets the optional tags so the slot table stays
                    // consistent when tags appear or disappear between recompositions.
                    composer2.startReplaceGroup(749064619);
                    // Tags are shown only when there is something to show
                    if (!StringsKt.isBlank(tags)) {
                        SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(tags, null, null, false, false, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1067393293, true, new HostTagsText(tags), composer2, 54), composer2, 1572864, 62);
                    }
                    composer2.endReplaceGroup();
                    // Closes the column and then the inner row, in reverse order of opening.
                    composer2.endNode();
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((androidx.compose.animation.AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, group, 54), group, ((dirty << 3) & 112) | 0x186c06, 18);
            // Closes the outer row opened at the start of the render path.
            group.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // On the render path the restart lambda captures the resolved modifier and visibility,
            // not the raw arguments.
            modifier2 = modifier3;
            visible2 = resolvedVisible;
        }
        // endRestartGroup returns a scope only when the runtime may need to re-run this call; in
        // that case the lambda below is registered to do so.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, changedFlags) -> restartContent(visible2, hostname, hostTags, hostIcon, modifier2, changed, defaultBits, recomposer, changedFlags));
        }
    }

    private static final Unit restartContent(boolean visible, String hostname, String hostTags, HostIcon hostIcon, Modifier modifier, int changed, int defaultBits, Composer composer, int ignoredChanged) {
        // ORing in bit 0 makes the restarted call count as forced, so it runs the body instead of
        // skipping; the default bits are passed through unchanged.
        Content(visible, hostname, hostTags, hostIcon, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
