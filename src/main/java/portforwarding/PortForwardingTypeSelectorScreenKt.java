package portforwarding;

import a1.d0_2;
import a1.nf_2;
import a1.pf_2;
import a1.rb_2;
import a1.we_2;
import a1.x4_2;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e3_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import c5.e_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel;

import du.m0_2;
import du.s_2;

import eu.s0_2;
import eu.v_2;

import app.helpers.ComposeExtensionsKt;

import j5.b_2;

import java.util.List;
import java.util.Map;

import ui.compose.components.TabletPanelWrapperKt;

import ru.a_2;
import ru.l_2;
import ru.p_2;
import ru.q_2;
import ru.r_2;

import su.n0_2;
import su.t_2;

import theme.AppTheme;

import z.p0_2;

public abstract class PortForwardingTypeSelectorScreenKt {

    /**
     * Hosts the port forwarding type selector fragment under a top bar and forwards the view
     * model's navigate actions to onEvent. Bit n of defaults means parameter n was omitted.
     * Parameter n uses the 3-bit slot of changed starting at bit 1 + 3n, where 2 means unchanged
     * and 4 means changed.
     */
    public static final void ComposablePortForwardingTypeSelector(v1.m_2 modifier, boolean inPanel, a_2 onBack, l_2 onEvent,
            PortForwardingTypeSelectorScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1630089470);
        int modifierDefault = defaults & 1;
        v1.m_2 modifier1;
        // An omitted modifier is marked static (6) in its slot, so it never blocks skipping. The
        // real default is filled in later, inside startDefaults.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        int onBackDefault = defaults & 4;
        a_2 onBack1;
        if (onBackDefault != 0) {
            dirty |= 0x180;
            onBack1 = onBack;
        } else if ((changed & 0x180) == 0) {
            onBack1 = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 256 : 128;
        } else {
            onBack1 = onBack;
        }
        int onEventDefault = defaults & 8;
        l_2 onEvent1;
        if (onEventDefault != 0) {
            dirty |= 0xc00;
            onEvent1 = onEvent;
        } else if ((changed & 0xc00) == 0) {
            onEvent1 = onEvent;
            dirty |= restartComposer.changedInstance(onEvent) ? 2048 : 1024;
        } else {
            onEvent1 = onEvent;
        }
        PortForwardingTypeSelectorScreenViewModel viewModel1;
        // The view model slot (0xe000) is checked whether or not it was omitted. An omitted view
        // model is marked unchanged here, and its bits are cleared again once it is resolved.
        if ((changed & 0x6000) == 0) {
            int viewModelBits;
            if ((defaults & 0x10) == 0) {
                viewModel1 = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelBits = 16384;
                } else {
                    viewModelBits = 8192;
                }
            } else {
                viewModel1 = viewModel;
                viewModelBits = 8192;
            }
            dirty |= viewModelBits;
        } else {
            viewModel1 = viewModel;
        }
        // Skipping is allowed only when every slot reports unchanged and bit 0 (forced) is clear.
        // 0x2493 picks one test bit per slot plus bit 0, and 9362 (0x2492) is the all-unchanged
        // pattern.
        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // When bit 0 is set and the defaults are still valid, this is a restart. The defaults
            // from the first pass are kept, and only the view model bits are cleared, because an
            // owner-provided view model's stability is unknown.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = v1.m_2.a_5;
                }
                if (onBackDefault != 0) {
                    // The default callbacks are remembered so they keep the same identity across
                    // recompositions. A fresh lambda each pass would count as a changed parameter
                    // downstream.
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (a_2) () -> defaultNavigationAction();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    onBack1 = (a_2) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (onEventDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (l_2) event -> ignoreEvent(event);
                        restartComposer.updateRememberedValue(remembered);
                    }
                    onEvent1 = (l_2) remembered;
                    restartComposer.endReplaceGroup();
                }
                // This runs only when the caller omitted the view model. It throws if there is no
                // ViewModelStoreOwner, rather than creating an unscoped instance.
                if ((defaults & 0x10) != 0) {
                    // No view model passed in: take it from the current ViewModelStoreOwner.
                    ViewModelStoreOwner owner = b_2.a.c(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The owner's default creation extras are used when it provides them.
                    // Otherwise an empty extras object is passed.
                    i5.a_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : i5.a_2.b_2.c;
                    viewModel1 = (PortForwardingTypeSelectorScreenViewModel) j5.d_2.c(
                            n0_2.b(PortForwardingTypeSelectorScreenViewModel.class), owner, null, null, extras,
                            restartComposer, 0, 0);
                    // A resolved view model has no reliable change information, so its slot is
                    // reset to uncertain.
                    dirty &= ~0xe000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1630089470, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector (ComposablePortForwardingTypeSelectorScreen.kt:43)");
            }
            // Registration and setInPanel run on every composition that is not skipped. This keeps
            // the view model in step with the current inPanel value.
            PortForwardingTypeSelectorScreenViewModel.Companion.register(viewModel1);
            viewModel1.setInPanel(inPanel);
            hv.a0_2 fragmentActions = viewModel1.getFragmentActions();
            restartComposer.startReplaceGroup(5004770);
            // The handler is rebuilt only when onEvent's slot reports changed (2048) or nothing is
            // remembered yet. Otherwise the first remembered handler keeps being used.
            boolean onEventChanged = (dirty & 0x1c00) == 2048;
            Object handler = restartComposer.rememberedValue();
            if (onEventChanged || handler == Composer.Companion.getEmpty()) {
                l_2 eventCallback = onEvent1;
                handler = (l_2) action -> dispatchViewModelEvent(eventCallback,
                        (PortForwardingTypeSelectorScreenViewModel.ViewModelAction) action);
                restartComposer.updateRememberedValue(handler);
            }
            l_2 actionHandler = (l_2) handler;
            restartComposer.endReplaceGroup();
            // The view model's fragment actions are collected for as long as this composable stays
            // in the composition, and each one is sent to actionHandler.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, actionHandler, restartComposer, 0, 1);
            a_2 topBarOnBack = onBack1;
            q1.b_2 topBar = q1.h_2.d(-1715860290, true, new p_2() {
                public final void render(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1715860290, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:58)");
                    }
                    String title = z2.h_2.b(R.string.port_forwarding_title, composer1, 6);
                    // The type selector is always the first wizard step, so isFirstStep is passed
                    // as true.
                    PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(true, inPanel, title, topBarOnBack, composer1, 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54);
            v1.m_2 contentModifier = modifier1;
            rb_2.f(modifier1, topBar, null, null, null, 0, 0L, 0L, null, q1.h_2.d(-1804587309, true, new q_2() {
                public final void render(p0_2 innerPaddings, Composer composer1, int changed1) {
                    t_2.f(innerPaddings, "innerPaddings");
                    if ((changed1 & 6) == 0) {
                        changed1 |= composer1.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed1 & 0x13) == 18 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1804587309, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:66)");
                    }
                    // The scaffold's inner paddings are applied before the fill-size modifier, so
                    // the fragment is not drawn under the top bar.
                    v1.m_2 fragmentModifier = SizeKt.f(PaddingKt.padding(contentModifier, innerPaddings), 0.0F, 1, null);
                    composer1.startReplaceableGroup(1765406104);
                    // The fragment starts with an empty Bundle, and its update callback does
                    // nothing. All state reaches it through the view model instead.
                    c5.a_2.a(PortForwardingTypeSelector.class, fragmentModifier, e_2.b(composer1, 0), Bundle.EMPTY,
                            NoOpFragmentCallback.INSTANCE, composer1, 0, 0);
                    composer1.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    render((p0_2) o, (Composer) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // On recomposition the original changed flags are passed back with bit 0 set. This forces
        // the group to run again instead of skipping.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            v1.m_2 modifier2 = modifier1;
            a_2 onBack2 = onBack1;
            l_2 onEvent2 = onEvent1;
            PortForwardingTypeSelectorScreenViewModel viewModel2 = viewModel1;
            scope.updateScope((composer2, changed2) -> updateTypeSelector(modifier2, inPanel, onBack2, onEvent2, viewModel2,
                    changed, defaults, (Composer) composer2, (Integer) changed2));
        }
    }

    private static final m0_2 defaultNavigationAction() {
        return m0_2.a;
    }

    private static final m0_2 ignoreEvent(Object event) {
        t_2.f(event, "it");
        return m0_2.a;
    }

    /**
     * Only NavigateAction is handled, and its route is given to onEvent. Any other action type
     * ends in a thrown s_2.
     */
    private static final m0_2 dispatchViewModelEvent(l_2 onEvent, PortForwardingTypeSelectorScreenViewModel.ViewModelAction action) {
        t_2.f(action, "it");
        if (!(action instanceof PortForwardingTypeSelectorScreenViewModel.ViewModelAction.NavigateAction)) {
            throw new s_2();
        }
        onEvent.invoke(((PortForwardingTypeSelectorScreenViewModel.ViewModelAction.NavigateAction) action).getRoute());
        return m0_2.a;
    }

    /**
     * This is the restart entry point. The parameter 'ignored' is not used, because the flags are
     * rebuilt from the original changed value.
     */
    private static final m0_2 updateTypeSelector(v1.m_2 modifier, boolean inPanel, a_2 onBack, l_2 onEvent,
            PortForwardingTypeSelectorScreenViewModel viewModel, int changed, int defaults, Composer composer, int ignored) {
        ComposablePortForwardingTypeSelector(modifier, inPanel, onBack, onEvent, viewModel, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Draws the wizard's top app bar. The background depends on inPanel, and the back icon depends
     * on both isFirstStep and inPanel.
     */
    public static final void PortForwardingRuleWizardTopBar(boolean isFirstStep, boolean inPanel, String title, a_2 onBack,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        t_2.f(title, "title");
        Composer restartComposer = composer.startRestartGroup(-1180072355);
        int firstStepDefault = defaults & 1;
        if (firstStepDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isFirstStep) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(title) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        a_2 onBack1;
        if (onBackDefault != 0) {
            dirty |= 0xc00;
            onBack1 = onBack;
        } else if ((changed & 0xc00) == 0) {
            onBack1 = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 2048 : 1024;
        } else {
            onBack1 = onBack;
        }
        // This can skip when all four parameter slots report unchanged and bit 0 is clear. 0x493
        // and 1170 (0x492) follow the same pattern as above.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // An omitted isFirstStep becomes false, meaning it is treated as a later wizard step.
            if (firstStepDefault != 0) {
                isFirstStep = false;
            }
            if (onBackDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (a_2) () -> defaultActionForTopBar();
                    restartComposer.updateRememberedValue(remembered);
                }
                onBack1 = (a_2) remembered;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1180072355, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar (ComposablePortForwardingTypeSelectorScreen.kt:81)");
            }
            pf_2 topAppBarDefaults = pf_2.a;
            long containerColor;
            // Each branch has its own replace group, so switching inPanel swaps the color read
            // cleanly. Panel mode uses the panel background, and the other mode uses the normal
            // background.
            if (inPanel) {
                restartComposer.startReplaceGroup(-1227895083);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1227809771);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.endReplaceGroup();
            }
            nf_2 colors = topAppBarDefaults.i(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, pf_2.k << 18, 62);
            a_2 navigationOnBack = onBack1;
            boolean showFirstStep = isFirstStep;
            d0_2.u(q1.h_2.d(-659675871, true, new p_2() {
                public final void render(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-659675871, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:91)");
                    }
                    we_2.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            AppTheme.INSTANCE.getTypography(composer1, 6).getTitle(), composer1, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), null, q1.h_2.d(-529811293, true, new p_2() {
                private static final m0_2 invokeOnBack(a_2 callback) {
                    callback.a();
                    return m0_2.a;
                }

                public final void render(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-529811293, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:97)");
                    }
                    // The click wrapper is rebuilt whenever navigationOnBack changes. Without
                    // that, a stale callback could stay attached to the button.
                    composer1.startReplaceGroup(5004770);
                    boolean onBackChanged = composer1.changed(navigationOnBack);
                    a_2 callback = navigationOnBack;
                    Object remembered = composer1.rememberedValue();
                    if (onBackChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (a_2) () -> invokeOnBack(callback);
                        composer1.updateRememberedValue(remembered);
                    }
                    a_2 onClick = (a_2) remembered;
                    composer1.endReplaceGroup();
                    x4_2.c(onClick, null, false, null, null, null,
                            q1.h_2.d(191974849, true, new PortForwardingBackIcon(showFirstStep, inPanel), composer1, 54),
                            composer1, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }
            }, restartComposer, 54), null, 0.0F, null, colors, null, restartComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            boolean isFirstStep2 = isFirstStep;
            a_2 onBack2 = onBack1;
            scope.updateScope((composer2, changed2) -> recomposeTopBar(isFirstStep2, inPanel, title, onBack2, changed, defaults,
                    (Composer) composer2, (Integer) changed2));
        }
    }

    private static final m0_2 defaultActionForTopBar() {
        return m0_2.a;
    }

    private static final m0_2 recomposeTopBar(boolean isFirstStep, boolean inPanel, String title, a_2 onBack, int changed,
            int defaults, Composer composer, int ignored) {
        PortForwardingRuleWizardTopBar(isFirstStep, inPanel, title, onBack, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * Registers the type selection route with the shared screen transitions. The push and pop
     * animations use the same enter and exit transitions.
     */
    public static final void registerTypeSelectionScreenRoute(NavGraphBuilder navGraphBuilder, NavHostController navController,
            String navigationSuiteType, a_2 dismissDetailPane) {
        t_2.f(navGraphBuilder, "$this$registerTypeSelectionScreenRoute");
        t_2.f(navController, "navController");
        t_2.f(navigationSuiteType, "navigationSuiteType");
        t_2.f(dismissDetailPane, "dismissDetailPane");
        l_2 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        l_2 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        l_2 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        l_2 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        q1.b_2 content = q1.h_2.b(-1434701351, true, new r_2() {
            public final void render(q.b_2 scope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
                t_2.f(scope, "$this$composable");
                t_2.f(backStackEntry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1434701351, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:122)");
                }
                String suiteType = navigationSuiteType;
                // The screen is wrapped in TabletPanelWrapper for the given suite type. The
                // content decides for itself whether it is shown in a panel.
                TabletPanelWrapperKt.TabletPanelWrapper(suiteType, q1.h_2.d(-1550934476, true,
                        new TypeSelectionScreenContent(suiteType, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                render((q.b_2) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return m0_2.a;
            }
        });
        // The route is registered with an empty type map and an empty deep link list.
        Map map = s0_2.h();
        List list = v_2.n();
        NavGraphBuilderKt.composable(navGraphBuilder,
                n0_2.b(PortForwardingNavGraphRoute.TypeSelectionScreenRoute.class), map, list, enter, exit, popEnter, popExit,
                null, content);
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        t_2.f(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        t_2.f(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.INSTANCE.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        t_2.f(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.INSTANCE.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        t_2.f(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.INSTANCE.getExitTransition();
    }
}
