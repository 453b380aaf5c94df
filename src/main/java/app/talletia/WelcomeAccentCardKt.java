package app.talletia;

import androidx.compose.foundation.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.z3_2;

import c2.g1_2;
import c2.q1_2;
import c2.r1_2;

import du.Unit;

import eu.CollectionsKt;

import q3.h_2;

import su.Intrinsics;

import v1.m_2;

import z.g_2;

import z1.a_2;

/**
 * Draws a translucent bordered card inside a box with a two-color vertical gradient, both using
 * the same 15-unit corner radius.
 */
public abstract class WelcomeAccentCardKt {
    private static final long borderColor;
    private static final long gradientStartColor;
    private static final long gradientEndColor;

    public static final void WelcomeAccentCard(g_2 boxScope, m_2 modifier, Composer composer, int changed, int defaultsIntValue) {
        int dirty;
        Intrinsics.f(boxScope, "<this>");
        Composer restartComposer = composer.h(59640930);
        // The sign bit of defaultsIntValue stands for the receiver box scope, so the modifier uses
        // bit 1.
        if ((defaultsIntValue & (-2147483648)) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(boxScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultsIntValue & 1;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.V(modifier) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !restartComposer.i()) {
            if (modifierDefault != 0) {
                modifier = m_2.a_5;
            }
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.b0(59640930, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeAccentCard (WelcomeAccentCard.kt:28)");
            }
            // The border and clip use the same 15-unit rounded shape as the background so the
            // gradient does not spill past the border; the whole card is drawn at 0.4 alpha.
            m_2 cardModifier = a_2.a(t.w_2.h(modifier, h_2.k(1), borderColor, g0.g_2.c(h_2.k(15))), 0.4f);
            g0.f_2 shape = g0.g_2.c(h_2.k(15));
            androidx.compose.foundation.layout.h_2.b(boxScope.d(b_2.b(cardModifier, g1_2.a_2.e(g1_2.b, CollectionsKt.q(new q1_2[]{q1_2.j(gradientStartColor), q1_2.j(gradientEndColor)}), 0L, 0L, 0, 14, null), shape, 0.0f, 4, null)), restartComposer, 0);
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.a0();
            }
        } else {
            restartComposer.M();
        }
        z3_2 scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            m_2 finalModifier = modifier;
            // The box scope is captured too, because the restart must re-enter the same receiver.
            scopeUpdate.a((nextComposer, flags) -> recomposeWelcomeAccentCard(boxScope, finalModifier, changed, defaultsIntValue, (Composer) nextComposer, (Integer) flags));
        }
    }

    private static final Unit recomposeWelcomeAccentCard(g_2 boxScope, m_2 modifier, int changed, int defaultsIntValue, Composer composer, int flags) {
        WelcomeAccentCard(boxScope, modifier, composer, e3_2.a(changed | 1), defaultsIntValue);
        return Unit.a;
    }

    static {
        borderColor = r1_2.d(2519610196L);
        gradientStartColor = r1_2.b(1716350633);
        gradientEndColor = r1_2.d(4278983224L);
    }
}
