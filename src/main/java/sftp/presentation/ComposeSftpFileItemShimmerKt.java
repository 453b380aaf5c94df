/*
 * Draws a loading placeholder for one SFTP list entry. It is a fixed-height row with a folder or
 * blank-file icon, chosen by isFolder, followed by a column of two lines of translucent gray
 * rounded bars that stand in for the entry's text. Each layout node is emitted by hand through the
 * same sequence: start the node, create or reuse it, then set the measure policy, composition
 * locals, key hash and modifier. Every node is closed by a matching endNode, so the nodes nest as
 * outer row, column, then two inner rows. At the end a restart lambda is registered that calls
 * forwardShimmer, which re-enters ComposeSftpFileItemShimmer with the same arguments when its
 * scope is invalidated.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.material3.IconKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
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

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Serves only as a holder for the static composable and its restart helper.
 */
public abstract class ComposeSftpFileItemShimmerKt {
    /**
     * The int i carries per-parameter change flags, three bits per parameter after bit 0, which
     * forces a run. In i1, value 1 is set when isFolder was omitted and value 2 when modifier was
     * omitted. i2 collects the resolved flags that decide whether the body may be skipped.
     */
    public static final void ComposeSftpFileItemShimmer(boolean isFolder, Modifier modifier, Composer composer, int i, int i1) {
        int i2 = i;
        // Opens a restart group so this call can be recomposed on its own; endRestartGroup at the
        // bottom closes it in both the skip branch and the draw branch.
        Composer composer2 = composer.startRestartGroup(-1566145955);
        if ((i1 & 1) != 0) {
            i2 = i | 6;
        } else if ((i & 6) == 0) {
            // When the caller left isFolder's flags blank, the composer is asked: 4 records a
            // changed value, 2 an unchanged one.
            i2 = (composer2.changed(isFolder) ? 4 : 2) | i;
        }
        int i4 = i1 & 2;
        Modifier modifier2;
        // An omitted modifier is flagged as static (48) here and is replaced by Modifier.Companion
        // only once the body actually runs.
        if (i4 != 0) {
            i2 |= 48;
            modifier2 = modifier;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            // 32 means the modifier differs from the last composition, 16 that it is the same.
            i2 |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Mask 19 keeps the force bit and the "same" bits of both parameters. With isFolder
        // unchanged (2) and modifier unchanged (16) the result is 18, and if the composer allows
        // skipping the whole row is left as it was. A changed isFolder sets 4 instead of 2, so the
        // test fails and the body runs.
        if ((i2 & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            // Tracing is paired: traceEventStart here, traceEventEnd at the end of the draw
            // branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1566145955, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposeSftpFileItemShimmer (ComposeSftpFileItemShimmer.kt:35)");
            }
            Color.Companion colorCompanion = Color.Companion;
            // The outer row is built from the caller's modifier plus a transparent background,
            // full width and height 55; the padding of 10 is added next, inside these bounds.
            Modifier rowModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background$default(modifier2, bridges.UiGraphicsBridges.getTransparent(), null, 2, null), 0.0F, 1, null), 55);
            float f = 10;
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(rowModifier, f);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontal = arrangement.getStart();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // Children start at the left edge and are centered vertically within the 55-high row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, alignmentCompanion.getCenterVertically(), composer2, 54);
            // The key hash, composition locals and materialized modifier are all read before the
            // node is started, because they describe the position the node will occupy.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            // A composer without an applier cannot build nodes, so invalidApplier reports it
            // before any node work begins.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion a new layout node is created from the constructor factory; on
            // recomposition useNode re-attaches the existing node, and the setters below update it
            // in place.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory);
            } else {
                composer2.useNode();
            }
            Composer updater = composer2;
            bridges.RuntimeBridges.set(updater, rowPolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is kept as a remembered value and pushed to the node only on insertion
            // or when it differs from the stored one, for example after the row moves to a
            // position with a different hash.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                updater.updateRememberedValue(Integer.valueOf(keyHash));
                updater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
            // RowScopeInstance supplies weight for the column and the spacers; it is one shared
            // instance, so the inner rows below use it too.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector icon;
            // Separate replace groups keep the folder and file icon lookups apart, so flipping
            // isFolder swaps whole groups instead of mixing the remembered state of the two
            // resources.
            if (isFolder) {
                composer2.startReplaceGroup(1841040871);
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_file_folder, composer2, 54);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1841136072);
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_file_blank, composer2, 54);
                composer2.endReplaceGroup();
            }
            // Gray copied with alpha 0.3, with mask 14 leaving the other three components at their
            // defaults; the placeholder bars below use the same tint.
            long iconTint = bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getGray(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The icon is decorative, with no content description, at size 25.
            bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, 25), iconTint, composer2, 3504, 0);
            // A gap of 10 between icon and column, equal to the row padding.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, f), composer2, 6);
            // Weight 1 gives the column all the width left after the 25-wide icon and the 10-wide
            // gap.
            Modifier columnModifier = FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null);
            // The column stacks its lines from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignmentCompanion.getStart(), composer2, 0);
            int keyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, columnModifier);
            Function0 factory2 = uiNode.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory2);
            } else {
                composer2.useNode();
            }
            Composer updater2 = composer2;
            bridges.RuntimeBridges.set(updater2, columnPolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater2, localMap2, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash2 = uiNode.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(keyHash2))) {
                updater2.updateRememberedValue(Integer.valueOf(keyHash2));
                updater2.apply(Integer.valueOf(keyHash2), setKeyHash2);
            }
            bridges.RuntimeBridges.set(updater2, materialized2, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The first text line is a full-width row, emitted with the same node sequence as the
            // outer row.
            Modifier firstLineModifier = FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            Alignment.Vertical firstLineAlignment = alignmentCompanion.getCenterVertically();
            MeasurePolicy firstLinePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), firstLineAlignment, composer2, 54);
            int keyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer2, firstLineModifier);
            Function0 factory3 = uiNode.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory3);
            } else {
                composer2.useNode();
            }
            Composer updater3 = composer2;
            bridges.RuntimeBridges.set(updater3, firstLinePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater3, localMap3, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash3 = uiNode.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), Integer.valueOf(keyHash3))) {
                updater3.updateRememberedValue(Integer.valueOf(keyHash3));
                updater3.apply(Integer.valueOf(keyHash3), setKeyHash3);
            }
            bridges.RuntimeBridges.set(updater3, materialized3, uiNode.getSetModifier());
            // The name bar is 150 wide and 10 high.
            Modifier nameModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(modifierCompanion, 150), f);
            long placeholderColor = bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getGray(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
            float f1 = 2;
            // The Box has no content; its background with corner radius 2 is the visible bar.
            BoxKt.Box(bridges.FoundationBridges.background(nameModifier, placeholderColor, bridges.FoundationShapeBridges.RoundedCornerShape(f1)), composer2, 0);
            // A weighted spacer takes all free width between the bars, which pushes the next bar
            // to the row's right end.
            SpacerKt.Spacer(FoundationLayoutBridges.weight$default(rowScope, FoundationLayoutBridges.wrapContentHeight$default(modifierCompanion, null, false, 3, null), 1.0F, false, 2, null), composer2, 0);
            // A short bar, 40 wide and 8 high, at the right end of the first line.
            Modifier sizeModifier = bridges.FoundationLayoutBridges.width(modifierCompanion, 40);
            float f2 = 8;
            BoxKt.Box(bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.height(sizeModifier, f2), bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getGray(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null), bridges.FoundationShapeBridges.RoundedCornerShape(f1)), composer2, 0);
            // Closes the first-line row; each endNode() matches one node started above, and the three at
            // the end close the second line, the column and the outer row in that order.
            composer2.endNode();
            // A vertical gap of 8 between the two lines.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, f2), composer2, 6);
            // The second line repeats the row setup of the first one.
            Modifier secondLineModifier = FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
            Alignment.Vertical secondLineAlignment = alignmentCompanion.getCenterVertically();
            MeasurePolicy secondLinePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), secondLineAlignment, composer2, 54);
            int keyHash4 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap localMap4 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, secondLineModifier);
            Function0 factory4 = uiNode.getConstructor();
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(factory4);
            } else {
                composer2.useNode();
            }
            Composer updater4 = composer2;
            bridges.RuntimeBridges.set(updater4, secondLinePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater4, localMap4, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash4 = uiNode.getSetCompositeKeyHash();
            if (updater4.getInserting() || !Intrinsics.areEqual(updater4.rememberedValue(), Integer.valueOf(keyHash4))) {
                updater4.updateRememberedValue(Integer.valueOf(keyHash4));
                updater4.apply(Integer.valueOf(keyHash4), setKeyHash4);
            }
            bridges.RuntimeBridges.set(updater4, materialized4, uiNode.getSetModifier());
            // Both bars on this line are 100 wide; the weighted spacer between them sends one to
            // the left edge and one to the right.
            float f3 = 100;
            BoxKt.Box(bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(modifierCompanion, f3), f2), bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getGray(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null), bridges.FoundationShapeBridges.RoundedCornerShape(f1)), composer2, 0);
            SpacerKt.Spacer(FoundationLayoutBridges.weight$default(rowScope, FoundationLayoutBridges.wrapContentHeight$default(modifierCompanion, null, false, 3, null), 1.0F, false, 2, null), composer2, 0);
            BoxKt.Box(bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(modifierCompanion, f3), f2), bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getGray(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null), bridges.FoundationShapeBridges.RoundedCornerShape(f1)), composer2, 0);
            composer2.endNode();
            composer2.endNode();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart scope is returned only when this group can be restarted, and only then is the
        // restart lambda attached.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier modifier3 = modifier2;
            // The resolved modifier is copied into an effectively final local for the lambda to
            // capture; the lambda's last argument carries the new changed flags.
            scope.updateScope((stringResources, changed) -> forwardShimmer(isFolder, modifier3, i, i1, stringResources, changed.intValue()));
        }
    }

    // Re-runs the shimmer when its scope is recomposed.
    private static final Unit forwardShimmer(boolean isFolder, Modifier modifier, int i, int i1, Composer composer, int i2) {
        // Setting bit 0 with i | 1 forces the body to run instead of skipping, and
        // updateChangedFlags adjusts the remaining flags for a restart. i1 passes through
        // unchanged, so an omitted modifier again resolves to Modifier.Companion.
        ComposeSftpFileItemShimmer(isFolder, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i1);
        return Unit.INSTANCE;
    }
}
