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
 * Composable for the promo shown when unsynced local logs exceed a size, with oversizedMb filled
 * into the headline text.
 */
public abstract class LogsStorageOversizedUnsyncedLogsPromoKt {

    public static final void LogsStorageOversizedUnsyncedLogsPromo(final int oversizedMb, final a_2 onCreateAccountClick, m_2 modifier, androidx.compose.runtime.m_2 composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.m_2 restartedComposer;
        m_2 finalModifier;
        t_2.f(onCreateAccountClick, "onCreateAccountClick");
        // The restart-group key must stay equal to the key passed to the trace call and must be
        // unique within the file, or recomposition can mix this group up with another.
        androidx.compose.runtime.m_2 startRestartGroup = composer.h(1849982886);
        // Each parameter owns two bits in the changed and dirty masks: oversizedMb bits 1-2 (mask
        // 6), the callback bits 4-5 (mask 48), the modifier bits 7-8 (mask 384). A defaulted
        // parameter is marked as static.
        int oversizedMbDefaulted = defaults & 1;
        if (oversizedMbDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (startRestartGroup.c(oversizedMb) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int callbackDefaulted = defaults & 2;
        if (callbackDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.G(onCreateAccountClick) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        if (modifierDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.V(modifier) ? 256 : 128;
        }
        // 147 keeps the low bit plus the "changed" bit of each parameter. The value 146 means none
        // of them changed, so when the composer can skip, the whole body is skipped and the
        // previous modifier is kept for the restart.
        if ((dirty & 147) == 146 && startRestartGroup.i()) {
            startRestartGroup.M();
            restartedComposer = startRestartGroup;
            finalModifier = modifier;
        } else {
            // The modifier defaults to the empty companion only when defaults bit 4 is set. A null
            // modifier passed without that bit is used as given.
            m_2 actualModifier = modifierDefaulted != 0 ? m_2.a_5 : modifier;
            if (w_2.R()) {
                w_2.b0(1849982886, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo (LogsStorageOversizedUnsyncedLogsPromo.kt:39)");
            }
            long surface = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSurface();
            long contentColorFor = w1_2.g(s5_2.a.a(startRestartGroup, s5_2.b).a(), startRestartGroup, 0);
            // Moves the modifier's two change bits from dirty bits 7-8 down to 1-2, where the
            // surface call expects its first argument. For example, dirty 384 >> 6 = 6, and 6 & 14
            // = 6. The extra constant carries flags for the surface's other parameters.
            int surfaceFlags = ((dirty >> 6) & 14) | 12582912;
            restartedComposer = startRestartGroup;
            finalModifier = actualModifier;
            ud_2.c(actualModifier, g0.g_2.c(q3.h_2.k(10)), surface, contentColorFor, 0.0f, 0.0f, null, q1.h_2.d(-1982132287, true, new p_2() {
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
                        w_2.b0(-1982132287, contentChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:46)");
                    }
                    PromotionCardKt.PromotionCard(q3.h_2.k(10), z_2.o(m_2.a_5, q3.h_2.k(15), q3.h_2.k(10)), q1.h_2.d(199997960, true, new OversizedUnsyncedLogsPromoLayout(oversizedMb, onCreateAccountClick), contentComposer, 54), contentComposer, 438, 0);
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }
            }, startRestartGroup, 54), startRestartGroup, surfaceFlags, 112);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // The restart lambda captures the original changed and defaults values, not dirty. A
        // restarted call then re-derives its masks the same way a fresh call does.
        z3_2 endRestartGroup = restartedComposer.k();
        if (endRestartGroup != null) {
            endRestartGroup.a(new p_2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return LogsStorageOversizedUnsyncedLogsPromoKt.LogsStorageOversizedUnsyncedLogsPromo$lambda$0(oversizedMb, onCreateAccountClick, finalModifier, changed, defaults, (androidx.compose.runtime.m_2) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Setting bit 1 of changed marks this as a forced recomposition, so the body runs even when
     * nothing else is marked as changed.
     */
    private static final m0_2 LogsStorageOversizedUnsyncedLogsPromo$lambda$0(int oversizedMb, a_2 onCreateAccountClick, m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int scopeChanged) {
        LogsStorageOversizedUnsyncedLogsPromo(oversizedMb, onCreateAccountClick, modifier, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
