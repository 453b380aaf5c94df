package sessionlogs.presentation;

import a1.s5_2;
import a1.ud_2;
import a1.w1_2;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;

import du.m0_2;

import ru.a_2;
import ru.p_2;

import sessionlogs.components.PromotionCardKt;

import su.t_2;

import theme.AppTheme;

import v1.m_2;

/**
 * Composable for the card telling users their plan keeps only the latest session log per host,
 * with a contact-us action.
 */
public abstract class StoredOnlyLatestSessionLogPromotionKt {

    public static final void StoredOnlyLatestSessionLogPromotion(final a_2 onContactUsClick, m_2 modifier, androidx.compose.runtime.m_2 composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.m_2 restartedComposer;
        m_2 finalModifier;
        t_2.f(onContactUsClick, "onContactUsClick");
        androidx.compose.runtime.m_2 startRestartGroup = composer.h(1836116387);
        // Only two parameters here, so the callback uses mask 6 and the modifier uses mask 48. The
        // skip check therefore tests 19 rather than 147.
        int callbackDefaulted = defaults & 1;
        if (callbackDefaulted != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                dirty |= startRestartGroup.G(onContactUsClick) ? 4 : 2;
            }
        }
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.V(modifier) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && startRestartGroup.i()) {
            startRestartGroup.M();
            restartedComposer = startRestartGroup;
            finalModifier = modifier;
        } else {
            m_2 actualModifier = modifierDefaulted != 0 ? m_2.a_5 : modifier;
            if (w_2.R()) {
                w_2.b0(1836116387, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion (StoredOnlyLatestSessionLogPromotion.kt:38)");
            }
            // Uses the theme background, where the oversized-logs card uses the surface color, so
            // the two promos can be told apart visually.
            long background = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground();
            long contentColorFor = w1_2.g(s5_2.a.a(startRestartGroup, s5_2.b).a(), startRestartGroup, 0);
            // Shifts the modifier's bits 4-5 down to 1-2 for the surface's first parameter. For
            // example, 48 >> 3 = 6, and 6 & 14 = 6.
            int surfaceFlags = ((dirty >> 3) & 14) | 12582912;
            restartedComposer = startRestartGroup;
            finalModifier = actualModifier;
            ud_2.c(actualModifier, g0.g_2.c(q3.h_2.k(10)), background, contentColorFor, 0.0f, 0.0f, null, q1.h_2.d(-740637506, true, new p_2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.m_2) obj, ((Number) obj2).intValue());
                    return m0_2.a;
                }

                public final void invoke(androidx.compose.runtime.m_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 3) == 2 && contentComposer.i()) {
                        contentComposer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(-740637506, contentChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:45)");
                    }
                    PromotionCardKt.PromotionCard(q3.h_2.k(10), z_2.o(m_2.a_5, q3.h_2.k(15), q3.h_2.k(10)), q1.h_2.d(-144595451, true, new StoredOnlyLatestPromoLayout(onContactUsClick), contentComposer, 54), contentComposer, 438, 0);
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }
            }, startRestartGroup, 54), startRestartGroup, surfaceFlags, 112);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        z3_2 endRestartGroup = restartedComposer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a(new p_2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return StoredOnlyLatestSessionLogPromotionKt.StoredOnlyLatestSessionLogPromotion$lambda$0(onContactUsClick, finalModifier, changed, defaults, (androidx.compose.runtime.m_2) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Re-invokes with bit 1 of changed set and the original defaults, so the restart follows the
     * same defaulting path as the first call.
     */
    private static final m0_2 StoredOnlyLatestSessionLogPromotion$lambda$0(a_2 onContactUsClick, m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int scopeChanged) {
        StoredOnlyLatestSessionLogPromotion(onContactUsClick, modifier, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
