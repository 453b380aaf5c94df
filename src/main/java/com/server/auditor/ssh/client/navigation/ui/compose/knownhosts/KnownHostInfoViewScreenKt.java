/*
 * Builds the known-host viewer as a Compose screen and registers it as a navigation destination.
 * registerViewKnownHostRoute adds the typed ViewKnownHostRoute to a NavGraphBuilder. On each visit
 * it decodes the route, wraps the content in the tablet panel wrapper and hands off to
 * ViewKnownHostContent, which calls KnownHostInfoViewScreen. That screen resolves a view model,
 * loads the host row by its local id into it and collects the view model's fragment actions. It
 * then draws a Scaffold with KnownHostInfoViewerTopBar above a hosted KnownHostInfoFragment. The
 * view model is the state shared between the Compose side and the fragment, and it is filled
 * before the fragment is composed.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.IconButtonKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.fragment.compose.FragmentStateKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.helpers.ComposeExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.SharedFlow;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.util.List;
import java.util.Map;

import app.di.RepositoryProvider;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.KnownHostInfoFragment;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class KnownHostInfoViewScreenKt {
    /**
     * Bits of defaults mark parameters the caller left out: 1 is modifier, 2 inPanel, 4
     * knownHostId, 0x20 onNavigateBack, 0x40 onRouteClick, 0x80 onShowHostEditorRequest and 0x100
     * viewModel. For example, ViewKnownHostContent passes 256, so only the view model is resolved
     * here. The dirty value gathers one slot per tracked argument: the slot holds an "unchanged"
     * bit when the composer saw the same value as last time and a "different" bit otherwise. It
     * decides whether this whole body can be skipped.
     */
    public static final void KnownHostInfoViewScreen(Modifier modifier, boolean inPanel, long knownHostId,
            Function0 onDataChanged, Function0 onFinishFlow, Function0 onNavigateBack, Function1 onRouteClick,
            Function1 onShowHostEditorRequest, KnownHostInfoViewScreenViewModel viewModel, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onFinishFlow, "onFinishFlow");
        Intrinsics.checkNotNullParameter(onShowHostEditorRequest, "onShowHostEditorRequest");
        // The restart group pairs with endRestartGroup at the end, so the runtime can re-run this
        // function alone through the registered scope.
        Composer restartComposer = composer.startRestartGroup(-1649604046);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // A defaulted parameter gets both bits of its slot (6, 0x30, 0x180 ...), so it is never
        // compared. A slot the caller already filled is left as passed. Otherwise, for example,
        // the modifier slot gets 2 when unchanged and 4 when changed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(knownHostId) ? 256 : 128;
        }
        int navigateBackDefault = defaults & 0x20;
        Function0 currentOnNavigateBack;
        if (navigateBackDefault != 0) {
            dirty |= 0x30000;
            currentOnNavigateBack = onNavigateBack;
        } else if ((0x30000 & changed) == 0) {
            currentOnNavigateBack = onNavigateBack;
            dirty |= restartComposer.changedInstance(onNavigateBack) ? 131072 : 65536;
        } else {
            currentOnNavigateBack = onNavigateBack;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(onShowHostEditorRequest) ? 8388608 : 4194304;
        }
        KnownHostInfoViewScreenViewModel currentViewModel;
        // The view model slot is compared only when the caller did not prefill it. A defaulted
        // view model is always recorded as unchanged (33554432), because its real instance is
        // resolved later.
        if ((0x6000000 & changed) == 0) {
            int viewModelFlags;
            if ((defaults & 0x100) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelFlags = 67108864;
                } else {
                    viewModelFlags = 33554432;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlags = 33554432;
            }
            dirty |= viewModelFlags;
        } else {
            currentViewModel = viewModel;
        }
        Function1 currentOnRouteClick;
        // Skipping needs bit 0 clear and the "unchanged" bit of every tracked slot set, with no
        // "different" bit. The expected value is 2 + 16 + 128 + 65536 + 4194304 + 33554432 =
        // 37814418, covering modifier, inPanel, knownHostId, onNavigateBack,
        // onShowHostEditorRequest and viewModel. Any change, or a forced restart, composes the
        // body again.
        if ((dirty & 0x2410093) == 37814418 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            currentOnRouteClick = onRouteClick;
        } else {
            restartComposer.startDefaults();
            // Bit 0 is set on a restart through recomposeKnownHostInfoViewScreen. While defaults
            // stay valid, the default block is skipped and the values captured in that scope are
            // reused, so the no-op lambdas and the view model are not resolved again.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears bits 25 to 27 (0x0e000000), the viewModel slot, when the
                    // view model came from defaults.
                    dirty &= 0xf1ffffff;
                }
                currentOnRouteClick = onRouteClick;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (navigateBackDefault != 0) {
                    // The no-op default is remembered once under this group, so its identity stays
                    // the same across compositions and later instance checks see it as unchanged.
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNavigateBack();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    currentOnNavigateBack = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if ((defaults & 0x40) != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function1) route -> noOpRouteClick(route);
                        restartComposer.updateRememberedValue(remembered);
                    }
                    currentOnRouteClick = (Function1) remembered;
                    restartComposer.endReplaceGroup();
                } else {
                    currentOnRouteClick = onRouteClick;
                }
                if ((defaults & 0x100) != 0) {
                    // The view model is looked up from the nearest ViewModelStoreOwner in
                    // composition. If none is provided, an IllegalStateException is thrown.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // The owner's default creation extras are used when it exposes a default
                    // factory. Otherwise the extras are empty.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    currentViewModel = (KnownHostInfoViewScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(KnownHostInfoViewScreenViewModel.class), owner, null, null, extras,
                            restartComposer, 0, 0);
                    // The viewModel slot is cleared again after resolving the default, as on the
                    // restart path above.
                    dirty &= 0xf1ffffff;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1649604046, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen (ComposeKnownHostInfoViewScreen.kt:50)");
            }
            // This state is pushed into the view model before the Scaffold and the fragment are
            // composed in the same pass: the companion instance, then panel mode, then the host.
            KnownHostInfoViewScreenViewModel.Companion.setInstance(currentViewModel);
            currentViewModel.setInPanel(inPanel);
            // The row is read by local id on every composition that is not skipped, so a
            // recomposition reads it again and rebuilds the KnownHost.
            currentViewModel.setKnownHost(new KnownHost(
                    RepositoryProvider.getInstance().getKnownHostsDBAdapter().getItemByLocalId(knownHostId)));
            SharedFlow fragmentActions = currentViewModel.getFragmentActions();
            restartComposer.startReplaceGroup(5004770);
            // The bits 0x1c00000 equal 8388608 only when the callback was compared and found to be
            // a new instance. In that case, or on first composition, the handler is rebuilt so
            // events reach the current onShowHostEditorRequest.
            boolean editorRequestChanged = (0x1c00000 & dirty) == 8388608;
            Object rememberedHandler = restartComposer.rememberedValue();
            if (editorRequestChanged || rememberedHandler == Composer.Companion.getEmpty()) {
                rememberedHandler = (Function1) event -> handleViewerEvent(onShowHostEditorRequest,
                        (KnownHostInfoViewScreenViewModel.ViewerEvent) event);
                restartComposer.updateRememberedValue(rememberedHandler);
            }
            Function1 onViewerEvent = (Function1) rememberedHandler;
            restartComposer.endReplaceGroup();
            // Each event emitted on the view model's fragment actions flow is passed to the
            // remembered handler while this composable stays in composition.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onViewerEvent, restartComposer, 0, 1);
            Function0 navigateBack = currentOnNavigateBack;
            // The top bar lambda captures inPanel and the resolved navigate-back callback, which
            // is either the caller's or the remembered no-op.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-721221138, true, new Function2() {
                public final void content(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-721221138, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen.<anonymous> (ComposeKnownHostInfoViewScreen.kt:68)");
                    }
                    KnownHostInfoViewScreenKt.KnownHostInfoViewerTopBar(inPanel, navigateBack, composer1, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            Modifier scaffoldModifier = currentModifier;
            bridges.Material3Bridges.Scaffold(currentModifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1694505347, true, new Function3() {
                public final void content(PaddingValues innerPaddings, Composer composer1, int changed1) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if ((changed1 & 6) == 0) {
                        changed1 |= composer1.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed1 & 0x13) == 18 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1694505347, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.ComposeKnownHostInfoViewScreen.<anonymous> (ComposeKnownHostInfoViewScreen.kt:74)");
                    }
                    // The scaffold padding is applied to a fresh modifier, so the fragment
                    // never sits under the top bar. It also fills the full width.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(Modifier.Companion, innerPaddings), 0.0F, 1, null);
                    composer1.startReplaceableGroup(1765406104);
                    // The fragment gets empty arguments and the no-op update callback, so it
                    // receives the host only through the view model filled above.
                    // rememberFragmentState keeps its state object across recompositions.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(KnownHostInfoFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer1, 0), Bundle.EMPTY,
                            FragmentNoOpConsumer.INSTANCE, composer1, 0, 0);
                    composer1.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, the restart lambda below is registered. When it
        // returns null, no restart is scheduled.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            Function0 finalOnNavigateBack = currentOnNavigateBack;
            Function1 finalOnRouteClick = currentOnRouteClick;
            KnownHostInfoViewScreenViewModel finalViewModel = currentViewModel;
            // The restart passes the already resolved modifier, callbacks and view model, together
            // with the original changed and defaults values.
            scope.updateScope((composer1, changed1) -> recomposeKnownHostInfoViewScreen(finalModifier, inPanel, knownHostId,
                    onDataChanged, onFinishFlow, finalOnNavigateBack, finalOnRouteClick, onShowHostEditorRequest,
                    finalViewModel, changed, defaults, composer1, changed1));
        }
    }

    private static final Unit noOpNavigateBack() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpRouteClick(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Only EditHostRequested is handled: it forwards that event's known host id to
     * onShowHostEditorRequest. Any other ViewerEvent throws NoWhenBranchMatchedException.
     */
    private static final Unit handleViewerEvent(Function1 onShowHostEditorRequest,
            KnownHostInfoViewScreenViewModel.ViewerEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof KnownHostInfoViewScreenViewModel.ViewerEvent.EditHostRequested)) {
            throw new NoWhenBranchMatchedException();
        }
        onShowHostEditorRequest.invoke(((KnownHostInfoViewScreenViewModel.ViewerEvent.EditHostRequested) it).getKnownHostId());
        return Unit.INSTANCE;
    }

    /**
     * ORs 1 into the original changed flags so the re-run takes the restart path and reuses the
     * resolved defaults. It then calls the screen again with the same defaults mask.
     */
    private static final Unit recomposeKnownHostInfoViewScreen(Modifier modifier, boolean inPanel, long knownHostId,
            Function0 onDataChanged, Function0 onFinishFlow, Function0 onNavigateBack, Function1 onRouteClick,
            Function1 onShowHostEditorRequest, KnownHostInfoViewScreenViewModel viewModel, int changed, int defaults,
            Composer composer, int changedFlags) {
        KnownHostInfoViewScreen(modifier, inPanel, knownHostId, onDataChanged, onFinishFlow, onNavigateBack,
                onRouteClick, onShowHostEditorRequest, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the top app bar with the remembered title and a navigation button that runs
     * onNavigateBack. Defaults bit 1 marks inPanel and bit 2 marks onNavigateBack as omitted. The
     * body is skipped only when (dirty & 0x13) == 18, that is 2 + 16, meaning both arguments are
     * unchanged and bit 0 is clear.
     */
    public static final void KnownHostInfoViewerTopBar(boolean inPanel, Function0 onNavigateBack, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(2104928928);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(inPanel) ? 4 : 2) | changed;
        }
        int navigateBackDefault = defaults & 2;
        Function0 currentOnNavigateBack;
        if (navigateBackDefault != 0) {
            dirty |= 0x30;
            currentOnNavigateBack = onNavigateBack;
        } else if ((changed & 0x30) == 0) {
            currentOnNavigateBack = onNavigateBack;
            dirty |= restartComposer.changedInstance(onNavigateBack) ? 32 : 16;
        } else {
            currentOnNavigateBack = onNavigateBack;
        }
        if ((dirty & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (navigateBackDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpTopBarNavigateBack();
                    restartComposer.updateRememberedValue(remembered);
                }
                currentOnNavigateBack = (Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2104928928, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar (ComposeKnownHostInfoViewScreen.kt:87)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long iconColor;
            // The icon color comes from the app theme: the in-panel icon color when shown in a
            // panel, the regular icon color otherwise. Each branch has its own replace group.
            if (inPanel) {
                restartComposer.startReplaceGroup(1415431858);
                iconColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getIconInPanel();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1415517170);
                iconColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getIcon();
                restartComposer.endReplaceGroup();
            }
            TopAppBarColors topBarColors = bridges.Material3Bridges.topAppBarColors(iconColor, 0L, 0L, 0L, 0L, 0L, restartComposer, TopAppBarDefaults.$stable << 18, 62);
            Function0 navigateBack = currentOnNavigateBack;
            // The title comes from KnownHostInfoViewScreenSingletons, and the navigation slot
            // holds an IconButton whose icon depends on inPanel.
            bridges.Material3Bridges.TopAppBar(KnownHostInfoViewScreenSingletons.INSTANCE.getTitle(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(1723828198, true, new Function2() {
                private static final Unit invokeNavigateBack(Function0 action) {
                    action.invoke();
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1723828198, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous> (ComposeKnownHostInfoViewScreen.kt:105)");
                    }
                    composer1.startReplaceGroup(5004770);
                    // The click handler is rebuilt only when navigateBack differs from the last
                    // composition, so IconButton keeps the same onClick otherwise.
                    boolean navigateBackChanged = composer1.changed(navigateBack);
                    Function0 action = navigateBack;
                    Object remembered = composer1.rememberedValue();
                    if (navigateBackChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> invokeNavigateBack(action);
                        composer1.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer1.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-1349495804, true, new TopBarNavigationIconContent(inPanel), composer1, 54),
                            composer1, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, 0.0F, null, topBarColors, null, restartComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Function0 finalOnNavigateBack = currentOnNavigateBack;
            // The restart lambda captures the resolved navigate-back callback, which may be the
            // remembered no-op.
            scope.updateScope((composer1, changed1) -> recomposeKnownHostInfoViewerTopBar(inPanel, finalOnNavigateBack, changed,
                    defaults, composer1, changed1));
        }
    }

    private static final Unit noOpTopBarNavigateBack() {
        return Unit.INSTANCE;
    }

    private static final Unit recomposeKnownHostInfoViewerTopBar(boolean inPanel, Function0 onNavigateBack, int changed,
            int defaults, Composer composer, int changedFlags) {
        KnownHostInfoViewerTopBar(inPanel, onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers ViewKnownHostRoute as a composable destination on the given builder. Every
     * parameter is null-checked first. The content reads knownHostId from the route, and the suite
     * type decides panel mode further down in ViewKnownHostContent. The nav controller and
     * dismissDetailPane drive back navigation, route clicks and the host editor.
     */
    public static final void registerViewKnownHostRoute(NavGraphBuilder builder, NavHostController navController,
            String navigationSuiteType, Function0 onDataChanged, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(builder, "$this$registerViewKnownHostRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Enter and pop-enter both return the shared enter transition, and exit and pop-exit both
        // return the shared exit transition, so pushing and popping animate alike.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1033643709, true, new Function4() {
            public final void content(androidx.compose.animation.AnimatedContentScope animatedScope, NavBackStackEntry navBackStackEntry, Composer composer,
                    int changed) {
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1033643709, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous> (ComposeKnownHostInfoViewScreen.kt:131)");
                }
                // toRoute decodes the back-stack entry's arguments into the typed route, which
                // carries the known host id.
                KnownHostsNavGraphRoute.ViewKnownHostRoute route = (KnownHostsNavGraphRoute.ViewKnownHostRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(KnownHostsNavGraphRoute.ViewKnownHostRoute.class));
                String suiteType = navigationSuiteType;
                // The suite type is passed both to the wrapper and into the content, where it
                // decides panel mode.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(1196013086, true,
                        new ViewKnownHostContent(suiteType, route, onDataChanged, dismissDetailPane, navController),
                        composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                content((androidx.compose.animation.AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        // The destination is keyed by the route class, with an empty argument type map, no deep
        // links and no size transform.
        androidx.navigation.compose.NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(KnownHostsNavGraphRoute.ViewKnownHostRoute.class), map,
                list, enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * Each transition factory ignores the scope apart from its null check and returns a shared
     * value from ScreenTransitions.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
