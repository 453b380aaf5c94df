/*
 * Holds four Compose content lambdas for the desktop-app promo screen. Each is wrapped once in a
 * static composableLambdaInstance, so every composition reuses the same object instead of
 * allocating a new lambda. The skip-button and copy-link-icon lambdas are handed out through
 * getters, for callers to pass as slot content. The two layout lambdas each emit a full-size Box
 * painted with the sign-in background brush and render welcomeDesktopAppPromoContent inside it.
 * Every content class runs the same steps in order: decide whether it can skip, open an optional
 * trace section, emit UI, then close the trace section.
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
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import palette.AppColors;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class WelcomeDesktopAppPromoSingletons {
    /**
     * Shared holder instance; the lambdas live in static fields, so callers reach them through
     * this instance's getters.
     */
    public static final WelcomeDesktopAppPromoSingletons INSTANCE = new WelcomeDesktopAppPromoSingletons();

    /**
     * The integer given to composableLambdaInstance is the same key each content class passes to
     * traceEventStart, so a trace entry can be matched to its lambda; each wrapper is built once,
     * at class load.
     */
    private static Function3 copyLinkIconLambda = ComposableLambdaKt.composableLambdaInstance(-1755329847, false, CopyLinkIconContent.INSTANCE);
    private static Function3 skipButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1279716140, false, SkipButtonContent.INSTANCE);
    /**
     * This layout lambda and the next one differ only in the first boolean they pass to
     * welcomeDesktopAppPromoContent: false here, true below.
     */
    private static Function2 flagsOffLayoutLambda = ComposableLambdaKt.composableLambdaInstance(1089942780, false, PromoLayoutFlagsOffContent.INSTANCE);
    private static Function2 layoutLambda = ComposableLambdaKt.composableLambdaInstance(-633899850, false, PromoLayoutContent.INSTANCE);

    public final Function3 getSkipButtonLambda() {
        return skipButtonLambda;
    }

    public final Function3 getCopyLinkIconLambda() {
        return copyLinkIconLambda;
    }

    static final class CopyLinkIconContent implements Function3 {
        public static final CopyLinkIconContent INSTANCE = new CopyLinkIconContent();

        /**
         * Picks one of two icons from linkSent; the changed bitmask tells it whether linkSent may
         * be unchanged since the last pass.
         */
        public final void renderCopyLinkIcon(boolean linkSent, Composer composer, int changed) {
            // When the caller's flags say nothing about linkSent (bits 6 both clear), the composer
            // compares it with the last value and records 4 for changed or 2 for unchanged.
            if ((changed & 6) == 0) {
                changed |= composer.changed(linkSent) ? 4 : 2;
            }
            // Skips only when the force bit 1 is clear and linkSent is reported unchanged; e.g.
            // changed = 18 with a skipping composer jumps to the group end, while changed = 20
            // gives 20 & 19 = 16 and the icon is drawn again.
            if ((changed & 19) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // Tracing is opened only when a trace is active and must be closed by the matching
            // traceEventEnd after the branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1755329847, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-1755329847.<anonymous> (WelcomeDesktopAppPromo.kt:255)");
            }
            if (linkSent) {
                // Each branch opens a replace group with its own key, so flipping linkSent
                // discards the other icon's slots instead of reusing them for a different icon.
                composer.startReplaceGroup(-1804557212);
                ImageVector icon = CheckKt.getCheck(Icons.INSTANCE.getDefault());
                long tint = AppColors.getLinkSentIconColor();
                // Both branches use the same padding of 10 around a size of 18, so the icon takes
                // 18 + 2 × 10 = 38 in each direction whichever icon is shown; the content
                // description is null.
                Material3Bridges.Icon(icon, null, FoundationLayoutBridges.size(FoundationLayoutBridges.padding(Modifier.Companion, 10), 18), tint, composer, 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1804085175);
                // The not-yet-sent state loads the ic_link_copy vector drawable through the
                // composer, so the resource lookup takes part in composition.
                ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_link_copy, composer, 54);
                long tint = AppColors.getCopyLinkIconColor();
                Material3Bridges.Icon(icon, null, FoundationLayoutBridges.size(FoundationLayoutBridges.padding(Modifier.Companion, 10), 18), tint, composer, 432, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object linkSent, Object composer, Object changed) {
            renderCopyLinkIcon((Boolean) linkSent, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class SkipButtonContent implements Function3 {
        public static final SkipButtonContent INSTANCE = new SkipButtonContent();

        /**
         * Draws the skip label as TextButton row content; the RowScope receiver is required but
         * not otherwise used for layout.
         */
        public final void renderSkipButton(RowScope scope, Composer composer, int changed) {
            // A null receiver fails here before any composer work starts.
            Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
            // Nothing is compared through the composer, so only the caller's flags decide: changed
            // = 16 with a skipping composer skips, while changed = 17 carries the force bit and
            // redraws.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1279716140, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-1279716140.<anonymous> (WelcomeDesktopAppPromo.kt:355)");
            }
            // Label text comes from R.string.skip and uses the theme's button style in white.
            String text = StringResources_androidKt.stringResource(R.string.skip, composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getButtonStyle();
            long color = bridges.UiGraphicsBridges.getWhite();
            // The padding modifier sets 5 on its first argument and leaves the other at its
            // default; the long run of nulls and zeros leaves every other Text option at its
            // default.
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

    static final class PromoLayoutFlagsOffContent implements Function2 {
        public static final PromoLayoutFlagsOffContent INSTANCE = new PromoLayoutFlagsOffContent();

        /**
         * With no inputs besides the composer, only the low two bits matter: changed = 2 while
         * skipping reuses the previous output, and changed = 3 forces a redraw.
         */
        public final void renderLayoutFlagsOff(Composer composer, int changed) {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1089942780, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$1089942780.<anonymous> (WelcomeDesktopAppPromo.kt:371)");
            }
            // Full-size modifier with the sign-in background brush, shared in form with the other
            // layout lambda.
            Modifier modifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundBrush(), null, 0.0f, 6, null);
            // Box measure policy aligning children to the top start, with the second argument
            // false.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Hash of the current position in the composition, handed to the node further down.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Resolves any composed modifier elements against this composer before they are set on
            // the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            // A composer without an applier cannot emit nodes, so the library's invalid-applier
            // path runs before node creation.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be closed by the endNode below; a new layout node is created
            // only while inserting, and recomposition reuses the existing node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The updater writes the measure policy, composition locals and modifier onto the
            // node, in that order.
            Composer updatedComposer = RuntimeBridges.Updater_constructor(composer);
            RuntimeBridges.set(updatedComposer, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updatedComposer, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setBlock = uiNode.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when it differs from the
            // remembered one; an equal hash on recomposition leaves the node untouched.
            if (updatedComposer.getInserting() || !Intrinsics.areEqual(updatedComposer.rememberedValue(), hashCode)) {
                updatedComposer.updateRememberedValue(hashCode);
                updatedComposer.apply(hashCode, setBlock);
            }
            RuntimeBridges.set(updatedComposer, materialized, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Renders the promo body inside the Box with all four booleans false and null for the
            // remaining arguments.
            WelcomeDesktopAppPromoKt.welcomeDesktopAppPromoContent(false, false, false, false, null, null, null, composer, 0, 127);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            renderLayoutFlagsOff((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class PromoLayoutContent implements Function2 {
        public static final PromoLayoutContent INSTANCE = new PromoLayoutContent();

        /**
         * Same Box set-up as the flags-off layout; only the content call at the end differs.
         */
        public final void renderLayout(Composer composer, int changed) {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633899850, changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeDesktopAppPromoKt.lambda$-633899850.<anonymous> (WelcomeDesktopAppPromo.kt:389)");
            }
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
            // Rewrites the node's key hash only when inserting or when the remembered hash has
            // changed.
            if (updatedComposer.getInserting() || !Intrinsics.areEqual(updatedComposer.rememberedValue(), hashCode)) {
                updatedComposer.updateRememberedValue(hashCode);
                updatedComposer.apply(hashCode, setBlock);
            }
            RuntimeBridges.set(updatedComposer, materialized, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Passes true as the first boolean, with flag values that differ from the flags-off
            // call to match.
            WelcomeDesktopAppPromoKt.welcomeDesktopAppPromoContent(true, false, false, false, null, null, null, composer, 6, 126);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            renderLayout((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }
}
