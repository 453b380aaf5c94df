package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import a1.rb_2;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.w_2;

import du.m0_2;

import chooseplan.ProcessingPurchaseSingletons;

import q3.h_2;

import ru.p_2;

import z.n1_2;

/**
 * Scaffold body that applies 20 dp of horizontal padding and then draws the shared content lambda
 * with the screen's colors. The colors are captured once, when Content runs.
 */
final class ScaffoldContent implements p_2 {
    final long containerColor;
    final long contentColor;

    public final void render(m_2 composer, int changed) {
        // A mask of 2 on the low bits means nothing changed, so rendering is skipped when the
        // composer permits it.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1054612703, changed, -1,
                    "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProcessingPurchaseScreen.ProcessingPurchaseScreenContent.<anonymous> (ProcessingPurchaseScreen.kt:100)");
        }
        rb_2.f(n1_2.d(z_2.p(v1.m_2.a_5, h_2.k(20), 0.0F, 2, null)), null, null, null, null, 0, containerColor,
                contentColor, null, ProcessingPurchaseSingletons.INSTANCE.getLambda(), composer, 805306368, 318);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((m_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    ScaffoldContent(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
