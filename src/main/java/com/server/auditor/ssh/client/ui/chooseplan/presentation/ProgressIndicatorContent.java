/*
 * Composable body placed inside the screen's Surface. It draws a Scaffold with fixed padding plus
 * system bar padding, colored with the background and content colors handed in by the screen, and
 * fills it with the shared content lambda from EndOfTrialCreateTeamProgressSingletons.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import chooseplan.EndOfTrialCreateTeamProgressSingletons;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;



final class ProgressIndicatorContent implements Function2 {
    /**
     * Scaffold container color, taken by the screen from the app theme background.
     */
    final long color;
    /**
     * Color for content inside the Scaffold, derived by the screen from the Material3 surface
     * color.
     */
    final long contentColor;

    ProgressIndicatorContent(long j, long j2) {
        this.color = j;
        this.contentColor = j2;
    }

    public final void renderProgress(Composer composer, int i) {
        // Runs the body unless the flags report no change and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1441797095, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreen.EndOfTrialCreateTeamTrialProgressScreenContent.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:111)");
            }
            // The fixed padding is applied first in the modifier chain, so it is outermost and the
            // system bar insets are added inside it.
            Material3Bridges.Scaffold(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(FoundationLayoutBridges.padding$default(Modifier.Companion, 20, 0.0f, 2, null)), null, null, null, null, 0, this.color, this.contentColor, null, EndOfTrialCreateTeamProgressSingletons.INSTANCE.getLambda(), composer, 805306368, 318);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Adapts Compose's generic Function2 call to renderProgress, unboxing the flags.
        renderProgress((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
