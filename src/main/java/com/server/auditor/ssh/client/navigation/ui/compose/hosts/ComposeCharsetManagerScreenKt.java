/*
 * Defines the charset manager screen and registers it as a destination of the hosts navigation
 * graph. registerCharsetManagerRoute adds a composable destination for CharsetManagerRoute with
 * the shared screen transitions; its content decodes the route from the back stack entry and
 * renders CharsetManagerRouteContent inside tabletPanelWrapper. ComposeCharsetManagerScreen
 * resolves its view model, writes inPanel and both charsets into it, and lays out a Scaffold whose
 * top bar holds the title and CharsetManagerBackButton and whose body embeds
 * CharsetManagerFragment. The fragment reports a pick through CharsetSelectionListener, which
 * calls onResult and then onNavigateBack.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import charset.ui.CharsetManagerFragment;

import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.List;
import java.util.Map;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import ui.compose.components.TabletPanelWrapperKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Screen that hosts CharsetManagerFragment inside a ScaffoldKt with a top bar, and the route
 * registration that shows it in the hosts navigation graph.
 */
public abstract class ComposeCharsetManagerScreenKt {
    /**
     * defaults has one bit per parameter in declaration order, from 1 for modifier up to 64 for
     * viewModel, and a set bit means the caller omitted that parameter; only modifier and
     * viewModel receive real default values below.
     */
    public static final void ComposeCharsetManagerScreen(Modifier modifier,
                                                         final boolean inPanel,
                                                         final String initialCharset,
                                                         final String defaultCharset,
                                                         final Function0 onNavigateBack,
                                                         final Function1 onResult,
                                                         CharsetManagerScreenViewModel viewModel,
                                                         Composer composer,
                                                         final int changed,
                                                         final int defaults) {
        // dirty holds one three-bit slot per parameter starting at bit 1: modifier gets 4 when
        // composer.changed reports a difference and 2 when it does not, inPanel gets 32 or 16, and
        // each later slot is eight times the previous one, up to 1048576 or 524288 for viewModel.
        int dirty = changed;
        // defaultCharset must be non-null while initialCharset may be null; a null defaultCharset
        // throws before any group is started.
        Intrinsics.checkNotNullParameter(defaultCharset, "defaultCharset");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        composer = composer.startRestartGroup(-234206071);
        int modifierDefault = defaults & 1;
        Modifier screenModifier = modifier;
        // A parameter that was omitted, or that the caller already classified with nonzero slot
        // bits in changed, is not compared again; an omitted one gets the full slot mask, for
        // example 6 for modifier.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(initialCharset) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(defaultCharset) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onNavigateBack) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(onResult) ? 131072 : 65536;
        }
        CharsetManagerScreenViewModel screenViewModel = viewModel;
        // viewModel is compared only when the caller passed one; when defaults bit 64 is set it is
        // first marked unchanged with 524288, and that slot is cleared again once the default has
        // been resolved.
        if ((1572864 & changed) == 0) {
            if ((defaults & 64) == 0 && composer.changedInstance(viewModel)) {
                dirty |= 1048576;
            } else {
                dirty |= 524288;
            }
        }
        // The unchanged values assigned above sum to 2+16+128+1024+8192+65536+524288 = 599186, and
        // the mask adds bit 0, so the body is skipped only when every slot reports unchanged or
        // defaulted, bit 0 is clear, and the composer allows skipping; a changed value such as 4
        // in any slot fails the test.
        if ((599187 & dirty) != 599186 || !composer.getSkipping()) {
            composer.startDefaults();
            // Bit 0 set with defaults still valid marks a restart: computing defaults is skipped
            // and the viewModel handed back by recomposeScreen, which is already resolved, is
            // used. Clearing bits 19 to 21 (mask 3670016) drops its slot, so it is not treated as
            // a compared parameter.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
            } else {
                if (modifierDefault != 0) {
                    screenModifier = Modifier.Companion;
                }
                if ((defaults & 64) != 0) {
                    // No view model passed in: obtain it from the current ViewModelStoreOwner.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    // Composition fails here with this exception instead of continuing with a null
                    // view model.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // An owner that supplies default creation extras, such as a navigation back
                    // stack entry, passes them to the view model factory; any other owner gets
                    // empty extras.
                    CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    screenViewModel = (CharsetManagerScreenViewModel) ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(CharsetManagerScreenViewModel.class),
                            owner,
                            null,
                            null,
                            defaultViewModelCreationExtras,
                            composer,
                            0,
                            0);
                    dirty &= -3670017;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-234206071, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen (ComposeCharsetManagerScreen.kt:45)");
            }
            // After bind, inPanel and both charsets are written on every run of the body, so the
            // view model holds the values from the latest composition.
            CharsetManagerScreenViewModel.Companion.bind(screenViewModel);
            screenViewModel.setInPanel(inPanel);
            screenViewModel.setInitialCharset(initialCharset);
            screenViewModel.setDefaultCharset(defaultCharset);
            // rememberComposableLambda keeps one instance across recompositions and installs this
            // new block each time, so the captured inPanel and onNavigateBack stay current.
            androidx.compose.runtime.internal.ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1992742477, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    composeContent((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void composeContent(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1992742477, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:54)");
                    }
                    long containerColor;
                    // Each colour branch has its own replace group, so switching inPanel swaps the
                    // whole group instead of misaligning remembered state.
                    if (inPanel) {
                        innerComposer.startReplaceGroup(753305877);
                        containerColor = AppTheme.INSTANCE.getColors(innerComposer, 6).getPanelBackground();
                        innerComposer.endReplaceGroup();
                    } else {
                        innerComposer.startReplaceGroup(753407061);
                        containerColor = AppTheme.INSTANCE.getColors(innerComposer, 6).getBackground();
                        innerComposer.endReplaceGroup();
                    }
                    TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, innerComposer, 0 << 18, 62);
                    // The navigation slot wraps CharsetManagerBackButton, so the back icon runs
                    // the same onNavigateBack that the fragment listener calls after a pick.
                    bridges.Material3Bridges.TopAppBar(ComposeCharsetManagerSingletons.INSTANCE.getCharsetTitle(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(17658695, true, new CharsetManagerBackButton(onNavigateBack), innerComposer, 54), null, 0.0f, null, colors, null, innerComposer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composer, 54);
            // The fragment's modifier starts from the empty Modifier; the caller's modifier goes
            // to the Scaffold instead.
            final Modifier contentModifier = Modifier.Companion;
            Function3 content = new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    composeContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                // Runs every time AndroidFragmentKt updates the fragment, so the listener always
                // wraps the current onResult and onNavigateBack.
                private static final Unit attachCharsetListener(Function1 onCharsetResult, Function0 navigateBack, CharsetManagerFragment fragment) {
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    fragment.setOnCharsetChooseListener(new CharsetSelectionListener(onCharsetResult, navigateBack));
                    return Unit.INSTANCE;
                }

                public final void composeContent(PaddingValues paddingValues, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(paddingValues, "innerPaddings");
                    // paddingValues is compared only when the Scaffold has not already classified
                    // it; equal paddings with skipping allowed leave the embedded fragment
                    // untouched.
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= innerComposer.changed(paddingValues) ? 4 : 2;
                    }
                    if ((innerChanged & 19) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1914576168, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeCharsetManagerScreen.<anonymous> (ComposeCharsetManagerScreen.kt:81)");
                    }
                    // The ScaffoldKt paddings are applied before filling the size, so the fragment
                    // sits below the top bar rather than under it.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(contentModifier, paddingValues), 0.0f, 1, null);
                    innerComposer.startReplaceGroup(-1633490746);
                    // Keyed on both callbacks, so a new onResult or onNavigateBack produces a new
                    // onUpdate instead of reusing one that holds stale callbacks.
                    boolean invalid = innerComposer.changed(onResult) | innerComposer.changed(onNavigateBack);
                    final Function1 onCharsetResult = onResult;
                    final Function0 navigateBack = onNavigateBack;
                    Object remembered = innerComposer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return attachCharsetListener(onCharsetResult, navigateBack, (CharsetManagerFragment) obj);
                            }
                        };
                        innerComposer.updateRememberedValue(remembered);
                    }
                    Function1 onUpdate = (Function1) remembered;
                    innerComposer.endReplaceGroup();
                    innerComposer.startReplaceableGroup(1765406104);
                    // The fragment gets no arguments (Bundle.EMPTY), and rememberFragmentState
                    // keeps its saved state in this composition so that it survives recomposition.
                    AndroidFragmentKt.AndroidFragment(CharsetManagerFragment.class, fragmentModifier, FragmentStateKt.rememberFragmentState(innerComposer, 0), Bundle.EMPTY, onUpdate, innerComposer, 0, 0);
                    innerComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            };
            // The Scaffold receives the caller's modifier, with dirty & 14 forwarding that slot's
            // change bits, together with the padded content lambda.
            bridges.Material3Bridges.Scaffold(screenModifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(-1914576168, true, content, composer, 54), composer, (dirty & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, it re-enters the screen with the modifier and view model
        // captured here, so a restart reuses the resolved view model instead of looking it up
        // again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Modifier scopeModifier = screenModifier;
            final CharsetManagerScreenViewModel scopeViewModel = screenViewModel;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ComposeCharsetManagerScreenKt.recomposeScreen(scopeModifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, scopeViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit recomposeScreen(Modifier modifier,
                                              boolean inPanel,
                                              String initialCharset,
                                              String defaultCharset,
                                              Function0 onNavigateBack,
                                              Function1 onResult,
                                              CharsetManagerScreenViewModel viewModel,
                                              int changed,
                                              int defaults,
                                              Composer composer,
                                              int forceFlags) {
        // Adding bit 0 to changed marks the call as a restart, which forces the body to run past
        // the skip test; updateChangedFlags adjusts the caller's remaining flags for the restarted
        // call.
        ComposeCharsetManagerScreen(modifier, inPanel, initialCharset, defaultCharset, onNavigateBack, onResult, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers a destination keyed by the CharsetManagerRoute class with no custom argument types
     * and no deep links; navController, navigationSuiteType and dismissDetailPane are captured for
     * every visit.
     */
    public static final void registerCharsetManagerRoute(NavGraphBuilder navGraphBuilder,
                                                         final NavController navController,
                                                         final String navigationSuiteType,
                                                         final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerCharsetManagerRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Forward and pop navigation use the same enter and exit animations from
        // ScreenTransitions.
        Function1 enter = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposeCharsetManagerScreenKt.enterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 exit = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposeCharsetManagerScreenKt.exitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popEnter = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposeCharsetManagerScreenKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popExit = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposeCharsetManagerScreenKt.popExitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-681183126, true, new Function4() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                composeContent((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            public final void composeContent(AnimatedContentScope animatedContentScope,
                                             NavBackStackEntry navBackStackEntry,
                                             Composer composer,
                                             int changed) {
                Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-681183126, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerCharsetManagerRoute.<anonymous> (ComposeCharsetManagerScreen.kt:105)");
                }
                // The typed route is decoded from the entry's arguments on each composition, so
                // the initial charset, default charset and select purpose are the ones the
                // destination was opened with.
                HostsNavGraphRoute.CharsetManagerRoute charsetManagerRoute = (HostsNavGraphRoute.CharsetManagerRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.CharsetManagerRoute.class));
                String suiteType = navigationSuiteType;
                // tabletPanelWrapper and CharsetManagerRouteContent receive the same suite type;
                // the route content uses it to decide inPanel.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(2141568559, true, new CharsetManagerRouteContent(suiteType, charsetManagerRoute, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        });
        Map typeMap = MapsKt.emptyMap();
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(HostsNavGraphRoute.CharsetManagerRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, (Function4) content);
    }

    /**
     * None of the four transition helpers uses the scope beyond a null check, and each returns a
     * shared ScreenTransitions value, so the animation never depends on which destinations are
     * involved.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
