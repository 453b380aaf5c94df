/*
 * Holds three Compose content lambdas for the try-premium promo screen, each built once as a
 * static composableLambdaInstance. One draws the skip label and is exposed through a getter. The
 * other two each emit a full-size Box with the sign-in background brush and build a fixed
 * two-entry plan list, one annual and one monthly. They then render WelcomeTryPremiumPromoContent
 * with a remembered no-op callback. The two plan lambdas differ only in the first boolean they
 * pass and the flag values that go with it.
 */
package app.ui.promo;

import bridges.Material3Bridges;
import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

public final class WelcomeTryPremiumPromoSingletons {
    /**
     * Shared holder instance; the lambda fields are static and reached through its getter.
     */
    public static final WelcomeTryPremiumPromoSingletons INSTANCE = new WelcomeTryPremiumPromoSingletons();

    /**
     * The key passed here matches the one each content class uses in traceEventStart.
     */
    private static Function3 tryPremiumSkipButtonLambda = ComposableLambdaKt.composableLambdaInstance(1739776107, false, TryPremiumSkipButtonContent.INSTANCE);
    private static Function2 premiumPlansLambda = ComposableLambdaKt.composableLambdaInstance(-1086345942, false, PremiumPlansContent.INSTANCE);
    /**
     * Identical in set-up to premiumPlansLambda, except that its content is rendered with the
     * first flag true.
     */
    private static Function2 premiumPlansSelectedLambda = ComposableLambdaKt.composableLambdaInstance(441071524, false, PremiumPlansSelectedContent.INSTANCE);

    public final Function3 getTryPremiumSkipButtonLambda() {
        return tryPremiumSkipButtonLambda;
    }

    static final class TryPremiumSkipButtonContent implements Function3 {
        public static final TryPremiumSkipButtonContent INSTANCE = new TryPremiumSkipButtonContent();

