/*
 * Builds a navigation destination whose screen is a Material3 Scaffold around an embedded Android
 * Fragment, and wires that screen to navigation. registerPortForwardingLabelForRuleRoute adds a
 * typed route to a NavGraphBuilder. Each time the destination composes, it decodes the route's
 * wizard data, sets panel mode from the navigation suite type, and builds back and navigate
 * callbacks on the NavHostController. ComposePortForwardingLabelForRuleScreen then resolves its
 * view model, binds it and pushes the panel flag into it. It also routes the view model's fragment
 * actions to the navigate callback and shows the view model's title in the top bar. The fragment
 * gets the wizard data only through its argument bundle.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLink;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingLabelForRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLabelForRuleScreenViewModel;

import app.helpers.ComposeExtensionsKt;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.material3.ScaffoldKt;


import ui.compose.components.TabletPanelWrapperKt;

/**
 * Compose screen that hosts the {@link PortForwardingLabelForRule} fragment and forwards
 * {@link PortForwardingLabelForRuleScreenViewModel} actions to the navigation callbacks.
 */
public abstract class ComposePortForwardingLabelForRuleScreenKt {

    /**
     * Embeds the fragment inside a scaffold with the wizard top bar and forwards view-model actions.
     */
    public static final void ComposePortForwardingLabelForRuleScreen(
            Modifier modifier,
            boolean inPanel,
            PortForwardingWizardData wizardData,
            Function0<Unit> onBackOrDismiss,
            Function1<Object, Unit> onNavigateToTarget,
            PortForwardingLabelForRuleScreenViewModel viewModel,
            Composer composer,
            int changed,
            int defaults) {
        // Change/default bookkeeping as emitted for composable functions with default arguments.
        int dirty = changed;
        // wizardData has no usable default and must be non-null; a null fails here, before any
        // composition group is opened.
        Intrinsics.checkNotNullParameter(wizardData, "wizardData");
        // Opens a restart group so Compose can rerun just this function later, through the scope
        // registered at the end.
        Composer startRestartGroup = composer.startRestartGroup(172013809);
        // Each bit of defaults marks a parameter the caller left out: 1 modifier, 2 inPanel, 4
        // wizardData, 8 onBackOrDismiss, 16 onNavigateToTarget, 32 viewModel.
        int modifierDefault = defaults & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // Each parameter owns a three-bit slot in dirty, starting above bit 0; for modifier, 2
            // means same, 4 means different and 6 means static, so a defaulted modifier never
            // blocks skipping.
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            // When the caller gave no certainty for modifier (slot 0), it is compared with the
            // value stored from the last composition.
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // inPanel uses the next slot: 16 same, 32 different, 48 static or defaulted.
            dirty |= startRestartGroup.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // wizardData is compared by identity with changedInstance, so an equal but newly
            // created object counts as different (256 rather than 128).
            dirty |= startRestartGroup.changedInstance(wizardData) ? 256 : 128;
        }
        int onBackOrDismissDefault = defaults & 8;
        Function0<Unit> onBackOrDismiss2;
        if (onBackOrDismissDefault != 0) {
            dirty |= 3072;
            onBackOrDismiss2 = onBackOrDismiss;
        } else if ((changed & 3072) == 0) {
            onBackOrDismiss2 = onBackOrDismiss;
            // Callbacks are also compared by identity; a caller that creates a new lambda on each
            // pass marks this slot different every time.
            dirty |= startRestartGroup.changedInstance(onBackOrDismiss) ? 2048 : 1024;
        } else {
            onBackOrDismiss2 = onBackOrDismiss;
        }
        int onNavigateToTargetDefault = defaults & 16;
        Function1<Object, Unit> onNavigateToTarget2;
        if (onNavigateToTargetDefault != 0) {
            dirty |= 24576;
            onNavigateToTarget2 = onNavigateToTarget;
        } else if ((changed & 24576) == 0) {
            onNavigateToTarget2 = onNavigateToTarget;
            dirty |= startRestartGroup.changedInstance(onNavigateToTarget) ? 16384 : 8192;
        } else {
            onNavigateToTarget2 = onNavigateToTarget;
        }
        PortForwardingLabelForRuleScreenViewModel viewModel2;
        // A defaulted viewModel is marked same (65536) for now; its slot is cleared again once the
        // default is actually resolved below.
        if ((changed & 196608) == 0) {
            int viewModelFlag;
            if ((defaults & 32) == 0) {
                viewModel2 = viewModel;
                if (startRestartGroup.changedInstance(viewModel)) {
                    viewModelFlag = 131072;
                } else {
                    viewModelFlag = 65536;
                }
            } else {
                viewModel2 = viewModel;
                viewModelFlag = 65536;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel2 = viewModel;
        }
        // 74899 selects the same bit of all six slots plus the force bit 1. With every argument
        // unchanged, 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, so equality means nothing changed
        // and no forced run was asked for, and the body is skipped if the composer allows.
        if ((dirty & 74899) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are evaluated inside a defaults group, so a restart whose stored defaults
            // are still valid can reuse them instead of computing them again.
            startRestartGroup.startDefaults();
            // Bit 1 of changed marks a restart from the scope below; the values passed back then
            // are the ones already resolved, so the default expressions are skipped.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                // -458753 clears bits 16 to 18, the viewModel slot, so a defaulted view model is
                // treated as uncertain rather than as same.
                dirty = (defaults & 32) != 0 ? dirty & -458753 : dirty;
            } else {
                if (modifierDefault != 0) {
                    // Modifier.Companion is the empty modifier, so omitting it adds no layout
                    // behaviour.
                    modifier2 = Modifier.Companion;
                }
                if (onBackOrDismissDefault != 0) {
                    // The fallback back handler is remembered at this call site, so each
                    // recomposition passes the same instance.
                    startRestartGroup.startReplaceGroup(1849434622);
                    Object rememberedValue = startRestartGroup.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        // Fallback back handler; it does nothing.
                        rememberedValue = (Function0<Unit>) () -> onBackOrDismissDefault();
                        startRestartGroup.updateRememberedValue(rememberedValue);
                    }
                    onBackOrDismiss2 = (Function0<Unit>) rememberedValue;
                    startRestartGroup.endReplaceGroup();
                }
                if (onNavigateToTargetDefault != 0) {
                    startRestartGroup.startReplaceGroup(1849434622);
                    Object rememberedValue2 = startRestartGroup.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Fallback navigate handler; it rejects a null target and otherwise
                        // ignores the target.
                        rememberedValue2 = (Function1<Object, Unit>) target -> onNavigateToTargetDefault(target);
                        startRestartGroup.updateRememberedValue(rememberedValue2);
                    }
                    onNavigateToTarget2 = (Function1<Object, Unit>) rememberedValue2;
                    startRestartGroup.endReplaceGroup();
                }
                if ((defaults & 32) != 0) {
                    // Without a ViewModelStoreOwner in the composition the screen cannot obtain
                    // its view model and fails at once.
                    ViewModelStoreOwner viewModelStoreOwnerCurrent = LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                    if (viewModelStoreOwnerCurrent == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that have a default factory supply their own creation extras; any
                    // other owner gets empty extras.
                    CreationExtras creationExtras = viewModelStoreOwnerCurrent instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwnerCurrent).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // Gets or creates the view model keyed by its class in that owner's store, so
                    // repeated compositions under the same owner share one instance.
                    viewModel2 = (PortForwardingLabelForRuleScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingLabelForRuleScreenViewModel.class),
                            viewModelStoreOwnerCurrent, null, null, creationExtras, startRestartGroup, 0, 0);
                    // Clears the viewModel slot, as in the restart path above, because the
                    // resolved instance is not the one the caller passed.
                    dirty &= -458753;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(172013809, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen (ComposePortForwardingLabelForRuleScreen.kt:37)");
            }
            // bind and setInPanel run on each composition that is not skipped, so the view model
            // keeps receiving the current panel flag.
            PortForwardingLabelForRuleScreenViewModel.Companion.bind(viewModel2);
            viewModel2.setInPanel(inPanel);
            Flow<PortForwardingLabelForRuleScreenViewModel.FragmentAction> fragmentActions = viewModel2.getFragmentActions();
            startRestartGroup.startReplaceGroup(5004770);
            // 57344 masks onNavigateToTarget's slot; a value of 16384 means the caller reported a
            // different callback, so the cached handler is rebuilt around it. A callback marked
            // same keeps the earlier handler.
            boolean changedInstance = (dirty & 57344) == 16384;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
                final Function1<Object, Unit> navigateToTarget = onNavigateToTarget2;
                rememberedValue3 = (Function1<PortForwardingLabelForRuleScreenViewModel.FragmentAction, Unit>) action -> onFragmentAction(navigateToTarget, action);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            Function1<PortForwardingLabelForRuleScreenViewModel.FragmentAction, Unit> onAction =
                    (Function1<PortForwardingLabelForRuleScreenViewModel.FragmentAction, Unit>) rememberedValue3;
            startRestartGroup.endReplaceGroup();
            // Hands the action flow and its handler to collectAsEffect, so each emitted action
            // reaches onFragmentAction.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onAction, startRestartGroup, 0, 1);
            // The title becomes Compose state that follows the view model's title flow, using the
            // default lifecycle owner and collection settings.
            final State<String> screenTitle = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(viewModel2.getScreenTitle(), (LifecycleOwner) null, null, null, startRestartGroup, 0, 7);
            final Function0<Unit> onBack = onBackOrDismiss2;
            // Top-bar content, kept as a remembered composable lambda, so the Scaffold receives
            // the same lambda object across recompositions.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(690300597, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer flags) {
                    invoke(composer2, flags.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // Skips this lambda when it was not forced and the composer allows skipping.
                    if ((flags & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(690300597, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:54)");
                    }
                    // The State is read here rather than in the outer body, so a title change
                    // recomposes only this lambda's scope.
                    String titleValue = ComposePortForwardingLabelForRuleScreenKt.readTitle(screenTitle);
                    // Hands inPanel, the current title and the back handler to the shared wizard
                    // top bar defined with the type-selector screen.
                    PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, inPanel, titleValue, onBack, composer2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, startRestartGroup, 54);
            // The resolved modifier is applied both to the Scaffold and, after padding, to the
            // fragment container.
            final Modifier fillMaxSize = modifier2;
            ComposableLambda composableLambdaRememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1962076608, true, new Function3<PaddingValues, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(PaddingValues innerPaddings, Composer composer2, Integer flags) {
                    invoke(innerPaddings, composer2, flags.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(PaddingValues innerPaddings, Composer composer2, int flags) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings gets a slot like the outer parameters; 18 under mask 19 means
                    // it is unchanged and no run was forced, so the content is skipped.
                    if ((flags & 6) == 0) {
                        flags |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((flags & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1962076608, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLabelForRuleScreen.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:61)");
                    }
                    // The wizard data reaches the fragment only as a Bundle built through
                    // PortForwardingLabelForRuleArgs, and that Bundle is rebuilt on each run of
                    // this lambda.
                    Bundle bundle = new PortForwardingLabelForRuleArgs.Builder(wizardData).build().toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    // Padding is applied before fillMaxSize, so the scaffold insets keep the
                    // fragment clear of the top bar and the fragment fills the rest.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(fillMaxSize, innerPaddings), 0.0f, 1, null);
                    composer2.startReplaceableGroup(1765406104);
                    // AndroidFragment creates a fragment of the given class with the bundle as its
                    // arguments and keeps its state in the remembered FragmentState; its update
                    // callback does nothing.
                    AndroidFragmentKt.AndroidFragment(PortForwardingLabelForRule.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer2, 0), bundle, NoOpFragmentConsumer.INSTANCE, composer2, 0, 0);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, startRestartGroup, 54);
            // The Scaffold gets the caller's modifier, the top bar and the content; (dirty & 14)
            // forwards the modifier's change slot so the Scaffold can skip when the modifier is
            // unchanged.
            bridges.Material3Bridges.Scaffold(modifier2, (Function2) composableLambdaRememberComposableLambda, null, null, null, 0, 0L, 0L, null, (Function3) composableLambdaRememberComposableLambda2, startRestartGroup, (dirty & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this scope can trigger a restart; otherwise
        // the lambda registered below reruns this function.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The captured values are the resolved ones, not the raw parameters, so a restart
            // reuses the defaults already chosen, including the view model.
            final Modifier modifier4 = modifier2;
            final Function0<Unit> callback = onBackOrDismiss2;
            final Function1<Object, Unit> function12 = onNavigateToTarget2;
            final PortForwardingLabelForRuleScreenViewModel portForwardingLabelForRuleScreenViewModel = viewModel2;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer flags) {
                    invoke(composer2, flags.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int flags) {
                    // Adds the force bit 1 to changed so the restart does not skip itself, and
                    // passes defaults unchanged so the defaults group can reuse its values.
                    ComposePortForwardingLabelForRuleScreenKt.ComposePortForwardingLabelForRuleScreen(modifier4, inPanel, wizardData, callback, function12, portForwardingLabelForRuleScreenViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }

    /**
     * No-op fallback for onBackOrDismiss.
     */
    private static final Unit onBackOrDismissDefault() {
        return Unit.INSTANCE;
    }

    /**
     * No-op fallback for onNavigateToTarget; a null target throws.
     */
    private static final Unit onNavigateToTargetDefault(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * A NavigateToTarget action hands its target to the callback; any other action type throws
     * NoWhenBranchMatchedException, so a new action type needs its own branch here before it is
     * emitted.
     */
    private static final Unit onFragmentAction(Function1<Object, Unit> onNavigateToTarget, PortForwardingLabelForRuleScreenViewModel.FragmentAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof PortForwardingLabelForRuleScreenViewModel.FragmentAction.NavigateToTarget)) {
            throw new NoWhenBranchMatchedException();
        }
        onNavigateToTarget.invoke(((PortForwardingLabelForRuleScreenViewModel.FragmentAction.NavigateToTarget) it).getTarget());
        return Unit.INSTANCE;
    }

    private static final String getTitle(State<String> state) {
        return state.getValue();
    }

    /**
     * Public accessor that the top-bar lambda uses to read the title state's current value.
     */
    public static final String readTitle(State<String> state) {
        return getTitle(state);
    }

    /**
     * Registers the Compose route for the label-for-rule Fragment destination.
     */
    public static final void registerPortForwardingLabelForRuleRoute(NavGraphBuilder navGraphBuilder, final NavHostController navController, final String navigationSuiteType, final Function0<Unit> dismissDetailPane) {
        // All four inputs must be non-null; dismissDetailPane is used when there is no earlier
        // entry to pop back to.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPortForwardingLabelForRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Registers the custom NavType for PortForwardingWizardData, so the route's wizard data
        // can be stored in the back stack entry and read back from it.
        Map mapMapOf = MapsKt.mapOf(PortForwardingWizardData.Companion.navTypeMapEntry());
        // Enter and exit transitions come from the shared ScreenTransitions instance.
        Function1 function1 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ScreenTransitions.instance.getEnterTransition();
            }
        };
        Function1 function12 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ScreenTransitions.instance.getExitTransition();
            }
        };
        // The pop enter and pop exit transitions reuse the same pair, so going back animates the
        // same way as going forward.
        Function1 function13 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ScreenTransitions.instance.getEnterTransition();
            }
        };
        Function1 function14 = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ScreenTransitions.instance.getExitTransition();
            }
        };
        // Destination content, run for each back stack entry with that entry's route arguments.
        ComposableLambda composableLambdaComposableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(207457943, true, new Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, Integer flags) {
                invoke(composable, navBackStackEntry, composer, flags.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int flags) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(207457943, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLabelForRuleRoute.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:88)");
                }
                // Decodes the typed route from the entry using the type map above; the wizard data
                // comes from here, not from any parameter of this method.
                final PortForwardingNavGraphRoute.LabelForRuleRoute labelForRuleRoute = (PortForwardingNavGraphRoute.LabelForRuleRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LabelForRuleRoute.class));
                final String str = navigationSuiteType;
                // tabletPanelWrapper receives the suite type and the screen content to wrap.
                TabletPanelWrapperKt.tabletPanelWrapper(str, (Function3) ComposableLambdaKt.rememberComposableLambda(593253746, true, new Function3<Object, Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Object suiteType, Composer composer2, Integer flags2) {
                        invoke(suiteType.toString(), composer2, flags2.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(String it, Composer composer2, int flags2) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        if ((flags2 & 17) == 16 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(593253746, flags2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortForwardingLabelForRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLabelForRuleScreen.kt:90)");
                        }
                        // Panel mode is on only when the suite type equals the navigation rail
                        // value; with any other suite type, inPanel is false.
                        boolean z = bridges.AdaptiveNavigationSuiteBridges.equals(str, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail());
                        Modifier modifierFillMaxSize$default = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
                        PortForwardingWizardData wizardData = labelForRuleRoute.getWizardData();
                        composer2.startReplaceGroup(-1633490746);
                        // The back handler is rebuilt when either the controller instance or the
                        // dismiss callback changes, so it does not keep a stale reference.
                        boolean zChanged = composer2.changedInstance(navController) | composer2.changed(dismissDetailPane);
                        final NavHostController navController2 = navController;
                        final Function0<Unit> callback = dismissDetailPane;
                        Object objRememberedValue = composer2.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // When an entry exists below this one, back pops to it; when
                                    // this is the first entry there is nothing to pop, so the
                                    // detail pane is dismissed instead.
                                    if (navController2.getPreviousBackStackEntry() != null) {
                                        navController2.popBackStack();
                                    } else {
                                        callback.invoke();
                                    }
                                    return Unit.INSTANCE;
                                }
                            };
                            composer2.updateRememberedValue(objRememberedValue);
                        }
                        Function0<Unit> callback2 = (Function0<Unit>) objRememberedValue;
                        composer2.endReplaceGroup();
                        composer2.startReplaceGroup(5004770);
                        // The navigate handler depends only on the controller.
                        boolean zChanged2 = composer2.changedInstance(navController);
                        final NavHostController navController3 = navController;
                        Object objRememberedValue2 = composer2.rememberedValue();
                        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                            objRememberedValue2 = new Function1<Object, Unit>() {
                                @Override
                                public Unit invoke(Object it) {
                                    Intrinsics.checkNotNullParameter(it, "it");
                                    // Navigates to the target object as a typed route, with no
                                    // options or extras.
                                    navController3.navigate(it, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                                    return Unit.INSTANCE;
                                }
                            };
                            composer2.updateRememberedValue(objRememberedValue2);
                        }
                        Function1<Object, Unit> function1 = (Function1<Object, Unit>) objRememberedValue2;
                        composer2.endReplaceGroup();
                        // changed 6 marks the modifier static, and defaults 32 leaves viewModel
                        // out. The screen therefore resolves its view model from the current
                        // ViewModelStoreOwner, which inside a NavHost destination is the back
                        // stack entry.
                        ComposePortForwardingLabelForRuleScreenKt.ComposePortForwardingLabelForRuleScreen(modifierFillMaxSize$default, z, wizardData, callback2, function1, null, composer2, 6, 32);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        });
        // No deep links are declared for this destination.
        List<NavDeepLink> listEmptyList = CollectionsKt.emptyList();
        // Registers the destination under the LabelForRuleRoute class with the type map, the four
        // transitions and the content; the null leaves the size transform at its default.
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.LabelForRuleRoute.class), mapMapOf, listEmptyList, function1, function12, function13, function14, null, (Function4) composableLambdaComposableLambdaInstance);
    }
}
