/*
 * Draws one vault's logs-setting row. A full-width outer row holds a weighted leading row (vault
 * icon, name, optional no-cloud-sync badge) and a trailing row (optional spinner, then the
 * dropdown that edits the setting). Each row node is created on first composition or reused
 * afterwards. Its measure policy, composition locals, key hash and modifier are set before its
 * children are emitted. Conditional parts sit in replace groups, nodes close in reverse order of
 * opening, and the private helper re-enters the public function when its restart scope runs.
 */
package sessionlogs.presentation;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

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

import com.server.auditor.ssh.client.R;

import sessionlogs.components.VaultLogsSettingsChangeDropdownMenuKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class VaultLogsSettingItemKt {
    /**
     * Called from the restart lambda with the captured arguments. It ORs bit 0 into the original
     * changed before updateChangedFlags and returns Unit for the lambda.
     */
    private static final Unit invokeVaultLogsSettingItem(boolean isSettingEditable, boolean isLoading, String vaultName, boolean isCloudSynced, boolean isLogsEnabled, Function1 onVaultLogsSettingChange, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        vaultLogsSettingItem(isSettingEditable, isLoading, vaultName, isCloudSynced, isLogsEnabled, onVaultLogsSettingChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws one fixed-height row: vault icon, vault name, an optional no-cloud-sync badge, an
     * optional spinner, then the logs-setting dropdown. The changed int holds three bits per
     * parameter, in declaration order starting at bit 1. The defaults mask marks which parameters
     * use their default value. Only modifier (bit 64) has a default; it becomes Modifier.Companion.
     */
    public static final void vaultLogsSettingItem(final boolean isSettingEditable, final boolean isLoading, final String vaultName, final boolean isCloudSynced, final boolean isLogsEnabled, final Function1 onVaultLogsSettingChange, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier resolvedModifier;
        // The name and the callback must be non-null; both checks throw before any group is
        // opened.
        Intrinsics.checkNotNullParameter(vaultName, "vaultName");
        Intrinsics.checkNotNullParameter(onVaultLogsSettingChange, "onVaultLogsSettingChange");
        // The matching endRestartGroup runs on both the skip path and the drawing path.
        Composer restartedComposer = composer.startRestartGroup(526078549);
        // Every parameter follows one pattern: copy the caller's bits when its slot is known, else
        // compare and set the higher or lower bit of its slot. Example: vaultName sits in bits
        // 7-9, so an unchanged name sets 128 and a changed one 256. The callback is compared with
        // changedInstance rather than changed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartedComposer.changed(isSettingEditable) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartedComposer.changed(isLoading) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartedComposer.changed(vaultName) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartedComposer.changed(isCloudSynced) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartedComposer.changed(isLogsEnabled) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartedComposer.changedInstance(onVaultLogsSettingChange) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
            resolvedModifier = modifier;
        } else if ((changed & 1572864) == 0) {
            resolvedModifier = modifier;
            dirty |= restartedComposer.changed(resolvedModifier) ? 1048576 : 524288;
        } else {
            resolvedModifier = modifier;
        }
        // 599186 is the sum of every "same" bit (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288), and
        // 599187 adds bit 0. So the row is skipped only when all seven arguments match, bit 0 is
        // clear and skipping is allowed; any single change redraws the whole row.
        if ((599187 & dirty) == 599186 && restartedComposer.getSkipping()) {
            restartedComposer.skipToGroupEnd();
        } else {
            // Modifier.Companion replaces the passed value only on this drawing path. The restart
            // lambda keeps the original defaults mask, so the default is applied again on restart.
            if ((defaults & 64) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(526078549, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.VaultLogsSettingItem (VaultLogsSettingItem.kt:41)");
            }
            // fillMaxWidth$default with mask 1 uses its default fraction, so the row takes the
            // full width before the 44 dp height is applied.
            Modifier rowModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(resolvedModifier, 0.0f, 1, null), 44);
            Alignment.Companion alignment = Alignment.Companion;
            // SpaceBetween puts the leading row at the start and the trailing row at the end, both
            // centred vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), alignment.getCenterVertically(), restartedComposer, 54);
            // The key hash, locals and materialized modifier are read before the node starts
            // because they describe this position and are written into the node below.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartedComposer, 0));
            CompositionLocalMap localMap = restartedComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartedComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // Creating a layout node needs an applier, so invalidApplier is called when none is
            // attached.
            if (restartedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // While inserting, a new layout node is built from the constructor; on later passes
            // the existing node is reused in place.
            restartedComposer.startReusableNode();
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(factory);
            } else {
                restartedComposer.useNode();
            }
            Composer updater = restartedComposer;
            bridges.RuntimeBridges.set(updater, rowMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            // The key hash is kept as a remembered value and pushed to the node only when
            // inserting or when it differs from the stored one. This saves a write on every
            // recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            MeasurePolicy leadingMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment.getCenterVertically(), restartedComposer, 48);
            int leadingKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartedComposer, 0));
            CompositionLocalMap leadingLocalMap = restartedComposer.getCurrentCompositionLocalMap();
            // Weight 1 with fill false gives the leading row the width left beside the trailing
            // row without forcing it to fill that width.
            Modifier leadingModifier = ComposedModifierKt.materializeModifier(restartedComposer, bridges.FoundationLayoutBridges.weight$default(rowScope, Modifier.Companion, 1.0f, false, 2, null));
            Function0 leadingFactory = node.getConstructor();
            if (restartedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartedComposer.startReusableNode();
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(leadingFactory);
            } else {
                restartedComposer.useNode();
            }
            Composer leadingUpdater = restartedComposer;
            bridges.RuntimeBridges.set(leadingUpdater, leadingMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(leadingUpdater, leadingLocalMap, node.getSetResolvedCompositionLocals());
            Function2 leadingSetKeyHash = node.getSetCompositeKeyHash();
            if (leadingUpdater.getInserting() || !Intrinsics.areEqual(leadingUpdater.rememberedValue(), Integer.valueOf(leadingKeyHash))) {
                leadingUpdater.updateRememberedValue(Integer.valueOf(leadingKeyHash));
                leadingUpdater.apply(Integer.valueOf(leadingKeyHash), leadingSetKeyHash);
            }
            bridges.RuntimeBridges.set(leadingUpdater, leadingModifier, node.getSetModifier());
            // The vault icon is 16 dp with 4 dp of padding inside that size and has no content
            // description.
            bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, restartedComposer, 54), null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(Modifier.Companion, 4), 16), 0L, restartedComposer, 432, 8);
            // One 5 dp gap separates the icon, name, badge and trailing row.
            float spacing = 5;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, spacing), restartedComposer, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The name is weighted, limited to one line and ellipsized, so a long name shrinks
            // instead of pushing the badge out. (dirty >> 6) & 14 moves vaultName's bits 7-9 to
            // bits 1-3, Text's first slot: an unchanged name (128) arrives as 2.
            bridges.Material3Bridges.Text(vaultName, rowScope.weight(Modifier.Companion, 1.0f, false), 0L, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, appTheme.getTypography(restartedComposer, 6).getBody(), restartedComposer, (dirty >> 6) & 14, 24960, 110588);
            // Grouping the conditional badge keeps slot positions stable whether or not the badge
            // is shown. The group must be closed by endReplaceGroup() on both paths.
            restartedComposer.startReplaceGroup(-901594607);
            // The badge, a gap plus a 14 dp icon in the theme's icon tint, appears only for vaults
            // that are not cloud synced.
            if (!isCloudSynced) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, spacing), restartedComposer, 6);
                ImageVector noCloudSyncIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_no_cloud_sync, restartedComposer, 54);
                long iconTint = appTheme.getColors(restartedComposer, 6).getIconTint();
                bridges.Material3Bridges.Icon(noCloudSyncIcon, null, bridges.FoundationLayoutBridges.size(Modifier.Companion, 14), iconTint, restartedComposer, 432, 0);
            }
            restartedComposer.endReplaceGroup();
            // This gap is still inside the leading row, so it separates the name or badge from the
            // trailing row.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, spacing), restartedComposer, 6);
            // Closes the leading row, so the next node becomes the outer row's second child.
            restartedComposer.endNode();
            MeasurePolicy trailingMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment.getCenterVertically(), restartedComposer, 48);
            int trailingKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartedComposer, 0));
            CompositionLocalMap trailingLocalMap = restartedComposer.getCurrentCompositionLocalMap();
            // The trailing row reuses the caller's modifier instead of Modifier.Companion. So any size
            // or padding passed in applies to this inner row as well as the outer row.
            Modifier trailingModifier = ComposedModifierKt.materializeModifier(restartedComposer, resolvedModifier);
            Function0 trailingFactory = node.getConstructor();
            if (restartedComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartedComposer.startReusableNode();
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(trailingFactory);
            } else {
                restartedComposer.useNode();
            }
            Composer trailingUpdater = restartedComposer;
            bridges.RuntimeBridges.set(trailingUpdater, trailingMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(trailingUpdater, trailingLocalMap, node.getSetResolvedCompositionLocals());
            Function2 trailingSetKeyHash = node.getSetCompositeKeyHash();
            if (trailingUpdater.getInserting() || !Intrinsics.areEqual(trailingUpdater.rememberedValue(), Integer.valueOf(trailingKeyHash))) {
                trailingUpdater.updateRememberedValue(Integer.valueOf(trailingKeyHash));
                trailingUpdater.apply(Integer.valueOf(trailingKeyHash), trailingSetKeyHash);
            }
            bridges.RuntimeBridges.set(trailingUpdater, trailingModifier, node.getSetModifier());
            // The spinner gets its own replace group, closed on both paths like the badge's.
            restartedComposer.startReplaceGroup(-1846895732);
            if (isLoading) {
                // While isLoading is true, a 12 dp spinner with a 1.5 dp stroke in the icon tint
                // and a 2 dp gap appear before the dropdown. The dropdown stays in place either
                // way.
                long indicatorColor = appTheme.getColors(restartedComposer, 6).getIconTint();
                float strokeWidth = 1.5f;
                bridges.Material3Bridges.CircularProgressIndicator(bridges.FoundationLayoutBridges.size(Modifier.Companion, 12), indicatorColor, strokeWidth, 0L, 0, 0.0f, restartedComposer, 390, 56);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 2), restartedComposer, 6);
            }
            restartedComposer.endReplaceGroup();
            // The dropdown takes isLogsEnabled, the callback and isSettingEditable in that order,
            // so their flags are remapped. (dirty >> 12) & 126 moves bits 13-18 to bits 1-6, and
            // (dirty << 6) & 896 moves bits 1-3 to bits 7-9. The final 8 marks the fourth
            // argument, passed as null, as using its default.
            VaultLogsSettingsChangeDropdownMenuKt.VaultLogsSettingsChangeDropdownMenu(isLogsEnabled, onVaultLogsSettingChange, isSettingEditable, null, restartedComposer, ((dirty >> 12) & 126) | ((dirty << 6) & 896), 8);
            // These two endNode() calls close the trailing row and then the outer row, in reverse order
            // of opening.
            restartedComposer.endNode();
            restartedComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope gets a lambda that re-runs this row with the captured arguments and the
        // original changed and defaults, not dirty.
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = resolvedModifier;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return VaultLogsSettingItemKt.invokeVaultLogsSettingItem(isSettingEditable, isLoading, vaultName, isCloudSynced, isLogsEnabled, onVaultLogsSettingChange, finalModifier, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }
}
