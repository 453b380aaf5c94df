package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.rb_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import java.util.Calendar;

import q3.h_2;

import ru.a_2;
import ru.p_2;

import z.n1_2;

/**
 * Wraps the content column in a container that uses the given colors and passes its content
 * paddings on to ContentColumnLambda.
 */
final class ContentBoxLambda implements p_2 {

    final long containerColor;
    final long contentColor;
    final int days;
    final a_2 onDoneClick;
    final TeamTrialSuccessfullyExtendedScreen screen;
    final Calendar extendedUntil;

    ContentBoxLambda(
            long containerColor,
            long contentColor,
            int days,
            a_2 onDoneClick,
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
        // Skips when nothing changed and no redraw is forced.
        if ((($changed & 3) == 2)) {
            if (($composer.i())) {
                $composer.M();
                return;
            }

        }
        if (ComposerKt.R()) {
            ComposerKt.b0(
                    -1195052133, $changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamTrialSuccessfullyExtendedScreen.TeamTrialSuccessfullyExtendedScreenContent.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:126)"
            );
        }

        int init = 805306368;
        int dirty = 318;

        // A 20 dp inset is applied along the first padding axis; the second axis keeps its
        // default.
        v1.m_2 padding$iv = PaddingKt.p(v1.m_2.a_5, h_2.k(20), 0.0F, 2, null);

        // The column is built from the same days, date and click action each time, so the content
        // follows these captured values.
        rb_2.f(
                n1_2.d(padding$iv), null, null, null, null, 0,
                containerColor, contentColor, null,
                q1.h_2.d(
                        1080988012, true,
                        new ContentColumnLambda(days, onDoneClick, screen, extendedUntil),
                        $composer, 54
                ),
                $composer, init, dirty
        );

        if (ComposerKt.R()) {
            ComposerKt.a0();
        }

    }

    @Override
    public Object invoke(Object o, Object o1) {
        renderContentBox((Composer) o, ((Number) o1).intValue());
        return m0_2.a;
    }

}
