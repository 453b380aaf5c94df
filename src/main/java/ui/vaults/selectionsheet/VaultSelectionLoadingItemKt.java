/*
 * Draws a loading row for the vault picker with Jetpack Compose: the same vault icon and spacing
 * as a vault row, but a blank Text with a placeholder modifier where the name would be, and no
 * click handling or badge. VaultSelectionBottomSheetLoadingVaultItem takes only an optional
 * modifier and follows the usual restart steps. It derives a dirty mask and skips when nothing
 * changed; otherwise it emits one Row node, then registers VaultSelectionLoadingVaultItemRestart
 * to rerun it.
 */
package ui.vaults.selectionsheet;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.WidgetModifiersKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Static holder with no fields; all input comes through parameters and the Composer.
 */
public abstract class VaultSelectionLoadingItemKt {
    // Placeholder row shown while the vault list is loading.
    public static final void VaultSelectionBottomSheetLoadingVaultItem(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The only parameter is modifier, under slot mask 6 with default bit 1. Example: changed 0
        // with defaults 1 gives dirty 6, and 6 & 3 = 2 passes the skip test, so a defaulted call
        // skips whenever the composer allows.
        int dirty = changed;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-448480527);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-448480527, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetLoadingVaultItem (VaultSelectionBottomSheetLoadingVaultItem.kt:31)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Uses the same 20 and 10 padding as a vault row, so the placeholder lines up with
            // real rows, but has no clickable, so taps do nothing while loading.
            androidx.compose.ui.Modifier fillWidth = bridges.FoundationLayoutBridges.fillMaxWidth$default(currentModifier, 0.0F, 1, null);
            float horizontalPadding = 20;
            float spacing = 10;
            androidx.compose.ui.Modifier rowModifier = bridges.FoundationLayoutBridges.padding(fillWidth, horizontalPadding, spacing);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
            int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Row layout node
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer updater = restartComposer;
            bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The key hash is rewritten only on insert or when it differs, so recompositions at
            // the same position leave the node alone.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.graphics.vector.ImageVector vaultIcon = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_one_vault_new, restartComposer, 54);
            AppTheme theme = AppTheme.INSTANCE;
            long iconColor = theme.getColors(restartComposer, 6).getIconColor();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            bridges.Material3Bridges.Icon(vaultIcon, null, bridges.FoundationLayoutBridges.size(companion, 16), iconColor, restartComposer, 432, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, spacing), restartComposer, 6);
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
            // An empty string gives the placeholder a line height from the body style, while the
            // fixed width of 200 sets its length and the rounded shape has radius 5. Changed 6
            // marks the literal text as static.
            bridges.Material3Bridges.Text("", WidgetModifiersKt.placeholder$default(bridges.FoundationLayoutBridges.width(companion, 200), false, bridges.FoundationShapeBridges.RoundedCornerShape(5), 0, null, null, 29, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 6, 0, 131068);
            // The weight-1 spacer takes the remaining width, so the row spans the same width as a
            // vault row whose name has weight 1.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope exists only when the group can be invalidated; the lambda then captures the
        // original changed and defaults, so a defaulted modifier is replaced again on restart.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier finalModifier = currentModifier;
            scope.updateScope((nextComposer, forcedFlags) -> VaultSelectionLoadingVaultItemRestart(finalModifier, changed, defaults, nextComposer, forcedFlags));
        }
    }

    // Restart entry used when the scope is recomposed.
    private static final Unit VaultSelectionLoadingVaultItemRestart(androidx.compose.ui.Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int forcedFlags) {
        // Or-ing 1 sets the force bit, which makes (dirty & 3) equal 3 rather than 2, so the body
        // always reruns on restart.
        VaultSelectionBottomSheetLoadingVaultItem(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
