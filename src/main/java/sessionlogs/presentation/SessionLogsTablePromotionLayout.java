package sessionlogs.presentation;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import s2.e0_2;

import sessionlogs.components.PromotionLayoutScope;

import theme.AppTheme;

import z.a1_2;
import z.e_2;

/**
 * Slot content for the promotion layout: a column with the size text, a spacer and a hint, then
 * the manage-logs button placed through the scope's action modifier.
 */
final class SessionLogsTablePromotionLayout implements Function3 {
    final Function0 $onManageLogsClick;
    final int $sizeMb;

    SessionLogsTablePromotionLayout(Function0 onManageLogsClick, int i) {
        this.$onManageLogsClick = onManageLogsClick;
        this.$sizeMb = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((PromotionLayoutScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PromotionLayoutScope $this$SessionLogsTablePromotionLayout, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        // Sets the change bits for the layout scope receiver when the caller did not supply them.
        if ((i & 6) == 0) {
            i |= composer.V($this$SessionLogsTablePromotionLayout) ? 4 : 2;
        }
        // 19 masks the receiver bits and the force bit. 18 means unchanged and not forced, so the
        // content is skipped if allowed.
        if ((i & 19) == 18 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(654208266, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion.<anonymous>.<anonymous> (OversizedUnsyncedLogsPromotion.kt:46)");
        }
        // The column is top-aligned and start-aligned, and its measure policy is built from those
        // choices.
        e_2.f_2 arrangement = e_2.a.d();
        v1.m_2.a_2 modifier = v1.m_2.a_5;
        int sizeMb = this.$sizeMb;
        e0_2 measurePolicy = z.m_2.a(arrangement, v1.e_2.a.k(), composer, 6);
        // The composite key hash identifies this node's position so saved state can be restored to
        // the same node.
        int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 current = composer.s();
        v1.m_2 materializedModifier = v1.k_2.e(composer, modifier);
        c_2.a_2 nodeCompanion = c_2.i;
        Function0 constructor = nodeCompanion.a();
        // A layout node can only be emitted when the composer has an applier; otherwise the
        // runtime reports an invalid state.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        // A new node is created only while inserting. On recomposition the existing node is
        // reused.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer nodeComposer = q5_2.b(composer);
        q5_2.e(nodeComposer, measurePolicy, nodeCompanion.c());
        q5_2.e(nodeComposer, current, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is written only on insert or when it differs, which avoids redundant node
        // updates.
        if (nodeComposer.e() || !Intrinsics.areEqual(nodeComposer.E(), Integer.valueOf(hashCode))) {
            nodeComposer.v(Integer.valueOf(hashCode));
            nodeComposer.u(Integer.valueOf(hashCode), setCompositeKeyHash);
        }
        q5_2.e(nodeComposer, materializedModifier, nodeCompanion.d());
        z.q_2 columnScope = z.q_2.a;
        // Formats the size into the localized string. For example, 120 gives the "n MB" text with
        // 120.
        we_2.j(z2.h_2.c(R.string.you_have_n_mb_of_logs_stored_locally, new Object[]{Integer.valueOf(sizeMb)}, composer, 6), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyText(), composer, 48, 0, 131068);
        // A 5dp vertical gap separates the size text from the hint.
        a1_2.a(androidx.compose.foundation.layout.e0_2.i(modifier, q3.h_2.k(5)), composer, 6);
        we_2.j(z2.h_2.b(R.string.manage_log_storage_in_settings, composer, 6), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getCaptionText(), composer, 48, 0, 131068);
        // Closes the column node. The button below sits outside it, in the layout's action slot.
        composer.x();
        ComposeButtonKt.lightGrayButton($onManageLogsClick, $this$SessionLogsTablePromotionLayout.actionModifier(modifier), false, OversizedUnsyncedLogsPromoComposables.INSTANCE.getContent(), composer, 3072, 4);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
