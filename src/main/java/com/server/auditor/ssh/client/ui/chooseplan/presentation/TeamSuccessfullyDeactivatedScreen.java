/*
 * Shows a full-screen Compose confirmation after a team plan is deactivated, inside a Fragment.
 * The navigation arguments give an EndOfTeamTrialTargetAction, which is passed to the view model
 * factory, and the view model is created on the first getViewModel call. onCreateView hosts a
 * ComposeView whose ViewModelContent does three jobs: it finishes the activity on a CloseFlow
 * screen action, it sends back presses and the done button to the view model, and it collects UI
 * state. The target action in that state chooses the headline through getTitle.
 * TeamSuccessfullyDeactivatedScreenContent then lays out a surface, a scaffold and a column
 * holding an icon with confetti, the title and a button.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.Material3Bridges;
import app.navigation.events.CloseFlowAction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamSuccessfullyDeactivatedViewModel;

import app.ui.components.ComposeButtonKt;

import chooseplan.TeamSuccessfullyDeactivatedSingletons;
import deactivation.UiState;

import app.ui.events.ObserveAsEventsKt;

import app.bulk.deactivate.TeamSuccessfullyDeactivatedViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

public final class TeamSuccessfullyDeactivatedScreen extends Fragment {

    /**
     * Builds the typed arguments from the fragment's arguments bundle on first access.
     * ArgumentsProvider throws IllegalStateException when the bundle is null, so getArgs only
     * works once arguments have been attached.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TeamSuccessfullyDeactivatedScreenArgs.class), new ArgumentsProvider(this));
    /**
     * Resolved on the first getViewModel call, and scoped to this fragment's ViewModelStore. Later
     * calls return the same instance for as long as that store keeps it.
     */
    private final Lazy viewModelLazy;

    /**
     * Only wires up lazies; nothing runs yet. The factory reads the navigation arguments when the
     * view model is first created, not when the fragment is constructed, which is before arguments
     * are available.
     */
    public TeamSuccessfullyDeactivatedScreen() {
        // Builds the view model factory from the navigation arguments
        Function0 factory = () -> {
            EndOfTeamTrialTargetAction endOfTeamTrialTargetAction = TeamSuccessfullyDeactivatedScreen.this.getArgs().getEndOfTeamTrialTargetAction();
            // Fails with an exception if the arguments carry no target action, before any factory
            // or view model exists.
            Intrinsics.checkNotNullExpressionValue(endOfTeamTrialTargetAction, "getEndOfTeamTrialTargetAction(...)");
            return new TeamSuccessfullyDeactivatedViewModelFactory(endOfTeamTrialTargetAction);
        };
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode adds no locking around the lazy, so the owner should only be resolved from one
        // thread. Both the store producer and the extras producer read this same lazy, so they
        // agree on the owner, which is this fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The extras producer gets null for its own producer, so creation extras come from the
        // fragment's defaults, or are empty if it has none.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TeamSuccessfullyDeactivatedViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), factory);
    }

    /**
     * Called from the CloseFlow event handler. requireActivity throws IllegalStateException if the
     * fragment is no longer attached, and finishing closes the whole hosting activity, not just
     * this screen.
     */
    private final void finishActivity() {
        Activity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        activity.finish();
    }

    /**
     * A restartable composable. The flags carry the caller's change bits for its three inputs,
     * each in its own slot: action (bits 4/2), callback (32/16) and the fragment instance
     * (256/128).
     */
    private final void TeamSuccessfullyDeactivatedScreenContent(EndOfTeamTrialTargetAction action, Function0 callback, Composer composer, int flags) {
        int changed = flags;
        Composer composer1 = composer.startRestartGroup(-869984896);
        // When the caller left the action slot at zero, the composer is asked directly: 4 means
        // the action changed, 2 means it is the same as last time.
        if ((flags & 6) == 0) {
            changed = (composer1.changed(action) ? 4 : 2) | flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer1.changedInstance(callback) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changed |= composer1.changedInstance(this) ? 256 : 128;
        }
        // Example: nothing changed gives 2|16|128 = 146, 146 & 0x93 = 146, so the body is skipped
        // if the composer allows it. If only the action changed, 4|16|128 = 148 and 148 & 0x93 =
        // 144, so the body runs again.
        if ((changed & 0x93) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-869984896, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.TeamSuccessfullyDeactivatedScreenContent (TeamSuccessfullyDeactivatedScreen.kt:102)");
            }
            // The surface background comes from the app theme. The content colour is derived from
            // the Material colour scheme's background, a separate source from the app theme colour
            // above it.
            long backgroundColor = AppTheme.INSTANCE.getColors(composer1, 6).getBackground();
            long contentColor = Material3Bridges.contentColorFor(Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(composer1, MaterialTheme.$stable)), composer1, 0);
            // Fills the whole screen. Its content lambda is remembered, so the same composable
            // lambda object is kept across recompositions and takes the latest ScaffoldContent
            // each time.
            Material3Bridges.Surface(bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), null, backgroundColor, contentColor, 0.0F, 0.0F, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1371823643, true, new ScaffoldContent(backgroundColor, contentColor, this, action, callback), composer1, 54), composer1, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is non-null only when this group needs to be able to restart. The registered
        // block then calls the function again with the same action, callback and flags, so only
        // this part recomposes.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer2, changed1) -> {
                TeamSuccessfullyDeactivatedScreenContent(action, callback, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Chooses the headline inside a replace group. DowngradeToStarterPlan gives the starter-plan
     * text. Either Buy-Pro class, matched by type whatever its contents, or DowngradeToProPlan
     * gives the pro-plan text. Any other action throws NoWhenBranchMatchedException.
     */
    private final String getTitle(EndOfTeamTrialTargetAction action, Composer composer, int flags) {
        composer.startReplaceGroup(-504534476);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-504534476, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.getTitle (TeamSuccessfullyDeactivatedScreen.kt:184)");
        }
        String s;
        if (Intrinsics.areEqual(action, EndOfTeamTrialTargetAction.DowngradeToStarterPlan.INSTANCE)) {
            // Each branch has its own replace group, so when the action switches between a starter
            // and a pro case, the composer replaces the old branch's slots instead of reusing
            // them.
            composer.startReplaceGroup(1799132916);
            s = StringResources_androidKt.stringResource(R.string.you_have_switched_to_starter_plan, composer, 6);
            composer.endReplaceGroup();
        } else if (action instanceof EndOfTeamTrialTargetAction.BuyProMonthlyPlan || action instanceof EndOfTeamTrialTargetAction.BuyProYearlyPlan || Intrinsics.areEqual(action, EndOfTeamTrialTargetAction.DowngradeToProPlan.INSTANCE)) {
            composer.startReplaceGroup(1799421464);
            s = StringResources_androidKt.stringResource(R.string.you_have_switched_to_pro_plan, composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(473676390);
            composer.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return s;
    }

    /**
     * The cast is on the lazily parsed arguments; see argsLazy for when this throws.
     */
    private final TeamSuccessfullyDeactivatedScreenArgs getArgs() {
        return (TeamSuccessfullyDeactivatedScreenArgs) argsLazy.getValue();
    }

    /**
     * The first call creates the view model through the factory built in the constructor.
     */
    private final TeamSuccessfullyDeactivatedViewModel getViewModel() {
        return (TeamSuccessfullyDeactivatedViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        ComposeView view = new ComposeView(context, null, 0);
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1481855879, true, new Function2() {
            public final void content(Composer composer, int flags) {
                // Skips only when the caller's bits say nothing changed (2 in the low two bits)
                // and the composer allows skipping.
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1481855879, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:73)");
                }
                // Wraps the view-model-driven content in the app theme, so the AppTheme colours
                // and typography used further down resolve from it.
                AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(2073271939, true, new ViewModelContent(TeamSuccessfullyDeactivatedScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }));
        return view;
    }

    /**
     * The Surface's content. It captures the colours, fragment, action and done callback as they
     * were when the parent last ran, and a new instance is built on each run of
     * TeamSuccessfullyDeactivatedScreenContent.
     */
    static final class ScaffoldContent implements Function2 {
        final long backgroundColor;
        final long contentColor;
        final TeamSuccessfullyDeactivatedScreen screen;
        final EndOfTeamTrialTargetAction action;
        final Function0 onDoneClick;

        ScaffoldContent(long backgroundColor, long contentColor, TeamSuccessfullyDeactivatedScreen screen, EndOfTeamTrialTargetAction action, Function0 callback) {
            this.backgroundColor = backgroundColor;
            this.contentColor = contentColor;
            this.screen = screen;
            this.action = action;
            onDoneClick = callback;
        }

        public final void content(Composer composer, int flags) {
            if ((flags & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1371823643, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.TeamSuccessfullyDeactivatedScreenContent.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:112)");
            }
            // Padding order matters: 20 dp of horizontal padding is applied first, then system-bar
            // insets, so the side margins sit inside the inset area. The scaffold gets the same
            // background and content colours as the surface, and its body gets the scaffold's
            // content paddings.
            Material3Bridges.Scaffold(WindowInsetsPadding_androidKt.systemBarsPadding(bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, 20, 0.0F, 2, null)), null, null, null, null, 0, backgroundColor, contentColor, null, (Function3) ComposableLambdaKt.rememberComposableLambda(610245356, true, new ScreenBodyContent(screen, action, onDoneClick), composer, 54), composer, 805306368, 318);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object o, Object o1) {
            content((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        /**
         * The scaffold body. It takes the content paddings as its first argument and lays out the
         * vertical column of the screen.
         */
        static final class ScreenBodyContent implements Function3 {
            final TeamSuccessfullyDeactivatedScreen screen;
            final EndOfTeamTrialTargetAction action;
            final Function0 onDoneClick;

            ScreenBodyContent(TeamSuccessfullyDeactivatedScreen screen, EndOfTeamTrialTargetAction action, Function0 callback) {
                this.screen = screen;
                this.action = action;
                onDoneClick = callback;
            }

            /**
             * Unwraps the loading result. The value is null until the raw animation resource has
             * been parsed, so the first frames may pass no composition to LottieAnimation.
             */
            private static final LottieComposition composition(LottieCompositionResult result) {
                return result.getValue();
            }

            public final void content(PaddingValues contentPaddings, Composer composer, int flags) {
                Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
                // Same change-bit scheme as above: 4 means the paddings changed and 2 means they
                // are the same.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(contentPaddings) ? 4 : 2;
                }
                // With unchanged paddings the flags hold 2 in the low bits. For example, flags 18
                // & 0x13 gives 18, so the body is skipped when the composer allows it.
                if ((flags & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(610245356, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.TeamSuccessfullyDeactivatedScreenContent.<anonymous>.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:119)");
                }
                Modifier.Companion modifierCompanion = Modifier.Companion;
                // Fills the scaffold area minus its paddings, so the column never sits under the
                // scaffold's own insets.
                Modifier modifier = PaddingKt.padding(bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null), contentPaddings);
                TeamSuccessfullyDeactivatedScreen screen = this.screen;
                EndOfTeamTrialTargetAction action = this.action;
                Function0 callback = onDoneClick;
                // Column holding the whole screen body
                Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                // Children stack from the top and align to the start edge; the weighted spacers
                // below decide the real vertical placement.
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(vertical, alignmentCompanion.getStart(), composer, 0);
                int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 nodeFactory = nodeCompanion.getConstructor();
                // A layout node can only be emitted by a composer that has an applier;
                // invalidApplier reports the failure otherwise.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // On first composition a new layout node is created; on recomposition the existing
                // node at this position is reused.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer composer1 = composer;
                bridges.RuntimeBridges.set(composer1, policy, nodeCompanion.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(composer1, scope, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
                // The composite key hash is written to the node only on insertion or when it
                // differs from the remembered value, which avoids an update on every
                // recomposition.
                if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), hashCode)) {
                    composer1.updateRememberedValue(hashCode);
                    composer1.apply(hashCode, setHash);
                }
                bridges.RuntimeBridges.set(composer1, modifier2, nodeCompanion.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // Two spacers with weight 1 and fill true, here and after the title, split the
                // leftover height equally. The icon-and-title block therefore sits centred between
                // the top and the button.
                SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0F, true), composer, 0);
                // Box with the icon and the confetti animation over it
                Alignment centerAlignment = alignmentCompanion.getCenter();
                // A box 140 dp tall and full width, centring its children. The image is drawn
                // first and the animation after it, so the confetti appears over the icon.
                Modifier modifier3 = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 140);
                MeasurePolicy policy1 = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                int hashCode1 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap scope1 = composer.getCurrentCompositionLocalMap();
                Modifier modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3);
                Function0 nodeFactory1 = nodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory1);
                } else {
                    composer.useNode();
                }
                Composer composer2 = composer;
                bridges.RuntimeBridges.set(composer2, policy1, nodeCompanion.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(composer2, scope1, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setHash1 = nodeCompanion.getSetCompositeKeyHash();
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hashCode1)) {
                    composer2.updateRememberedValue(hashCode1);
                    composer2.apply(hashCode1, setHash1);
                }
                bridges.RuntimeBridges.set(composer2, modifier4, nodeCompanion.getSetModifier());
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                // A null content description leaves the image without an accessibility label.
                // FillWidth scales the vector to the box's width.
                ImageKt.Image(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_clouds_with_gradient_checkmark_solid, composer, 54), null, modifierCompanion, null, ContentScale.Companion.getFillWidth(), 0.0F, null, composer, 25008, 104);
                // The animation is matched to the parent's size, so it covers the same 140 dp area
                // as the box. All its other options are left at their defaults.
                LottieAnimationKt.LottieAnimation(composition(RememberLottieCompositionKt.rememberLottieComposition(bridges.LottieComposeBridges.RawRes(R.raw.confetti), null, null, null, null, null, composer, 6, 62)), boxScope.matchParentSize(modifierCompanion), false, false, null, 0.0F, 0, false, false, false, false, null, false, false, null, null, null, false, false, null, false, null, composer, 0, 0, 0, 4194300);
                // Closes the box node. Each endNode must pair with the startReusableNode before
                // it, so this one closes the box and the one at the end closes the column.
                composer.endNode();
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 20), composer, 6);
                // The title follows the action held in the current UI state, through getTitle.
                String s = screen.getTitle(action, composer, 0);
                TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getHeadline();
                int textAlign = bridges.UiTextStyleBridges.getCenter();
                Material3Bridges.Text(s, bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 130044);
                SpacerKt.Spacer(columnScope.weight(modifierCompanion, 1.0F, true), composer, 0);
                // The done button fills the width and calls the remembered handler, which goes to
                // onDoneButtonClicked. Its inner content comes from a shared singleton lambda.
                ComposeButtonKt.accentButton(callback, bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), false, TeamSuccessfullyDeactivatedSingletons.INSTANCE.getContent(), composer, 3120, 4);
                // A fixed 40 dp gap keeps the button off the bottom edge, below the weighted
                // spacer.
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 40), composer, 6);
                // Closes the column node opened for the screen body.
                composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                content((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Connects the view model to the UI. It observes one-off screen actions, handles back presses,
     * collects UI state and passes the target action and done handler to the content.
     */
    static final class ViewModelContent implements Function2 {
        final TeamSuccessfullyDeactivatedScreen screen;

        /**
         * Turns the view model call into a Unit-returning call, so it can serve as a Function0
         * callback.
         */
        private static final Unit handleBackPressed(TeamSuccessfullyDeactivatedScreen screen) {
            screen.getViewModel().onBackPressed();
            return Unit.INSTANCE;
        }

        private static final UiState uiStateValue(State<UiState> state) {
            return state.getValue();
        }

        private static final Unit handleDoneClicked(TeamSuccessfullyDeactivatedScreen screen) {
            screen.getViewModel().onDoneButtonClicked();
            return Unit.INSTANCE;
        }

        public final void content(Composer composer, int flags) {
            if ((flags & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2073271939, flags, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.TeamSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:74)");
            }
            Flow screenActionFlow = this.screen.getViewModel().getScreenActionFlow();
            // Remember pattern: the event handler is rebuilt only when the fragment instance
            // changes or nothing has been stored yet. Otherwise the stored object is reused, so
            // ObserveAsEvents gets the same callback on each recomposition.
            composer.startReplaceGroup(5004770);
            boolean changed = composer.changedInstance(this.screen);
            TeamSuccessfullyDeactivatedScreen screen = this.screen;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1) event -> {
                    Intrinsics.checkNotNullParameter(event, "it");
                    // CloseFlow is the only event handled, and it finishes the hosting activity.
                    // Any other event object makes the handler throw NoWhenBranchMatchedException.
                    if (!(event instanceof CloseFlowAction.CloseFlow)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    screen.finishActivity();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Function1 onEvent = (Function1) remembered;
            composer.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(screenActionFlow, null, null, onEvent, composer, 0, 6);
            composer.startReplaceGroup(5004770);
            boolean changed1 = composer.changedInstance(this.screen);
            TeamSuccessfullyDeactivatedScreen screen1 = this.screen;
            Object remembered1 = composer.rememberedValue();
            if (changed1 || remembered1 == Composer.Companion.getEmpty()) {
                remembered1 = (Function0) () -> handleBackPressed(screen1);
                composer.updateRememberedValue(remembered1);
            }
            Function0 onBack = (Function0) remembered1;
            composer.endReplaceGroup();
            // Sends system back presses to the view model's onBackPressed instead of default
            // navigation. The handler comes from the same remember pattern as above.
            BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
            // Collects with the default lifecycle settings, so new states arrive only while the
            // lifecycle is at least STARTED. The state's current value is read during composition.
            State<UiState> uiState = FlowExtKt.collectAsStateWithLifecycle(this.screen.getViewModel().getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
            TeamSuccessfullyDeactivatedScreen screen2 = this.screen;
            // The action comes from the UI state rather than directly from the arguments, so the
            // title follows any action the view model publishes.
            EndOfTeamTrialTargetAction action = uiStateValue(uiState).getEndOfTeamTrialTargetAction();
            composer.startReplaceGroup(5004770);
            boolean changed2 = composer.changedInstance(this.screen);
            TeamSuccessfullyDeactivatedScreen screen3 = this.screen;
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = (Function0) () -> handleDoneClicked(screen3);
                composer.updateRememberedValue(remembered2);
            }
            Function0 onDoneClick = (Function0) remembered2;
            composer.endReplaceGroup();
            // Passing 0 leaves every change slot unset, so the content asks the composer itself
            // whether action, callback and fragment changed.
            screen2.TeamSuccessfullyDeactivatedScreenContent(action, onDoneClick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object o, Object o1) {
            content((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }

        ViewModelContent(TeamSuccessfullyDeactivatedScreen screen) {
            this.screen = screen;
        }
    }

    /**
     * Supplies the arguments bundle for NavArgsLazy. A fragment without arguments makes this
     * throw, naming the fragment in the message.
     */
    static final class ArgumentsProvider implements Function0 {
        final Fragment fragment;

        @Override
        public final Bundle invoke() {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        }

        ArgumentsProvider(Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Returns this fragment as the owner, so the view model lives in the fragment's own store and
     * not the activity's.
     */
    static final class FragmentProvider extends Lambda implements Function0 {

        final Fragment fragment;

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return fragment;
        }
    }

    static final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
        final Function0 ownerProducer;

        ViewModelStoreOwnerProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            // The cast requires the producer to return a ViewModelStoreOwner, which a Fragment is.
            return (ViewModelStoreOwner) ownerProducer.invoke();
        }
    }

    static final class ViewModelStoreProvider extends Lambda implements Function0 {
        final Lazy owner;

        public ViewModelStoreProvider(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final ViewModelStore invoke() {
            // Resolves the owner lazy and takes its ViewModelStore, which is where the view model
            // lazy keeps and looks up its instance.
            return bridges.FragmentAppBridges.viewModels_lambda_1(owner).getViewModelStore();
        }
    }

    static final class CreationExtrasProvider extends Lambda implements Function0 {

        final Function0 extrasProducer;

        final Lazy owner;

        public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.owner = owner;
        }

        @Override
        public final CreationExtras invoke() {
            // The lookup follows a fixed order: first a non-null result from the explicit
            // producer, then the owner's default extras if it supplies a default factory, and
            // Empty otherwise. The producer is null here, so the owner's extras decide.
            Function0 callback = extrasProducer;
            if (callback != null) {
                CreationExtras extras = (CreationExtras) callback.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner owner = bridges.FragmentAppBridges.viewModels_lambda_1(this.owner);
            HasDefaultViewModelProviderFactory provider;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                provider = (HasDefaultViewModelProviderFactory) owner;
            } else {
                provider = null;
            }
            if (provider != null) {
                return provider.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
    }
}
