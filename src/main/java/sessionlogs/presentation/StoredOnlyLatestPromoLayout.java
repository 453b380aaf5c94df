/*
 * Supplies the slot content for the latest-session-log card: a column with a plan headline and a
 * description separated by a 5-unit spacer, followed by a light-gray contact-us button. It holds
 * only the click callback and is invoked with a ModifierTransform receiver, a composer and change
 * flags. The column node is emitted by hand. The button is emitted right after the column closes,
 * so the two are siblings inside the enclosing layout.
 */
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

import sessionlogs.components.ModifierTransform;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;

final class StoredOnlyLatestPromoLayout implements Function3 {
    /**
     * Used only as the button's click action, and not compared by the skip test.
     */
    final Function0 onContactUsClick;

    StoredOnlyLatestPromoLayout(Function0 onContactUsClick) {
        this.onContactUsClick = onContactUsClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ModifierTransform) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed flags come from the layout; only the receiver is checked against the previous
     * pass here.
     */
    public final void invoke(ModifierTransform SessionLogsTablePromotionLayout, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        // Adds 4 when the receiver differs from the previous pass and 2 when it does not; a pair
        // the caller already set is kept.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(SessionLogsTablePromotionLayout) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skips only when bit 0 is clear and bits 1 and 4 are set (18 out of mask 19). Any change
        // to the receiver runs the body again.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-144595451, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion.<anonymous>.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:50)");
        }
        Function0 onContactUsClick = this.onContactUsClick;
        Arrangement arrangement = Arrangement.INSTANCE;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        Arrangement.HorizontalOrVertical textArrangement = arrangement.getCenter();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        // The column is arranged around the center vertically, aligns children at the start, and
        // gets only the empty modifier.
        MeasurePolicy textMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(textArrangement, alignment.getStart(), composer, 6);
        int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 constructor = uiNode.getConstructor();
        // Without an applier the node cannot be emitted, and invalidApplier reports this as an
        // error.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is created on first composition and reused afterwards, with only the setters
        // below updating it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, textMeasurePolicy, uiNode.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, currentCompositionLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // The composite key hash is applied on insertion, or when it differs from the value
        // remembered on the previous pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializeModifier, uiNode.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance textScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // Both texts come from fixed resources with no format arguments. The headline uses
        // bodyLarge and the description bodySmall.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.your_plan_includes_the_latest_session_log_for_each_host, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 48, 0, 131068);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 5), composer, 6);
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.stored_only_latest_session_log_promo_description, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 48, 0, 131068);
        // The column closes before the button is emitted, so the button is not placed inside the
        // text column.
        composer.endNode();
        // The button's modifier comes from the receiver's transform, so the layout controls it;
        // the label is a shared singleton content lambda.
        ComposeButtonKt.lightGrayButton(onContactUsClick, SessionLogsTablePromotionLayout.transform(companion), false, StoredOnlyLatestSessionLogPromotionComposables.INSTANCE.getContactUsButtonContent(), composer, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
