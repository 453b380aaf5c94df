/*
 * Builds the Scaffold that frames the extended-trial screen as the Surface's content. It insets
 * the scaffold by 20 and by the system bars and colors it with the colors handed down from the
 * screen. It then passes the day count, done callback, screen and end date on to
 * ContentColumnLambda, which draws the body inside the scaffold's content padding.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import java.util.Calendar;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


final class ContentBoxLambda implements Function2 {

    final long containerColor;
    final long contentColor;
    final Calendar extendedUntilDate;
    final int extendedByDays;
    final Function0 onDoneButtonClicked;
    final ProTrialSuccessfullyExtendedScreen screen;

    ContentBoxLambda(long j, long j2, int i, Function0 function0, ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar) {
        this.containerColor = j;
        this.contentColor = j2;
        this.extendedByDays = i;
        this.onDoneButtonClicked = function0;
        this.screen = proTrialSuccessfullyExtendedScreen;
        this.extendedUntilDate = calendar;
    }

    /**
     * Generic entry that Compose calls; it unboxes the changed flags and always returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the flags report nothing changed and the composer may skip, the previous output is
        // kept and no Scaffold is emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312474179, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:121)");
        }
        // The column content is remembered under a fixed key, so it keeps one composable lambda
        // identity between recompositions of this group.
        Material3Bridges.Scaffold(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 20, 0.0F, 2, null)), null, null, null, null, 0, this.containerColor, this.contentColor, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1279959436, true, new ContentColumnLambda(this.extendedByDays, this.onDoneButtonClicked, this.screen, this.extendedUntilDate), composer,
                        54), composer, 805306368, 318);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
