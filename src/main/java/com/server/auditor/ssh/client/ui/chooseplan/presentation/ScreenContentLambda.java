/*
 * Builds the Surface body: a Scaffold with the given container and content colours, whose content
 * slot is a remembered ContentPaddingLambda carrying the day count and the done callback. The
 * Scaffold's content padding reaches that lambda as its first argument.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;


final class ScreenContentLambda implements Function2 {
    /**
     * Compose colours packed as long values; both are passed straight to the Scaffold.
     */
    final long containerColor;
    final long contentColor;
    final int days;
    final Function0 onDone;

    ScreenContentLambda(long containerColor, long contentColor, int days, Function0 onDone) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.days = days;
        this.onDone = onDone;
    }

    public final void renderScreenContent(Composer composer, int changed) {
        // With mask 3, a value of 2 means unchanged and not forced, so the previous output is kept
        // when skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(243497184, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialTeamTrialStartedScreen.EndOfTrialTeamTrialStartedScreenContent.<anonymous> (EndOfTrialTeamTrialStartedScreen.kt:112)");
        }
        // The padding of 20 is applied first and the system-bar insets inside it, so the two add
        // up around the Scaffold.
        Material3Bridges.Scaffold(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(FoundationLayoutBridges.padding$default(Modifier.Companion, 20, 0.0F, 2, null)), null, null, null, null, 0,
                this.containerColor, this.contentColor, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-672884495, true, new ContentPaddingLambda(this.days, this.onDone), composer, 54),
                composer, 805306368, 318);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderScreenContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
