/*
 * Builds the body of the SFTP error dialog as a composable lambda object. The title and message
 * texts are stacked in a padded column, followed by an OK text button aligned to the end that runs
 * the stored callback. SftpErrorAlertDialog creates it with the resolved title, message and
 * callback and passes it as its surface content, and the runtime reaches renderContent through
 * invoke.
 */
package sftp.presentation;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Implements Function2 so the compose runtime can call it as content taking a Composer and its
 * changed flags.
 */
final class ErrorDialogMessageContent implements Function2 {
    final String title;
    final String message;
    /**
     * Runs on each click of the OK button.
     */
    final Function0 callback;

    ErrorDialogMessageContent(String title, String message, Function0 callback) {
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    /**
     * Wraps the callback in a Unit-returning call, matching the lambda type the composer remembers
     * for the button.
     */
    private static final Unit invokeCallback(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * In bits 0–1 of i, the value 2 means nothing changed and no run is forced, so if skipping is
     * allowed the earlier content stays. The fields are final, so new values arrive only through a
     * new instance.
     */
    public final void renderContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1425347623, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog.<anonymous>.<anonymous> (SftpErrorAlertDialog.kt:54)");
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        float f = 16;
        // Padding of 16 on all sides; the same 16 is reused as the gap between title and message.
        Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(modifierCompanion, f);
        String str = this.title;
        String str2 = this.message;
        Function0 callback = this.callback;
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignmentCompanion = Alignment.Companion;
        // The column aligns children to the start; the button overrides this for itself with
        // align(End).
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, alignmentCompanion.getStart(), composer, 0);
        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 factory = uiNode.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // The column node is created on first insertion and reused afterwards, and the endNode
        // after the button closes it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, columnPolicy, uiNode.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            updater.updateRememberedValue(Integer.valueOf(keyHash));
            updater.apply(Integer.valueOf(keyHash), setKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        AppTheme appTheme = AppTheme.INSTANCE;
        // The title uses the app theme's title style, and the message below uses its body style.
        bridges.Material3Bridges.Text(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, f), composer, 6);
        bridges.Material3Bridges.Text(str2, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
        // A larger gap of 24 separates the texts from the button.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 24), composer, 6);
        composer.startReplaceGroup(5004770);
        Function0 callback2 = callback;
        // changed compares the callback with the one from the last composition. The click lambda
        // is rebuilt only when the callback is new or nothing has been remembered yet (Empty), so
        // the button otherwise keeps the same onClick instance.
        boolean callbackChanged = composer.changed(callback2);
        Object clickAction = composer.rememberedValue();
        if (callbackChanged || clickAction == Composer.Companion.getEmpty()) {
            clickAction = (Function0) () -> invokeCallback(callback2);
            composer.updateRememberedValue(clickAction);
        }
        Function0 onClick = (Function0) clickAction;
        composer.endReplaceGroup();
        // The label comes from ErrorDialogSingletons, and the button sits at the column's end
        // edge.
        ButtonKt.TextButton(onClick, columnScope.align(modifierCompanion, alignmentCompanion.getEnd()), false, null, null, null, null, null, null, ErrorDialogSingletons.INSTANCE.getErrorOkButton(), composer, 805306368, 508);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The runtime passes the Composer and the flags as Objects, so they are cast and unboxed
        // here.
        renderContent((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
