/*
 * Fills the top bar's action slot with one icon button whose content is the shared
 * getFontSaveLambda slot and whose click runs dismissAction. The click handler is remembered and
 * rebuilt only when dismissAction changes, so IconButton gets a stable instance across
 * recompositions.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

final class TopAppBarLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Through DialogContentLambda, FontStyleDialog supplies its remembered exit action, which
     * sends ExitAction to the view model.
     */
    final kotlin.jvm.functions.Function0 dismissAction;

    TopAppBarLambda(kotlin.jvm.functions.Function0 dismissAction) {
        this.dismissAction = dismissAction;
    }

    /**
     * Click body: it runs the captured action and returns Unit for the Function0 contract.
     */
    private static final Unit invoke$lambda$1$lambda$0(kotlin.jvm.functions.Function0 action) {
        action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        invoke((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$CenterAlignedTopAppBar, Composer composer, int changed) {
        // A null receiver throws here.
        Intrinsics.checkNotNullParameter($this$CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
        // Skips when the masked flags show nothing forced or changed and the composer allows
        // skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1026984574, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous>.<anonymous> (FontStyleDialog.kt:119)");
        }
        composer.startReplaceGroup(5004770);
        boolean actionChanged = composer.changed(this.dismissAction);
        // The field is read once into a local, so the cached handler captures the same value that
        // was just compared.
        kotlin.jvm.functions.Function0 action = this.dismissAction;
        Object cached = composer.rememberedValue();
        if (actionChanged || cached == Composer.Companion.getEmpty()) {
            cached = (kotlin.jvm.functions.Function0) () -> invoke$lambda$1$lambda$0(action);
            composer.updateRememberedValue(cached);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
        composer.endReplaceGroup();
        IconButtonKt.IconButton(onClick, null, false, null, null, null, FontStyleDialogLambdas.instance.getFontSaveLambda(), composer, 1572864, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
