/*
 * Draws the vault selector shown in the top bar as a clickable row with rounded clipping. The row
 * holds a vault icon and a label, plus a no-sync icon when sync is unavailable and a drop-down
 * arrow when there are selector items. VaultsTopBarContent derives the label and flags from
 * VaultsSelectorState, emits the outer row node itself, nests a second row for the trailing icons,
 * and closes both nodes in reverse order. It registers a restart scope that re-enters through
 * onRecompose and recompose.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.text.TextStyle;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import vault.VaultListItem;
import vault.VaultsSelectorState;

import androidx.compose.material.icons.filled.ArrowDropDownKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class VaultsTopBarContentKt {

    /**
     * Called from the restart scope; it forwards to recompose with the original changed mask.
     */
    public static kotlin.Unit onRecompose(VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 onVaultClick, int changed, Composer composer, int force) {
        return recompose(vaultsSelectorState, onVaultClick, changed, composer, force);
    }

    /**
     * vaultsSelectorState takes slot 0 and onVaultClick takes slot 1 of changed; when the caller
     * leaves a slot at 0, the input is compared by instance.
     */
    public static final void VaultsTopBarContent(final VaultsSelectorState vaultsSelectorState, final kotlin.jvm.functions.Function0 onVaultClick, Composer composer, final int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onVaultClick, "onVaultClick");
        Composer restartComposer = composer.startRestartGroup(-140707196);
        if ((changed & 6) == 0) {
            // dirty is built on top of changed, so the flags passed in are kept.
            dirty = (restartComposer.changedInstance(vaultsSelectorState) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onVaultClick) ? 32 : 16;
        }
        // The mask 19 covers the unchanged bits of both slots (2 and 16) plus bit 0. The body is
        // skipped only when both inputs are unchanged, bit 0 is clear and the composer allows
        // skipping.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-140707196, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.VaultsTopBarContent (VaultsTopBarContent.kt:41)");
            }
            // The state is read into locals: isEmpty later decides whether the arrow is drawn, and
            // isPartiallySelected picks both the label and the icon.
            boolean syncAvailable = vaultsSelectorState.isSyncAvailable();
            boolean isEmpty = vaultsSelectorState.getVaultSelectorItems().isEmpty();
            boolean isPartiallySelected = vaultsSelectorState.isPartiallySelected();
            String vaultName;
            // With no sync and no selector items, the label is the no-account title. Otherwise, a
            // partial selection shows the all-vaults string, and any other state shows the first
            // vault's name, falling back to the filter title when getVaultItems is empty or the
            // name is null. Each branch has its own replace group, so switching branches does not
            // reuse another branch's remembered string.
            if (!vaultsSelectorState.isSyncAvailable() && vaultsSelectorState.getVaultSelectorItems().isEmpty()) {
                restartComposer.startReplaceGroup(80475256);
                vaultName = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_no_account_title, restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(80556414);
                if (isPartiallySelected) {
                    restartComposer.startReplaceGroup(80585027);
                    vaultName = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.all_vaults, restartComposer, 6);
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(80652328);
                    VaultListItem.VaultItem firstVault = CollectionsKt.firstOrNull(vaultsSelectorState.getVaultItems());
                    if (firstVault != null) {
                        vaultName = firstVault.getVaultName();
                    } else {
                        vaultName = null;
                    }
                    if (vaultName == null) {
                        vaultName = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_vault_title, restartComposer, 6);
                    }
                    restartComposer.endReplaceGroup();
                }
                restartComposer.endReplaceGroup();
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical horizontalArrangement = arrangement.getCenter();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            float outerSpacing = 10;
            // Clipping to a rounded shape of radius 10 before clickable keeps the click indication
            // inside the rounded corners; onVaultClick is the handler, and the other clickable
            // options keep their defaults.
            androidx.compose.ui.Modifier clickableModifier = bridges.FoundationBridges.clickable$default(androidx.compose.ui.draw.ClipKt.clip(modifierCompanion, bridges.FoundationShapeBridges.RoundedCornerShape(outerSpacing)), false, null, null, null, onVaultClick, 15, null);
            // The outer row centers its children both horizontally and vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
            // The composer's long composite key hash is folded to an int for the node setter.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier fails here.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing node is
            // reused, and only its properties are updated below.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = restartComposer;
            bridges.RuntimeBridges.set(rowUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the hash differs from the
            // remembered one, so recompositions with the same hash skip the setter.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), compositeKeyHash)) {
                rowUpdater.updateRememberedValue(compositeKeyHash);
                rowUpdater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, materializedModifier, nodeCompanion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // From the start, the row holds a 10-wide spacer, the 20-sized vault icon, another
            // 10-wide spacer, the weighted label and then the trailing row.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, outerSpacing), restartComposer, 6);
            ImageVector.Companion painterCompanion = ImageVector.Companion;
            // A partial selection shows the all-vaults icon and any other state shows the
            // single-vault icon, matching the label choice above.
            ImageVector vaultIcon = VectorResources_androidKt.vectorResource(painterCompanion, isPartiallySelected ? R.drawable.ic_all_vaults_new : R.drawable.ic_one_vault_new, restartComposer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            long vaultIconTint = appTheme.getColors(restartComposer, 6).getIconPrimary();
            float iconSize = 20;
            bridges.Material3Bridges.Icon(vaultIcon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, iconSize), vaultIconTint, restartComposer, 432, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, outerSpacing), restartComposer, 6);
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            TextStyle textStyle = appTheme.getTypography(restartComposer, 6).getTopBarTitle();
            // Weight 1 with fill false lets the label use the width left after the fixed icons
            // without forcing it to fill that width; the ellipsis overflow cuts long names.
            androidx.compose.ui.Modifier weightedModifier = rowScope.weight(modifierCompanion, 1.0F, false);
            float innerSpacing = 5;
            float endPadding = innerSpacing;
            // The label gets 5 of padding on top, end and bottom, while the default mask 1 leaves
            // start at its default.
            bridges.Material3Bridges.Text(vaultName, bridges.FoundationLayoutBridges.padding$default(weightedModifier, 0.0F, innerSpacing, endPadding, innerSpacing, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 0, 24960, 110588);
            androidx.compose.ui.Alignment.Vertical trailingAlignment = alignment.getCenterVertically();
            // The trailing row wraps its content in both directions and places its children from
            // the start, centered vertically.
            androidx.compose.ui.Modifier trailingModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.wrapContentWidth$default(modifierCompanion, null, false, 3, null), null, false, 3, null);
            MeasurePolicy trailingMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), trailingAlignment, restartComposer, 48);
            int trailingKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap trailingLocalMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier trailingMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, trailingModifier);
            kotlin.jvm.functions.Function0 trailingConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(trailingConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer trailingUpdater = restartComposer;
            bridges.RuntimeBridges.set(trailingUpdater, trailingMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(trailingUpdater, trailingLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setTrailingKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (trailingUpdater.getInserting() || !Intrinsics.areEqual(trailingUpdater.rememberedValue(), trailingKeyHash)) {
                trailingUpdater.updateRememberedValue(trailingKeyHash);
                trailingUpdater.apply(trailingKeyHash, setTrailingKeyHash);
            }
            bridges.RuntimeBridges.set(trailingUpdater, trailingMaterializedModifier, nodeCompanion.getSetModifier());
            // Wrapping each optional icon in a replace group keeps the slot table in step when
            // sync availability or the item count changes between runs.
            restartComposer.startReplaceGroup(1607064812);
            // Without sync, a no-cloud icon in the secondary icon color appears, with a 5-wide
            // spacer on each side.
            if (!syncAvailable) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, innerSpacing), restartComposer, 6);
                ImageVector noSyncIcon = VectorResources_androidKt.vectorResource(painterCompanion, R.drawable.ic_no_cloud_sync, restartComposer, 54);
                long noSyncTint = appTheme.getColors(restartComposer, 6).getIconSecondary();
                bridges.Material3Bridges.Icon(noSyncIcon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, iconSize), noSyncTint, restartComposer, 432, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, innerSpacing), restartComposer, 6);
            }
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(1607080482);
            // The drop-down arrow, sized 24 instead of 20, is drawn only when the selector list is
            // not empty.
            if (!isEmpty) {
                ImageVector expandIcon = ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                long expandTint = appTheme.getColors(restartComposer, 6).getIconPrimary();
                bridges.Material3Bridges.Icon(expandIcon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, 24), expandTint, restartComposer, 432, 0);
            }
            restartComposer.endReplaceGroup();
            // The first endNode closes the trailing row and the second closes the outer row,
            // matching the two startReusableNode calls.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope lets the composer re-run just this function with the same arguments.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nestedComposer, force) -> onRecompose(vaultsSelectorState, onVaultClick, changed, nestedComposer, force));
        }
    }

    /**
     * Setting bit 0 on the changed mask makes the restarted call fail the skip test, so it always
     * redraws.
     */
    private static final kotlin.Unit recompose(VaultsSelectorState vaultsSelectorState, kotlin.jvm.functions.Function0 onVaultClick, int changed, Composer composer, int force) {
        VaultsTopBarContent(vaultsSelectorState, onVaultClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
