package sftp.presentation;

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

import w0.i_2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class SftpFileItemErrorMessageKt {
    /**
     * Centered column with an icon over the message text, filling all space given. Slot bits 1 to
     * 3 of i belong to message.
     */
    public static final void SftpFileItemErrorMessage(String message, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(message, "message");
        Composer composerH = composer.h(9760731);
        int i2;
        if ((i & 6) == 0) {
            // Records whether message changed (4) or not (2) unless the caller already fixed that
            // slot.
            i2 = i | (composerH.V(message) ? 4 : 2);
        } else {
            i2 = i;
        }
        // With only one parameter, mask 3 is enough: 2 means unchanged and not forced, so
        // rendering may be skipped.
        if ((i2 & 3) == 2 && composerH.i()) {
            composerH.M();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(9760731, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpFileItemErrorMessage (SftpFileItemErrorMessage.kt:27)");
            }
            Modifier.Companion modifierCompanion = Modifier.a_5;
            Modifier fillModifier = SizeKt.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            Alignment.Horizontal horizontal = Alignment.a.g();
            // Centered both vertically and horizontally, since the column fills its parent.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.d(), horizontal, composerH, 54);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerH, 0));
            CompositionLocalMap localMap = composerH.s();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerH, fillModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.i;
            Function0 factory = uiNode.a();
            if (composerH.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composerH.J();
            if (composerH.e()) {
                composerH.q(factory);
            } else {
                composerH.t();
            }
            Composer updater = composerH;
            Updater.e(updater, columnPolicy, uiNode.c());
            Updater.e(updater, localMap, uiNode.e());
            Function2 setKeyHash = uiNode.b();
            if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(keyHash))) {
                updater.v(Integer.valueOf(keyHash));
                updater.u(Integer.valueOf(keyHash), setKeyHash);
            }
            Updater.e(updater, materialized, uiNode.d());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ImageVector icon = i_2.a(Icons.a.a());
            AppTheme appTheme = AppTheme.INSTANCE;
            // Icon and text colors come from the app theme rather than fixed values, so they
            // follow the active theme.
            long iconTint = appTheme.getColors(composerH, 6).getIconColor();
            IconKt.e(icon, null, SizeKt.p(modifierCompanion, 25), iconTint, composerH, 432, 0);
            SpacerKt.Spacer(SizeKt.i(modifierCompanion, 10), composerH, 6);
            TextStyle textStyle = appTheme.getTypography(composerH, 6).getBody();
            // i2 & 14 forwards only the message slot of the change mask to the text call, since
            // message is its first argument.
            TextKt.j(message, null, appTheme.getColors(composerH, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerH, i2 & 14, 0, 131066);
            // Closes the column node; must pair with the node start above.
            composerH.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = composerH.k();
        if (scope != null) {
            // Restart lambda re-enters with the same message; i | 1 forces the rerun to recompose
            // rather than skip.
            scope.a((stringResources, changed) -> forwardErrorMessage(message, i, (Composer) stringResources, ((Integer) changed).intValue()));
        }
    }

    // Re-runs the error message when its scope is recomposed.
    private static final Unit forwardErrorMessage(String message, int i, Composer composer, int i2) {
        SftpFileItemErrorMessage(message, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.a;
    }

}
