/*
 * Asks the user to confirm disabling logs for one vault, or draws nothing when the given
 * VaultSyncState is not Visible. ConfirmDisablingLogsDialog reads the Visible state to fill three
 * composable lambdas: a red confirm button that hands the vault's remote id to
 * onConfirmDisablingLogs, a cancel button wired to onDismissRequest, and a body with a warning
 * text and a rounded row holding the vault icon, name and, when sync is not available, a no-sync
 * icon. onDismissRequest is also passed straight to the dialog itself. The two static helpers
 * re-enter the composable when Compose reruns its restart scope.
 */
package sessionlogs.presentation;

import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.ui.components.ComposeButtonDefaults;
import app.ui.components.ComposeButtonKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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

public abstract class ConfirmDisablingLogsDialogKt {

    /**
     * The int i holds the caller's change flags, three bits per parameter starting at bit 1 (state
     * at mask 6, onConfirmDisablingLogs at 48, onDismissRequest at 384), with bit 0 forcing the
     * body to run; i2 is the same word after this function fills in the slots the caller left
     * unknown.
     */
    public static final void ConfirmDisablingLogsDialog(
            VaultSyncState state,
            Function1 onConfirmDisablingLogs,
            Function0 onDismissRequest,
            Composer composer,
            int i) {
        Composer composerH;
        int i2;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onConfirmDisablingLogs, "onConfirmDisablingLogs");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Every path must close this restart group exactly once: the Invisible early return closes
        // it itself, and all other paths close it at the end of the method.
        Composer composerH2 = composer.startRestartGroup(1504770974);
        // When the caller left state's slot unknown, the composer compares it now and records 4
        // for changed or 2 for same; bit 3 (value 8) selects identity comparison with
        // changedInstance instead of the equals-based changed, under which two equal Visible
        // values count as unchanged.
        if ((i & 6) == 0) {
            i2 = i | (((i & 8) == 0 ? composerH2.changed(state) : composerH2.changedInstance(state)) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Same scheme for onConfirmDisablingLogs in its slot: 32 when its instance changed, 16
        // when it is the same.
        if ((i & 48) == 0) {
            i2 |= composerH2.changedInstance(onConfirmDisablingLogs) ? 32 : 16;
        }
        // And for onDismissRequest: 256 when changed, 128 when the same.
        if ((i & 384) == 0) {
            i2 |= composerH2.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the "same" bit of each slot, which sum to 146. Example: all
        // three arguments unchanged and no force bit gives i2 & 147 = 146, so a skipping composer
        // jumps to the group end; if onDismissRequest changed, 256 replaces 128, the masked value
        // is 18 and the dialog is composed again.
        if ((i2 & 147) != 146 || !composerH2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1504770974, i2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog (ConfirmDisablingLogsDialog.kt:43)");
            }
            // The dialog is only shown for a visible state.
            if (!(state instanceof VaultSyncState.Visible)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // This return bypasses the shared endRestartGroup at the bottom, so the group is
                // closed here and its own rerun lambda is registered, keeping start and end calls
                // balanced.
                ScopeUpdateScope scopeUpdateScopeK = composerH2.endRestartGroup();
                if (scopeUpdateScopeK != null) {
                    scopeUpdateScopeK.updateScope(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog$lambda$4(state, onConfirmDisablingLogs, onDismissRequest, i, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            // The flag ((i2 >> 6) & 14) moves the onDismissRequest bits (384) down into slot 0,
            // because onDismissRequest is the first argument to AndroidAlertDialog_androidKt.AlertDialog.
            bridges.Material3Bridges.AlertDialog(onDismissRequest, (Function2) ComposableLambdaKt.rememberComposableLambda(1117532134, true, new Function2() {
                // Draws the confirm button; the check (i3 & 3) != 2 runs the body unless the
                // caller reports no change and the composer is allowed to skip.
                public final void confirmButton(Composer composer2, int i3) {
                    if ((i3 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1117532134, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog.<anonymous> (ConfirmDisablingLogsDialog.kt:49)");
                        }
                        // The replace group gives the remembered click callback its own slot
                        // range, so the remember below always reads the value stored at this
                        // position.
                        composer2.startReplaceGroup(-1633490746);
                        // The click callback is rebuilt only when onConfirmDisablingLogs (by
                        // equals) or state (by identity) changed, or on first composition when the
                        // slot still holds the empty marker; otherwise the stored Function0 is
                        // reused so the button sees a stable onClick.
                        boolean zV = composer2.changed(onConfirmDisablingLogs) | composer2.changedInstance(state);
                        Function1 function1 = onConfirmDisablingLogs;
                        VaultSyncState vaultSyncState = state;
                        Object objE = composer2.rememberedValue();
                        if (zV || objE == Composer.Companion.getEmpty()) {
                            objE = new Function0() {
                                @Override
                                public final Object invoke() {
                                    return confirmButton$lambda$1$lambda$0(function1, vaultSyncState);
                                }
                            };
                            composer2.updateRememberedValue(objE);
                        }
                        Function0 callback = (Function0) objE;
                        composer2.endReplaceGroup();
                        // Default mask 510 sets bits 1 to 8, so arguments two to nine fall back to
                        // the button's defaults and only the remembered callback and the singleton
                        // button content are supplied.
                        ComposeButtonKt.transparentRedButton(callback, null, false, null, null, null, null, null, null, ConfirmDisablingLogsDialogSingletons.INSTANCE.getDisableLogsButtonContent(), composer2, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    confirmButton((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                // Runs on click: casts state to Visible, relying on the Visible check before this
                // lambda is built, and passes its getVaultRemoteId value to
                // onConfirmDisablingLogs.
                private static Unit confirmButton$lambda$1$lambda$0(Function1 function1, VaultSyncState vaultSyncState) {
                    function1.invoke(((VaultSyncState.Visible) vaultSyncState).getVaultRemoteId());
                    return Unit.INSTANCE;
                }
            }, composerH2, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-157391512, true, new Function2() {
                // Draws the cancel button, which needs no remembered wrapper because it passes
                // onDismissRequest through unchanged.
                public final void cancelButton(Composer composer2, int i3) {
                    if ((i3 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-157391512, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog.<anonymous> (ConfirmDisablingLogsDialog.kt:54)");
                        }
                        Function0 callback = onDismissRequest;
                        ComposeButtonDefaults composeButtonDefaults = ComposeButtonDefaults.INSTANCE;
                        ButtonColors transparentColors = composeButtonDefaults.getTransparentColors(composer2, 6);
                        AppTheme appTheme = AppTheme.INSTANCE;
                        // copy$default with mask 13 (bits 0, 2 and 3) keeps the first, third and
                        // fourth colours from getTransparentColors and replaces only the second
                        // with the theme's transparent-button text colour; default mask 494 leaves
                        // bit 4 clear, so this colours argument is used while the other optional
                        // arguments take defaults.
                        ComposeButtonKt.transparentButton(callback, null, false, null, bridges.Material3Bridges.copy$default(transparentColors, 0L, appTheme.getColors(composer2, 6).getTransparentButtonText(), 0L, 0L, 13, null), null, null, null, null, ConfirmDisablingLogsDialogSingletons.INSTANCE.getCancelButtonContent(), composer2, 805306368, 494);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    cancelButton((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerH2, 54), null, ConfirmDisablingLogsDialogSingletons.INSTANCE.getConfirmDialogContent(), (Function2) ComposableLambdaKt.rememberComposableLambda(77706667, true, new Function2() {
                // Builds the body: a Column holding the warning text, a 16 dp gap and a full-width
                // rounded row describing the vault.
                public final void content(Composer composer2, int i3) {
                    if ((i3 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(77706667, i3, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ConfirmDisablingLogsDialog.<anonymous> (ConfirmDisablingLogsDialog.kt:70)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical vertical = arrangement.getTop();
                        Alignment.Companion companion2 = Alignment.Companion;
                        // Column policy: children stack from the top and align to the start edge.
                        MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(vertical, companion2.getStart(), composer2, 0);
                        // The composite key hash, current composition locals and materialized
                        // modifier describe this position in the tree and are read before the node
                        // is opened, to be written into it below.
                        int iA = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                        CompositionLocalMap compositionLocalMapS = composer2.getCurrentCompositionLocalMap();
                        Modifier modifierE = ComposedModifierKt.materializeModifier(composer2, companion);
                        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                        Function0 callbackA = companion3.getConstructor();
                        // Without an applier there is no UI tree to attach a node to, so
                        // invalidApplier is called to signal the error.
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        // Opens the Column node: createNode runs only while inserting on first
                        // composition, and later recompositions reuse the existing node through
                        // useNode; the node stays open until the matching endNode at the end of
                        // this lambda.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(callbackA);
                        } else {
                            composer2.useNode();
                        }
                        Composer composerB = composer2;
                        // The setters push measure policy, locals and modifier into the node; the
                        // key hash is applied only when inserting or when it differs from the
                        // remembered value, so recomposition does not repeat an unchanged update.
                        bridges.RuntimeBridges.set(composerB, measurePolicyA, companion3.getSetMeasurePolicy());
                        bridges.RuntimeBridges.set(composerB, compositionLocalMapS, companion3.getSetResolvedCompositionLocals());
                        Function2 function2B = companion3.getSetCompositeKeyHash();
                        if (composerB.getInserting() || !Intrinsics.areEqual(composerB.rememberedValue(), iA)) {
                            composerB.updateRememberedValue(iA);
                            composerB.apply(iA, function2B);
                        }
                        bridges.RuntimeBridges.set(composerB, modifierE, companion3.getSetModifier());
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.disabling_logs_will_delete_the_logs_from_this_vault, composer2, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer2, 6).getBody(), composer2, 48, 0, 131068);
                        // Fixed 16 dp gap separating the warning text from the vault row.
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 16), composer2, 6);
                        Alignment.Vertical verticalI = companion2.getCenterVertically();
                        Modifier modifierH = bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0f, 1, null);
                        AppTheme appTheme = AppTheme.INSTANCE;
                        long jJ = appTheme.getColors(composer2, 6).getFieldBackground();
                        float fK = 10;
                        // Row children start at the leading edge and are centred vertically, so
                        // the icons line up with the one-line vault name.
                        MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalI, composer2, 48);
                        int iA2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                        CompositionLocalMap compositionLocalMapS2 = composer2.getCurrentCompositionLocalMap();
                        // Modifier order matters: the row fills the width, paints the field
                        // background in a shape with 10 dp rounded corners, then pads its content
                        // by 10 dp, so the colour also covers the padded area.
                        Modifier modifierE2 = ComposedModifierKt.materializeModifier(composer2, bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background(modifierH, jJ, bridges.FoundationShapeBridges.RoundedCornerShape(10)), fK));
                        Function0 callbackA2 = companion3.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        // Same insert-or-reuse step as for the Column, now for the Row node nested
                        // inside it.
                        if (composer2.getInserting()) {
                            composer2.createNode(callbackA2);
                        } else {
                            composer2.useNode();
                        }
                        Composer composerB2 = composer2;
                        bridges.RuntimeBridges.set(composerB2, measurePolicyB, companion3.getSetMeasurePolicy());
                        bridges.RuntimeBridges.set(composerB2, compositionLocalMapS2, companion3.getSetResolvedCompositionLocals());
                        Function2 function2B2 = companion3.getSetCompositeKeyHash();
                        if (composerB2.getInserting() || !Intrinsics.areEqual(composerB2.rememberedValue(), iA2)) {
                            composerB2.updateRememberedValue(iA2);
                            composerB2.apply(iA2, function2B2);
                        }
                        bridges.RuntimeBridges.set(composerB2, modifierE2, companion3.getSetModifier());
                        RowScope rowScope = RowScopeInstance.INSTANCE;
                        // Vault icon drawn at 16 dp with 4 dp of padding around it and no content
                        // description.
                        bridges.Material3Bridges.Icon(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, composer2, 54), null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(companion, 4), 16), 0L, composer2, 432, 8);
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 5), composer2, 6);
                        String vaultName = ((VaultSyncState.Visible) state).getVaultName();
                        TextStyle textStyleA = appTheme.getTypography(composer2, 6).getBody();
                        int iB = bridges.UiTextStyleBridges.getEllipsis();
                        // weight 1 with fill false lets the name use at most the remaining width
                        // without being stretched, so a long name is cut to a single line with an
                        // ellipsis and the trailing no-sync icon keeps its place.
                        bridges.Material3Bridges.Text(vaultName, rowScope.weight(companion, 1.0f, false), 0L, null, 0L, null, null, null, 0L, null, null, 0L, iB, false, 1, 0, null, textStyleA, composer2, 0, 24960, 110588);
                        // The replace group around the optional icon keeps slot positions
                        // consistent when isSyncAvailable flips between recompositions.
                        composer2.startReplaceGroup(1602542406);
                        // Mark vaults that cannot be synced.
                        if (!((VaultSyncState.Visible) state).isSyncAvailable()) {
                            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 5), composer2, 6);
                            bridges.Material3Bridges.Icon(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_no_cloud_sync, composer2, 54), null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(companion, 5), 14), appTheme.getColors(composer2, 6).getNoSyncTint(), composer2, 432, 0);
                        }
                        composer2.endReplaceGroup();
                        // The first endNode closes the Row and the second the Column, mirroring
                        // the nested startReusableNode calls; swapping or dropping one would leave
                        // the tree unbalanced.
                        composer2.endNode();
                        composer2.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerH2, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composerH2, ((i2 >> 6) & 14) | 1772592, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composerH = composerH2;
        } else {
            composerH = composerH2;
            composerH.skipToGroupEnd();
        }
        // Reached on both the composed and the skipped path; the registered lambda lets Compose
        // rerun this function with the same arguments when the scope is invalidated.
        ScopeUpdateScope scopeUpdateScopeK2 = composerH.endRestartGroup();
        if (scopeUpdateScopeK2 != null) {
            scopeUpdateScopeK2.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ConfirmDisablingLogsDialogKt.ConfirmDisablingLogsDialog$lambda$5(state, onConfirmDisablingLogs, onDismissRequest, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Rerun entry for the Invisible early return; i | 1 sets bit 0, which the skip mask 147
     * includes, so the rerun cannot match 146 and the body is evaluated again.
     */
    public static final Unit ConfirmDisablingLogsDialog$lambda$4(VaultSyncState vaultSyncState, Function1 function1, Function0 callback, int i, Composer composer, int i2) {
        ConfirmDisablingLogsDialog(vaultSyncState, function1, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry registered at the normal end of the group; it differs from the other only in
     * which endRestartGroup registered it.
     */
    public static final Unit ConfirmDisablingLogsDialog$lambda$5(VaultSyncState vaultSyncState, Function1 function1, Function0 callback, int i, Composer composer, int i2) {
        ConfirmDisablingLogsDialog(vaultSyncState, function1, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
