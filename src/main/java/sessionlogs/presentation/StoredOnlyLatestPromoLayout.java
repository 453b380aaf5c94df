package sessionlogs.presentation;

import a1.we_2;

import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.a_2;
import ru.p_2;
import ru.q_2;

import s2.e0_2;

import sessionlogs.components.SessionLogsTablePromotionLayout;

import su.t_2;

import theme.AppTheme;

import z.a1_2;
import z.e_2;

/**
 * Content of the latest-log-only card: a text column with the headline and description, followed
 * directly by a light-gray contact button with no wrapping row.
 */
final class StoredOnlyLatestPromoLayout implements q_2 {
    final a_2 $onContactUsClick;

    StoredOnlyLatestPromoLayout(a_2 onContactUsClick) {
        this.$onContactUsClick = onContactUsClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((SessionLogsTablePromotionLayout) obj, (m_2) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    /**
     * Only the receiver is tracked for changes. The callback is fixed at construction, so a
     * changed callback needs a new instance.
     */
    public final void invoke(SessionLogsTablePromotionLayout SessionLogsTablePromotionLayout, m_2 composer, int changed) {
        int dirty;
        t_2.f(SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        if ((changed & 6) == 0) {
            dirty = changed | (composer.V(SessionLogsTablePromotionLayout) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 19) == 18 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-144595451, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion.<anonymous>.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:50)");
        }
        a_2 onContactUsClick = this.$onContactUsClick;
        e_2 arrangement = e_2.a;
        v1.m_2.a_2 companion = v1.m_2.a_5;
        e_2.f_2 textArrangement = arrangement.d();
        v1.e_2.a_2 alignment = v1.e_2.a;
        e0_2 textMeasurePolicy = z.m_2.a(textArrangement, alignment.k(), composer, 6);
        // The hash and the composition locals are read before the node is opened, because the
        // updater applies them to this node.
        int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 currentCompositionLocalMap = composer.s();
        v1.m_2 materializeModifier = v1.k_2.e(composer, companion);
        c_2.a_2 uiNode = c_2.i;
        a_2 constructor = uiNode.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        m_2 updater = q5_2.b(composer);
        q5_2.e(updater, textMeasurePolicy, uiNode.c());
        q5_2.e(updater, currentCompositionLocalMap, uiNode.e());
        p_2 setCompositeKeyHash = uiNode.b();
        // Writes the key hash only on insert or when it differs, so an unchanged node is not
        // updated again.
        if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.v(Integer.valueOf(currentCompositeKeyHash));
            updater.u(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        q5_2.e(updater, materializeModifier, uiNode.d());
        z.q_2 textScope = z.q_2.a;
        we_2.j(z2.h_2.b(R.string.your_plan_includes_the_latest_session_log_for_each_host, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 48, 0, 131068);
        a1_2.a(androidx.compose.foundation.layout.e0_2.i(companion, q3.h_2.k(5)), composer, 6);
        we_2.j(z2.h_2.b(R.string.stored_only_latest_session_log_promo_description, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 48, 0, 131068);
        // Ends the text column. The button follows as its sibling inside the scope's layout.
        composer.x();
        // The button gets its modifier from the layout scope, so the scope controls where it is
        // placed relative to the text.
        ComposeButtonKt.lightGrayButton(onContactUsClick, SessionLogsTablePromotionLayout.modifier(companion), false, StoredOnlyLatestSessionLogPromotionComposables.INSTANCE.getButtonContent(), composer, 3072, 4);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
