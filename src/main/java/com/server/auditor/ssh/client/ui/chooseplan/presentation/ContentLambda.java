/*
 * Composable content for the screen's full-size surface. It lays out a Scaffold that reuses the
 * surface's two colors and takes its body from a shared lambda in
 * ProTrialExtensionRequestSingletons. ProTrialExtensionRequestScreen creates and remembers it
 * inside Surface, passing in the colors it has just computed.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import chooseplan.ProTrialExtensionRequestSingletons;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;



final class ContentLambda implements Function2 {
    /**
     * Both colors are fixed when the object is built, so showing new colors takes a new
     * ContentLambda.
     */
    final long surfaceColor;
    final long contentColor;

    ContentLambda(long surfaceColor, long contentColor) {
        this.surfaceColor = surfaceColor;
        this.contentColor = contentColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        // The body runs unless the low bits of the changed flags equal 2 (nothing changed) and the
        // composer is skipping; in that case it jumps to the group's end and keeps the previous
        // output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1930628314, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialExtensionRequestScreen.ProTrialExtensionRequestScreenContent.<anonymous> (ProTrialExtensionRequestScreen.kt:102)");
            }
            // The modifier pads the content and then adds system bar insets padding so it clears
            // the status and navigation bars. The same surfaceColor and contentColor are passed
            // on, so the scaffold does not paint a different background over the surface.
            Material3Bridges.Scaffold(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 20, 0.0f, 2, null)), null, null, null, null, 0, this.surfaceColor, this.contentColor, null, ProTrialExtensionRequestSingletons.INSTANCE.getLambda(), composer, 805306368, 318);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