        /**
         * Renders the skip label inside a TextButton row; the receiver is checked for null and
         * otherwise unused.
         */
        public final void renderSkipButton(RowScope scope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            // Decided from the caller's flags alone: 16 with a skipping composer skips, and 17
            // forces the label to be drawn again.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1739776107, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$1739776107.<anonymous> (WelcomeTryPremiumPromo.kt:456)");
            }
            // Text from R.string.skip in the theme's button style and white, with padding of 5 on
            // the padding call's first argument.
            String text = StringResources_androidKt.stringResource(R.string.skip, composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getButtonStyle();
            long color = bridges.UiGraphicsBridges.getWhite();
            Material3Bridges.Text(text, FoundationLayoutBridges.padding$default(Modifier.Companion, 5, 0.0f, 2, null), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 432, 0, 131064);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            renderSkipButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class PremiumPlansContent implements Function2 {
        public static final PremiumPlansContent INSTANCE = new PremiumPlansContent();

        /**
         * Body of the remembered callback below; it does nothing and returns Unit.
         */
        private static final Unit unit() {
            return Unit.INSTANCE;
        }

        public final void renderPlans(Composer composer, int changed) {
            // Only the force bit and the single unchanged bit matter here: changed = 2 while
            // skipping reuses the last output, and 3 redraws.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1086345942, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$-1086345942.<anonymous> (WelcomeTryPremiumPromo.kt:472)");
            }
            // Fills the available space and paints the sign-in background brush behind the Box
            // contents.
            Modifier modifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundBrush(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            // Node emission needs an applier; without one the library's invalid-applier path runs
            // before any node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens a reusable layout node, created only on first insertion and reused afterwards;
            // the endNode after the content call closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updatedComposer = RuntimeBridges.Updater_constructor(composer);
            RuntimeBridges.set(updatedComposer, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updatedComposer, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setBlock = uiNode.getSetCompositeKeyHash();
            // Only on insertion or when the key hash differs from the remembered one are the hash
            // and its setter applied; otherwise the node keeps its value.
            if (updatedComposer.getInserting() || !Intrinsics.areEqual(updatedComposer.rememberedValue(), hashCode)) {
                updatedComposer.updateRememberedValue(hashCode);
                updatedComposer.apply(hashCode, setBlock);
            }
            RuntimeBridges.set(updatedComposer, materialized, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The plan list is rebuilt on every pass through this body and is not remembered. The
            // annual entry carries true and the monthly entry false in the third argument, and all
            // prices are fixed text rather than values looked up from billing.
            List plans = CollectionsKt.listOf(new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That\u2019s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null), new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial.INSTANCE), "Monthly", false, "Monthly", "That\u2019s $180/year", "$15/month", null, null, null, 3, 448, null));
            // The callback is remembered so the same Function0 instance is passed on every
            // recomposition; a fresh lambda each time would be a new, unequal argument.
            composer.startReplaceGroup(1849434622);
            Object value = composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = (Function0) () -> unit();
                composer.updateRememberedValue(value);
            }
            Function0 noOpCallback = (Function0) value;
            composer.endReplaceGroup();
            // The stability flag of SubscriptionPlan is shifted left by 3 into the second
            // argument's slot, where the plan list is passed.
            WelcomeTryPremiumPromoKt.WelcomeTryPremiumPromoContent(false, plans, false, noOpCallback, null, null, null, null, composer, SubscriptionPlan.$stable << 3 | 0xd80, 241);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            renderPlans((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class PremiumPlansSelectedContent implements Function2 {
        public static final PremiumPlansSelectedContent INSTANCE = new PremiumPlansSelectedContent();

        private static final Unit unit() {
            return Unit.INSTANCE;
        }

        /**
         * Same Box, plan list and callback set-up as renderPlans; only the first argument of the
         * content call and its flags change.
         */
        public final void renderPlansSelected(Composer composer, int changed) {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(441071524, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeTryPremiumPromoKt.lambda$441071524.<anonymous> (WelcomeTryPremiumPromo.kt:516)");
            }
            // Full-size modifier with the background brush, identical to the unselected variant.
            Modifier modifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundBrush(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The reusable node opened here is paired with the endNode after the content call;
            // inserting creates it, and later passes reuse it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updatedComposer = RuntimeBridges.Updater_constructor(composer);
            RuntimeBridges.set(updatedComposer, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updatedComposer, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setBlock = uiNode.getSetCompositeKeyHash();
            // As in the other layouts, the key hash and its setter are applied only when inserting
            // or when the hash has changed.
            if (updatedComposer.getInserting() || !Intrinsics.areEqual(updatedComposer.rememberedValue(), hashCode)) {
                updatedComposer.updateRememberedValue(hashCode);
                updatedComposer.apply(hashCode, setBlock);
            }
            RuntimeBridges.set(updatedComposer, materialized, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Same two fixed sample plans as renderPlans, rebuilt on each pass.
            List plans = CollectionsKt.listOf(new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial.INSTANCE), "Annual", true, "Annual", "That\u2019s only $10/month", "$120/year", "$180/year", null, null, 14, 384, null), new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial.INSTANCE), "Monthly", false, "Monthly", "That\u2019s $180/year", "$15/month", null, null, null, 3, 448, null));
            composer.startReplaceGroup(1849434622);
            Object value = composer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                // Remembered no-op, so recompositions pass an equal callback instance.
                value = (Function0) () -> unit();
                composer.updateRememberedValue(value);
            }
            Function0 noOpCallback = (Function0) value;
            composer.endReplaceGroup();
            // Passes true as the first argument; its flag values differ from the unselected call
            // only in the low bits of both int arguments.
            WelcomeTryPremiumPromoKt.WelcomeTryPremiumPromoContent(true, plans, false, noOpCallback, null, null, null, null, composer, SubscriptionPlan.$stable << 3 | 0xd86, 240);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            renderPlansSelected((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
