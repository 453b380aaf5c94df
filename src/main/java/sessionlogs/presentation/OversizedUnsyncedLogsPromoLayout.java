package sessionlogs.presentation;

import a1.we_2;

import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import app.ui.components.ComposeButtonDefaults;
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
import theme.ButtonColorsKt;

import z.a1_2;
import z.e_2;
import z.v0_2;
import z.y0_2;

/**
 * Content of the oversized-logs card: a text column holding the headline and description, then a
 * row with the create-account button. It is built as a three-argument lambda over the promotion
 * layout scope.
 */
final class OversizedUnsyncedLogsPromoLayout implements q_2 {
    final int $oversizedMb;
    final a_2 $onCreateAccountClick;

    OversizedUnsyncedLogsPromoLayout(int oversizedMb, a_2 onCreateAccountClick) {
        this.$oversizedMb = oversizedMb;
        this.$onCreateAccountClick = onCreateAccountClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((SessionLogsTablePromotionLayout) obj, (m_2) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }

    /**
     * The receiver is the only tracked input, in bits 1-2. The captured fields are fixed for this
     * instance, so a new instance is what carries a new oversizedMb or callback.
     */
    public final void invoke(SessionLogsTablePromotionLayout SessionLogsTablePromotionLayout, m_2 composer, int changed) {
        int dirty;
        t_2.f(SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        if ((changed & 6) == 0) {
            dirty = changed | (composer.V(SessionLogsTablePromotionLayout) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Mask 19 is the force bit, the receiver's bits and bit 4. The value 18 means no change,
        // so the content is skipped when the composer allows it.
        if ((dirty & 19) == 18 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(199997960, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous>.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:51)");
        }
        int oversizedMb = this.$oversizedMb;
        a_2 onCreateAccountClick = this.$onCreateAccountClick;
        e_2 arrangement = e_2.a;
        v1.m_2.a_2 companion = v1.m_2.a_5;
        e_2.f_2 textArrangement = arrangement.d();
        v1.e_2.a_2 alignment = v1.e_2.a;
        e0_2 textMeasurePolicy = z.m_2.a(textArrangement, alignment.k(), composer, 6);
        // The key hash is taken before the node is opened and compared on every recomposition. The
        // setter runs only when inserting or when the hash differs, which avoids redundant node
        // updates.
        int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 currentCompositionLocalMap = composer.s();
        v1.m_2 materializeModifier = v1.k_2.e(composer, companion);
        c_2.a_2 uiNode = c_2.i;
        a_2 constructor = uiNode.a();
        // Emitting a layout node needs an applier. Without one the runtime reports an
        // invalid-applier state before anything is emitted.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        // When inserting, the node is created with the constructor. Otherwise the existing node is
        // reused, which keeps node identity stable across recompositions.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        m_2 updater = q5_2.b(composer);
        q5_2.e(updater, textMeasurePolicy, uiNode.c());
        q5_2.e(updater, currentCompositionLocalMap, uiNode.e());
        p_2 setCompositeKeyHash = uiNode.b();
        if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.v(Integer.valueOf(currentCompositeKeyHash));
            updater.u(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        q5_2.e(updater, materializeModifier, uiNode.d());
        z.q_2 textScope = z.q_2.a;
        // The megabyte count is passed as the format argument of a plural-free string resource, so
        // the text always reads whatever integer it receives, including zero.
        we_2.j(z2.h_2.c(R.string.you_have_n_mb_of_logs_stored_locally, new Object[]{Integer.valueOf(oversizedMb)}, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 48, 0, 131068);
        a1_2.a(androidx.compose.foundation.layout.e0_2.i(companion, q3.h_2.k(5)), composer, 6);
        we_2.j(z2.h_2.b(R.string.logs_storage_oversized_unsynced_logs_promo_description, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 48, 0, 131068);
        // Closes the text column node. It must match the J call that opened it before the button
        // row starts as a sibling.
        composer.x();
        v1.e_2.c_2 buttonAlignment = alignment.i();
        // The row takes its modifier from the promotion layout scope, so it is positioned by the
        // enclosing card's layout and not by this lambda.
        v1.m_2 modifier = SessionLogsTablePromotionLayout.modifier(companion);
        e0_2 buttonMeasurePolicy = v0_2.b(arrangement.g(), buttonAlignment, composer, 48);
        int buttonCompositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 buttonCompositionLocalMap = composer.s();
        v1.m_2 buttonMaterializeModifier = v1.k_2.e(composer, modifier);
        a_2 buttonConstructor = uiNode.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(buttonConstructor);
        } else {
            composer.t();
        }
        m_2 buttonUpdater = q5_2.b(composer);
        q5_2.e(buttonUpdater, buttonMeasurePolicy, uiNode.c());
        q5_2.e(buttonUpdater, buttonCompositionLocalMap, uiNode.e());
        p_2 buttonSetCompositeKeyHash = uiNode.b();
        if (buttonUpdater.e() || !t_2.b(buttonUpdater.E(), Integer.valueOf(buttonCompositeKeyHash))) {
            buttonUpdater.v(Integer.valueOf(buttonCompositeKeyHash));
            buttonUpdater.u(Integer.valueOf(buttonCompositeKeyHash), buttonSetCompositeKeyHash);
        }
        q5_2.e(buttonUpdater, buttonMaterializeModifier, uiNode.d());
        z.z0_2 buttonScope = z.z0_2.a;
        // The button gets weight 1.0 without fill, so it takes the row's full width. Its colors
        // combine the white and dark-gray defaults.
        ComposeButtonKt.button(onCreateAccountClick, y0_2.c(buttonScope, companion, 1.0f, false, 2, null), false, null, ButtonColorsKt.buttonColors(ComposeButtonDefaults.INSTANCE.getWhiteColors(composer, 6), ComposeButtonDefaults.INSTANCE.getDarkGrayColors(composer, 6), composer, 0), null, null, null, null, null, LogsStorageOversizedUnsyncedLogsPromoSingletons.INSTANCE.getButtonContent(), composer, 0, 6, 1004);
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
