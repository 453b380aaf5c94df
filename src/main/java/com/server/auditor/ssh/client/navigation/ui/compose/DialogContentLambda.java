/*
 * Renders the dialog's centre-aligned top bar. The title comes from a shared lambda holder, the
 * navigation icon calls onDismissRequest, and the action slot calls dismissAction. The container
 * colour is the theme background, the same colour FontStyleDialog gives the dialog surface.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class DialogContentLambda implements kotlin.jvm.functions.Function2 {
    final kotlin.jvm.functions.Function0 onDismissRequest;
    /**
     * Passed to the action slot; FontStyleDialog supplies its remembered exit action here.
     */
    final kotlin.jvm.functions.Function0 dismissAction;

    DialogContentLambda(kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function0 dismissAction) {
        this.onDismissRequest = onDismissRequest;
        this.dismissAction = dismissAction;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // It has no parameters of its own to compare, so it skips whenever recomposition is not
        // forced and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-210678414, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous> (FontStyleDialog.kt:100)");
        }
        TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(AppTheme.INSTANCE.getColors(composer, 6).getBackground(), 0L, 0L, 0L, 0L, 0L, composer, 0 << 18, 62);
        // Both slot lambdas are remembered under fixed keys, so recomposition keeps their
        // instances while the captured callbacks are refreshed.
        kotlin.jvm.functions.Function2 navigationIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(134632089, true, new NavigationIconLambda(this.onDismissRequest), composer, 54);
        kotlin.jvm.functions.Function3 actions = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1026984574, true, new TopAppBarLambda(this.dismissAction), composer, 54);
        bridges.Material3Bridges.CenterAlignedTopAppBar(FontStyleDialogLambdas.instance.getFontSettingsTitleLambda(), null, navigationIcon, actions, 0.0F, null, colors, null, composer, 3462, 178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
