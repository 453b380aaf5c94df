package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import sessionlogs.components.SessionLogsTablePromotionLayout;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;

/**
 * Content of the latest-log-only card: a text column with the headline and description, followed
 * directly by a light-gray contact button with no wrapping row.
 */
final class StoredOnlyLatestPromoLayout implements Function3 {
    final Function0 $onContactUsClick;

    StoredOnlyLatestPromoLayout(Function0 onContactUsClick) {
        this.$onContactUsClick = onContactUsClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((SessionLogsTablePromotionLayout) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    /**
     * Only the receiver is tracked for changes. The callback is fixed at construction, so a
     * changed callback needs a new instance.
     */
    public final void invoke(SessionLogsTablePromotionLayout SessionLogsTablePromotionLayout, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        if ((changed & 6) == 0) {
            dirty = changed | (composer.V(SessionLogsTablePromotionLayout) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 19) == 18 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-144595451, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion.<anonymous>.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:50)");
        }
        Function0 onContactUsClick = this.$onContactUsClick;
        Arrangement arrangement = Arrangement.INSTANCE;
        androidx.compose.ui.Modifier.a_2 companion = androidx.compose.ui.Modifier.a_5;
        Arrangement.f_2 textArrangement = arrangement.d();
        androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
        MeasurePolicy textMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(textArrangement, alignment.k(), composer, 6);
        // The hash and the composition locals are read before the node is opened, because the
        // updater applies them to this node.
        int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.s();
        androidx.compose.ui.Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.a_2 uiNode = ComposeUiNode.i;
        Function0 constructor = uiNode.a();
        if (composer.j() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.J();
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer updater = composer;
        Updater.e(updater, textMeasurePolicy, uiNode.c());
        Updater.e(updater, currentCompositionLocalMap, uiNode.e());
        Function2 setCompositeKeyHash = uiNode.b();
        // Writes the key hash only on insert or when it differs, so an unchanged node is not
        // updated again.
        if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.v(Integer.valueOf(currentCompositeKeyHash));
            updater.u(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.e(updater, materializeModifier, uiNode.d());
        androidx.compose.foundation.layout.ColumnScopeInstance textScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        TextKt.j(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.your_plan_includes_the_latest_session_log_for_each_host, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 48, 0, 131068);
        SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.i(companion, 5), composer, 6);
        TextKt.j(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stored_only_latest_session_log_promo_description, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 48, 0, 131068);
        // Ends the text column. The button follows as its sibling inside the scope's layout.
        composer.x();
        // The button gets its modifier from the layout scope, so the scope controls where it is
        // placed relative to the text.
        ComposeButtonKt.lightGrayButton(onContactUsClick, SessionLogsTablePromotionLayout.modifier(companion), false, StoredOnlyLatestSessionLogPromotionComposables.INSTANCE.getButtonContent(), composer, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
