/*
 * Shows an error message centered in all available space: an error-outline icon above the given
 * text, using the app theme's colors and body text style. The restart scope set at the end lets
 * forwardErrorMessage re-enter with the same message when recomposition is requested.
 */
package sftp.presentation;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.material.icons.filled.ErrorOutlineKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class SftpFileItemErrorMessageKt {
    /**
     * i holds message's change flags in bits 1–2 plus the force bit 0; there is no defaults mask
     * because message has no default.
     */
    public static final void SftpFileItemErrorMessage(String message, Composer composer, int i) {
        // A null message throws before composition starts.
        Intrinsics.checkNotNullParameter(message, "message");
        Composer composerH = composer.startRestartGroup(9760731);
        int i2;
        if ((i & 6) == 0) {
            // Flags the caller left blank are filled in: 4 if message differs from the last
            // composition, 2 if it is the same.
            i2 = i | (composerH.changed(message) ? 4 : 2);
        } else {
            i2 = i;
        }
        // The body is skipped only when message is unchanged and not forced, and the composer
        // allows skipping. A new string records 4, and 4 & 3 = 0, not 2, so the body runs.
        if ((i2 & 3) == 2 && composerH.getSkipping()) {
            composerH.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(9760731, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpFileItemErrorMessage (SftpFileItemErrorMessage.kt:27)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column fills the maximum size and centers its children vertically through
            // Arrangement.Center and horizontally through the alignment, so icon and text sit in
            // the middle of the parent.
            Modifier fillModifier = FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontal, composerH, 54);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerH, 0));
            CompositionLocalMap localMap = composerH.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerH, fillModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            if (composerH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The column node is created on first insertion and reused later; the endNode after
            // the text closes it.
            composerH.startReusableNode();
            if (composerH.getInserting()) {
                composerH.createNode(factory);
            } else {
                composerH.useNode();
            }
            Composer updater = composerH;
            RuntimeBridges.set(updater, columnPolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                updater.updateRememberedValue(Integer.valueOf(keyHash));
                updater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ImageVector icon = ErrorOutlineKt.getErrorOutline(Icons.Filled.INSTANCE);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The icon is tinted with the theme's icon color and drawn at size 25 with no content
            // description.
            long iconTint = appTheme.getColors(composerH, 6).getIconColor();
            bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, 25), iconTint, composerH, 432, 0);
            // A gap of 10 between the icon and the message.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 10), composerH, 6);
            TextStyle textStyle = appTheme.getTypography(composerH, 6).getBody();
            // i2 & 14 forwards message's own change flags to Text; the text color comes from the
            // theme's text color.
            bridges.Material3Bridges.Text(message, null, appTheme.getColors(composerH, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerH, i2 & 14, 0, 131066);
            composerH.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart lambda is attached only when endRestartGroup returns a scope.
        ScopeUpdateScope scope = composerH.endRestartGroup();
        if (scope != null) {
            scope.updateScope((stringResources, changed) -> forwardErrorMessage(message, i, stringResources, changed.intValue()));
        }
    }

    // Re-runs the error message when its scope is recomposed.
    private static final Unit forwardErrorMessage(String message, int i, Composer composer, int i2) {
        // i | 1 forces the body to run on restart instead of skipping.
        SftpFileItemErrorMessage(message, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

}
