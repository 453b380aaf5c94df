/*
 * Inner content of the screen's Surface. It lays out a Material3 Scaffold padded by 20 and by the
 * system bar insets, and uses the lambda from ProcessingPurchaseSingletons as the Scaffold body.
 * The colors come from ProcessingPurchaseScreen's Content, so the Scaffold matches the surrounding
 * Surface. It is built once through rememberComposableLambda and invoked by Compose with a
 * composer and change flags.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import chooseplan.ProcessingPurchaseSingletons;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

final class ScaffoldContent implements Function2 {
    /**
     * Colors are packed as long values, the same ones Content passes to its Surface.
     */
    final long containerColor;
    final long contentColor;

    public final void render(Composer composer, int changed) {
        // Low bits equal to 2 mean nothing changed, so a skippable composer keeps the earlier
        // Scaffold.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1054612703, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.ProcessingPurchaseScreenContent.<anonymous> (ProcessingPurchaseScreen.kt:100)");
        }
        // systemBarsPadding comes after the fixed padding, so content stays clear of the status
        // and navigation bars on top of the 20 inset.
        Material3Bridges.Scaffold(WindowInsetsPadding_androidKt.systemBarsPadding(FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 20, 0.0F, 2, null)), null, null, null, null, 0, containerColor,
                contentColor, null, ProcessingPurchaseSingletons.INSTANCE.getLambda(), composer, 805306368, 318);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    ScaffoldContent(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
