/*
 * Composes the Surface's body: a Scaffold padded by 20 and by the system-bar insets, painted in
 * the container and content colors passed down from ScreenContent. Its content slot is a
 * remembered TeamTrialContentColumnLambda. The day count, Done callback, screen and end date
 * captured here go to that column unchanged. The Scaffold supplies the inner paddings the column
 * applies.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import java.util.Calendar;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

final class TeamTrialContentBoxLambda implements Function2 {

    /**
     * Packed Compose color values (longs), computed by ScreenContent from AppTheme and
     * MaterialTheme and passed straight to the Scaffold.
     */
    final long containerColor;
    final long contentColor;
    final int days;
    final Function0 onDoneClick;
    final TeamTrialSuccessfullyExtendedScreen screen;
    final Calendar extendedUntil;

    TeamTrialContentBoxLambda(
            long containerColor,
            long contentColor,
            int days,
            Function0 onDoneClick,
            TeamTrialSuccessfullyExtendedScreen screen,
            Calendar extendedUntil
    ) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.days = days;
        this.onDoneClick = onDoneClick;
        this.screen = screen;
        this.extendedUntil = extendedUntil;
    }

    public final void renderContentBox(Composer $composer, int $changed) {
        // When the low two flag bits equal 2 and the composer is skipping, the previous output is
        // kept and nothing below runs. Otherwise the Scaffold is emitted again.
        if ((($changed & 3) == 2)) {
            if (($composer.getSkipping())) {
                $composer.skipToGroupEnd();
                return;
            }

        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1195052133, $changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.TeamTrialSuccessfullyExtendedScreenContent.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:126)"
            );
        }

        int init = 805306368;
        int dirty = 318;

        // The 20 padding is chained before systemBarsPadding, so it lies outside the insets
        // padding in the modifier chain.
        androidx.compose.ui.Modifier padding$iv = bridges.FoundationLayoutBridges.padding$default(androidx.compose.ui.Modifier.Companion, 20, 0.0F, 2, null);

        // The column lambda is remembered under its key. Later recompositions reuse the same
        // lambda object and update the days, callback, screen and date it captures.
        bridges.Material3Bridges.Scaffold(
                androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(padding$iv), null, null, null, null, 0,
                containerColor, contentColor, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                        1080988012, true,
                        new TeamTrialContentColumnLambda(days, onDoneClick, screen, extendedUntil),
                        $composer, 54
                ),
                $composer, init, dirty
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Adapts the generic Function2 call from Compose; the second argument arrives boxed as a
        // Number and is unboxed into the int flags.
        renderContentBox((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

}
