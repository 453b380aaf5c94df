/*
 * Shows a congratulation screen after a subscription: an animated gift logo, a title that names
 * the subscription length, a highlighted card with a header and message, and a continue button.
 * welcomeCongratulationScreen reads the tablet flag from the welcome flow metrics composition
 * local, applies the panel layout, and hands off to welcomeCongratulationContent. The content
 * fills the screen inside the system bar insets and places everything in a
 * WelcomeFlowFormContainer. Both the continue button and the system back action call the same
 * onContinue callback. Each composable registers a restart lambda so Compose can recompose it
 * alone with the same arguments.
 */
package app.ui.promo;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeCompositionLocalsKt;

import kotlin.Unit;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.ui.text.TextStyle;

import app.ui.components.ComposeButtonKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.talletia.WelcomeAccentCardKt;
import app.talletia.WelcomeFlowFormContainerKt;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import palette.AppColors;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.welcome.WelcomeFlowMetrics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import androidx.compose.ui.draw.AlphaKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class WelcomeCongratulationScreenKt {
    /**
     * Entry composable. It keeps one 3-bit change slot per parameter in $changed: slot 0 holds
     * subscriptionDurationMonths and slot 1 holds onContinue. When the caller has not settled a
     * slot, the composer is asked whether that value changed: 4 or 32 means changed, 2 or 16 means
     * unchanged.
     */
    public static final void welcomeCongratulationScreen(final int subscriptionDurationMonths, final Function0 onContinue, Composer $composer, final int $changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onContinue, "onContinue");
        Composer $composer2 = $composer.startRestartGroup(-863197419);
        if (($changed & 6) == 0) {
            dirty = ($composer2.changed(subscriptionDurationMonths) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= ($composer2.changedInstance(onContinue) ? 32 : 16);
        }
        // Mask 19 covers the force bit (1) plus the "changed" bits of both slots, and 18 means
        // both are unchanged with no force. For example, dirty = 18 on a skipping pass jumps to
        // the group end, while dirty = 20 (months changed) recomposes.
        if ((dirty & 19) != 18 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-863197419, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationScreen (WelcomeCongratulationScreen.kt:57)");
            }
            // The tablet flag comes from the nearest provided WelcomeFlowMetrics, so the same
            // screen switches its assets and spacing by device class without taking a parameter.
            WelcomeFlowMetrics flowMetrics = $composer2.consume(WelcomeCompositionLocalsKt.getLocalWelcomeFlowMetrics());
            final boolean isTablet = flowMetrics.isTablet();
            PanelLayoutUtils.applyPanelLayout(true, $composer2, 6);
            // Shifting dirty left by 3 moves this function's two slots into the content's slots 1
            // and 2, where months and onContinue sit after isTablet. Masking with 1008 (bits 4 to
            // 9) keeps only those two slots, so slot 0 stays 0 and isTablet is checked by the
            // content itself.
            welcomeCongratulationContent(isTablet, subscriptionDurationMonths, onContinue, $composer2, (dirty << 3) & 1008, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger a
        // recomposition. Otherwise the lambda registered here lets Compose rerun just this
        // function with the captured arguments.
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Function0 callback = onContinue;
            scopeUpdateScope.updateScope((given0, given1) -> welcomeCongratulationScreenWithFlags(subscriptionDurationMonths, callback, $changed, given0, given1));
        }
    }

    /**
     * Restart entry point. Setting bit 0 before updateChangedFlags forces the rerun to recompose
     * instead of skipping, while the other slot flags carry over from the original call.
     */
    private static final Unit welcomeCongratulationScreenWithFlags(int subscriptionDurationMonths, Function0 onContinue, int $changed, Composer composer, int force) {
        welcomeCongratulationScreen(subscriptionDurationMonths, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out the screen. $default marks parameters the caller left out: bit 1 for isTablet, bit
     * 2 for months and bit 4 for onContinue. A left-out parameter gets its slot forced to 6, which
     * counts as settled, so the composer is not asked about it.
     */
    public static final void welcomeCongratulationContent(boolean isTablet, final int subscriptionDurationMonths, final Function0 onContinue, Composer $composer, final int $changed, final int $default) {
        int dirty = $changed;
        Intrinsics.checkNotNullParameter(onContinue, "onContinue");
        Composer $composer2 = $composer.startRestartGroup(-753059046);
        int isTabletDefaulted = $default & 1;
        if (isTabletDefaulted != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = ($composer2.changed(isTablet) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 48) == 0) {
            dirty |= ($composer2.changed(subscriptionDurationMonths) ? 32 : 16);
        }
        if (($default & 4) != 0) {
            dirty |= 384;
        } else if (($changed & 384) == 0) {
            dirty |= ($composer2.changedInstance(onContinue) ? 256 : 128);
        }
        // Skipping needs all three slots unchanged and no force bit: 147 is 128 + 16 + 2 + 1 and
        // 146 is the same without the force bit.
        if ((dirty & 147) != 146 || !$composer2.getSkipping()) {
            if (isTabletDefaulted != 0) {
                // The default for isTablet is applied only inside the composing branch. The value
                // captured for restart below is therefore false whenever the caller left it out.
                isTablet = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-753059046, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent (WelcomeCongratulationScreen.kt:73)");
            }
            $composer2.startReplaceGroup(5004770);
            // Slot 2 (mask 896) equals 256 only when onContinue was reported as changed. In that
            // case the remembered back lambda is rebuilt so it never calls an outdated callback.
            // An empty slot on first composition also builds it.
            boolean onContinueChanged = (dirty & 896) == 256;
            Object it = $composer2.rememberedValue();
            if (onContinueChanged || it == Composer.Companion.getEmpty()) {
                it = (Function0) () -> handleBack(onContinue);
                $composer2.updateRememberedValue(it);
            }
            Function0 onBack = (Function0) it;
            $composer2.endReplaceGroup();
            // The system back action continues the flow as well
            BackHandlerKt.BackHandler(true, onBack, $composer2, 6, 0);
            // The root box fills the screen and then pads itself by the system bar insets, so
            // nothing is drawn under the status or navigation bars.
            Modifier modifier = WindowInsetsPaddingKt.windowInsetsPadding(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, $composer2, 6));
            MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0 factory = uiNodeCompanion.getConstructor();
            // Creating a layout node requires an applier. Without one, invalidApplier throws
            // instead of composing into nothing.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new node is created from the factory. On later passes the
            // existing node is reused, and the setters below only push new values into it.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = $composer2;
            RuntimeBridges.set(updater, maybeCachedBoxMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is stored in the slot table and pushed to the node only on
            // insertion or when it differs. This avoids reapplying it on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNodeCompanion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            final boolean isTabletLayout = isTablet;
            // The container gets the box scope, the tablet flag and a remembered composable lambda
            // for its column content. Flags 24582 mark the scope and the lambda slots as settled,
            // and (dirty << 3) & 112 moves this function's isTablet slot into the container's slot
            // 1.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScopeInstance, isTablet, false, false, ComposableLambdaKt.rememberComposableLambda(-354248697, true, new Function3() {
                // Unwraps the animated State into a float. Calling it during composition
                // subscribes this lambda, so it recomposes on every animation frame.
                private static final float alphaOfStar(State $this$alphaOfStar$delegate) {
                    return ((Number) $this$alphaOfStar$delegate.getValue()).floatValue();
                }

                private static final float bottomStarsAlpha(State $this$bottomStarsAlpha$delegate) {
                    return ((Number) $this$bottomStarsAlpha$delegate.getValue()).floatValue();
                }

                public final void invoke(ColumnScope $this$WelcomeFlowFormContainer, Composer $composer, int $changed) {
                    Intrinsics.checkNotNullParameter($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // When the force bit is clear and the caller's flags allow it, an unchanged
                    // pass skips the whole form body.
                    if (($changed & 17) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-354248697, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent.<anonymous>.<anonymous> (WelcomeCongratulationScreen.kt:88)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // This wrap-content box stacks the three logo images at the top start corner.
                    // Later images draw over earlier ones, so the gift is drawn above both star
                    // layers.
                    Modifier modifier = FoundationLayoutBridges.wrapContentSize$default(modifierCompanion, null, false, 3, null);
                    final boolean content = isTabletLayout;
                    Alignment.Companion alignmentCompanion = Alignment.Companion;
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
                    ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
                    Function0 factory = uiNodeCompanion.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    Composer updater = $composer;
                    RuntimeBridges.set(updater, maybeCachedBoxMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
                    RuntimeBridges.set(updater, localMap, uiNodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = uiNodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    RuntimeBridges.set(updater, materializedModifier, uiNodeCompanion.getSetModifier());
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // The star layers pulse in opposite directions between 0.6 and 1.0 alpha
                    InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition(null, $composer, 0, 1);
                    TweenSpec tweenSpec = bridges.AnimationCoreBridges.tween$default(700, 0, EasingKt.getLinearOutSlowInEasing(), 2, null);
                    RepeatMode repeatMode = RepeatMode.Reverse;
                    InfiniteRepeatableSpec repeatableSpec = bridges.AnimationCoreBridges.infiniteRepeatable$default(tweenSpec, repeatMode, 0L, 4, null);
                    int transitionStable = InfiniteTransition.$stable;
                    int repeatableStable = InfiniteRepeatableSpec.$stable;
                    State topStarAlphaState = InfiniteTransitionKt.animateFloat(infiniteTransition, 0.6F, 1.0F, repeatableSpec, null, $composer, repeatableStable << 9 | (transitionStable | 432), 8);
                    State bottomStarsAlphaState = InfiniteTransitionKt.animateFloat(infiniteTransition, 1.0F, 0.6F, bridges.AnimationCoreBridges.infiniteRepeatable$default(bridges.AnimationCoreBridges.tween$default(700, 0, EasingKt.getLinearOutSlowInEasing(), 2, null), repeatMode, 0L, 4, null), null, $composer, transitionStable | 432 | repeatableStable << 9, 8);
                    Modifier topStarModifier = AlphaKt.alpha(FoundationLayoutBridges.wrapContentSize$default(modifierCompanion, null, false, 3, null), alphaOfStar(topStarAlphaState));
                    ImageVector.Companion imageVectorCompanion = ImageVector.Companion;
                    // Every logo image has a tablet and a phone drawable, chosen by the same flag
                    // so the three layers always come from the same set.
                    ImageKt.Image(VectorResources_androidKt.vectorResource(imageVectorCompanion,
                            content ? R.drawable.welcome_congrats_logo_top_star_tablet
                            : R.drawable.welcome_congrats_logo_top_star, $composer, 6), null, topStarModifier, null, null, 0.0F, null,
                            $composer, 48, 120);
                    Modifier bottomStarsModifier = AlphaKt.alpha(FoundationLayoutBridges.wrapContentSize$default(modifierCompanion, null, false, 3, null), bottomStarsAlpha(bottomStarsAlphaState));
                    ImageKt.Image(VectorResources_androidKt.vectorResource(imageVectorCompanion,
                            content ? R.drawable.welcome_congrats_logo_bottom_stars_tablet
                            : R.drawable.welcome_congrats_logo_bottom_stars, $composer, 6), null, bottomStarsModifier, null, null, 0.0F,
                            null, $composer, 48, 120);
                    Modifier giftModifier = FoundationLayoutBridges.wrapContentSize$default(modifierCompanion, null, false, 3, null);
                    ImageKt.Image(VectorResources_androidKt.vectorResource(imageVectorCompanion,
                            content ? R.drawable.welcome_congrats_logo_gift_tablet : R.drawable.welcome_congrats_logo_gift,
                            $composer, 6), null, giftModifier, null, null, 0.0F, null, $composer, 432, 120);
                    // Closes the logo box. Everything that follows is laid out by the container's
                    // column rather than stacked.
                    $composer.endNode();
                    // The gap under the logo is 40 on tablets and 50 on phones.
                    Modifier modifier3 = bridges.FoundationLayoutBridges.height(modifierCompanion, isTabletLayout ? 40 : 50);
                    SpacerKt.Spacer(modifier3, $composer, 0);
                    String title;
                    // A positive month count picks the plural title and passes the count both as
                    // the quantity and as the format argument; for example, 12 selects the plural
                    // form for 12 and fills in 12. Zero or a negative count falls back to the
                    // fixed full title. The two replace groups have distinct keys, so switching
                    // branches does not mix their slots.
                    if (subscriptionDurationMonths > 0) {
                        $composer.startReplaceGroup(-685103531);
                        Object[] formatArgs = new Object[1];
                        int months = subscriptionDurationMonths;
                        formatArgs[0] = months;
                        title = StringResources_androidKt.pluralStringResource(R.plurals.welcome_subscription_congratulation_enjoy, months, formatArgs, $composer, 6);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-684873108);
                        title = StringResources_androidKt.stringResource(R.string.welcome_subscription_congratulation_enjoy_full, $composer, 6);
                        $composer.endReplaceGroup();
                    }
                    AppTheme appTheme = AppTheme.INSTANCE;
                    TextStyle titleStyle = appTheme.getTypography($composer, 6).getTitle();
                    long titleColor = AppColors.getPrimaryText();
                    TextAlign.Companion textAlignCompanion = TextAlign.Companion;
                    bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null,
                            titleStyle, $composer, 0, 0, 130042);
                    float largeSpacing = 30;
                    Modifier modifier2 = bridges.FoundationLayoutBridges.height(modifierCompanion, largeSpacing);
                    SpacerKt.Spacer(modifier2, $composer, 6);
                    // This full-width box stacks the accent card behind the text column. The card
                    // is composed first so it draws underneath.
                    Modifier modifier4 = FoundationLayoutBridges.wrapContentSize$default(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
                    MeasurePolicy cardMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
                    int cardKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap cardLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier2 = ComposedModifierKt.materializeModifier($composer, modifier4);
                    Function0 cardFactory = uiNodeCompanion.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(cardFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer cardUpdater = $composer;
                    RuntimeBridges.set(cardUpdater, cardMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
                    RuntimeBridges.set(cardUpdater, cardLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash3 = uiNodeCompanion.getSetCompositeKeyHash();
                    if (cardUpdater.getInserting() || !Intrinsics.areEqual(cardUpdater.rememberedValue(), cardKeyHash)) {
                        cardUpdater.updateRememberedValue(cardKeyHash);
                        cardUpdater.apply(cardKeyHash, setCompositeKeyHash3);
                    }
                    RuntimeBridges.set(cardUpdater, materializedModifier2, uiNodeCompanion.getSetModifier());
                    WelcomeAccentCardKt.WelcomeAccentCard(boxScopeInstance, null, $composer, 6, 1);
                    Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
                    Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.getCenter();
                    Modifier modifier5 = FoundationLayoutBridges.wrapContentHeight$default(FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
                    float mediumSpacing = 15;
                    // Pads the centered column by 15 and 20 dp inside the card, and 15 is reused
                    // as the gap between header and message.
                    Modifier modifier6 = bridges.FoundationLayoutBridges.padding(modifier5, mediumSpacing, 20);
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, 54);
                    int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, modifier6);
                    Function0 columnFactory = uiNodeCompanion.getConstructor();
                    if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(columnFactory);
                    } else {
                        $composer.useNode();
                    }
                    Composer columnUpdater = $composer;
                    RuntimeBridges.set(columnUpdater, columnMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
                    RuntimeBridges.set(columnUpdater, localMap$iv, uiNodeCompanion.getSetResolvedCompositionLocals());
                    final Function2 setCompositeKeyHash4 = uiNodeCompanion.getSetCompositeKeyHash();
                    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                        columnUpdater.updateRememberedValue(columnKeyHash);
                        columnUpdater.apply(columnKeyHash, setCompositeKeyHash4);
                    }
                    RuntimeBridges.set(columnUpdater, modifier$iv, uiNodeCompanion.getSetModifier());
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    String header = StringResources_androidKt.stringResource(R.string.welcome_subscription_congratulation_save_up_30, $composer, 6);
                    TextStyle headerStyle = appTheme.getTypography($composer, 6).getHeading();
                    bridges.Material3Bridges.Text(header, null, AppColors.getPrimaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0,
                            0, null, headerStyle, $composer, 0, 0, 130042);
                    Modifier modifier7 = bridges.FoundationLayoutBridges.height(modifierCompanion, mediumSpacing);
                    SpacerKt.Spacer(modifier7, $composer, 6);
                    String message = StringResources_androidKt.stringResource(R.string.welcome_subscription_congratulation_message, $composer, 6);
                    TextStyle messageStyle = appTheme.getTypography($composer, 6).getBody();
                    bridges.Material3Bridges.Text(message, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0,
                            0, null, messageStyle, $composer, 0, 0, 130042);
                    // The first endNode closes the text column and the second closes the card box.
                    // Both must come before the next spacer, or it would end up inside the card.
                    $composer.endNode();
                    $composer.endNode();
                    // The gap before the button is 40 on tablets and 30 on phones.
                    Modifier modifier8 = bridges.FoundationLayoutBridges.height(modifierCompanion, isTabletLayout ? 40 : largeSpacing);
                    SpacerKt.Spacer(modifier8, $composer, 0);
                    Modifier modifier9 = FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null);
                    // The button calls onContinue directly, not the remembered back lambda. Its
                    // label comes from the shared composable lambda instance.
                    ComposeButtonKt.blueButton(onContinue, modifier9, false, WelcomeCongratulationComposables.Instance.getButtonLambda(), $composer, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composer, Object changed) {
                    invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, 24582 | ((dirty << 3) & 112), 6);
            // Closes the root screen box opened before the container.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // Captures isTablet after any defaulting so the restart lambda below has a final value to
        // close over.
        final boolean restartIsTablet = isTablet;
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Function0 callback = onContinue;
            scopeUpdateScope.updateScope((given0, given1) -> welcomeCongratulationContentWithFlags(restartIsTablet, subscriptionDurationMonths, callback, $changed, $default, given0, given1));
        }
    }

    /**
     * Back press handler. It delegates to onContinue, so leaving with back behaves the same as
     * pressing the button.
     */
    private static final Unit handleBack(Function0 onContinue) {
        onContinue.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for the content. It passes $default unchanged, so a left-out isTablet is
     * reset to false again on every rerun, and bit 0 forces the recomposition.
     */
    private static final Unit welcomeCongratulationContentWithFlags(boolean isTablet, int subscriptionDurationMonths, Function0 onContinue, int $changed, int $default, Composer composer, int force) {
        welcomeCongratulationContent(isTablet, subscriptionDurationMonths, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
