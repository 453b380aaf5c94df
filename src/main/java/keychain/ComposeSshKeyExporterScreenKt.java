/*
 * Builds the Compose screen that exports an SSH key to a host, and registers it as a typed
 * navigation destination. registerKeyHostExporterRoute decodes the route from the back stack entry
 * and passes it through the tablet panel wrapper to RegisterRouteContent, which calls
 * ComposeSshKeyExporterScreen. That screen resolves its view model and routes the model's Back and
 * Finish actions to the caller's callbacks. It renders a Scaffold whose top bar comes from
 * SshKeyHostExporterTopAppBar and whose body hosts the ExportSshKeyScreen fragment, with a bundle
 * built from the route. The restart helpers re-enter their composables with the recompose bit set
 * when Compose reschedules a scope.
 */
package keychain;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.IconButtonKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.di.RepositoryProvider;

import app.helpers.ComposeExtensionsKt;

import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.navigation.sshkey.ExportSshKeyScreen;
import com.server.auditor.ssh.client.navigation.sshkey.ExportSshKeyScreenArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyExporterScreenViewModel;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;


import java.util.List;
import java.util.Map;

import ui.compose.components.TabletPanelWrapperKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holds only static composables and helpers; being abstract, it is not instantiated.
 */
public abstract class ComposeSshKeyExporterScreenKt {
    /**
     * $changed carries a force bit at bit 0, then three bits per parameter in parameter order
     * (route from bit 1, isInPanel from bit 4, up to model from bit 19). In each slot 2 means
     * same, 4 means different and 6 means static. In $default, bit 4 marks an omitted modifier and
     * bit 64 an omitted model; only these two get fallback values below.
     */
    public static final void ComposeSshKeyExporterScreen(KeychainNavGraphRoute.KeyHostExporterRoute route, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function0 onFinishFlow, SshKeyExporterScreenViewModel model, Composer $composer, int $changed, int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onFinishFlow, "onFinishFlow");
        // Opens a restart group under a fixed key so this call can be recomposed on its own;
        // endRestartGroup closes it at the end whichever branch runs.
        Composer $composer4 = $composer.startRestartGroup(-252426543);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // For route, bit 8 of $changed picks an equality check or an instance check; the
            // result is 4 when different and 2 when the same.
            $dirty = ((($changed & 8) == 0 ? $composer4.changed(route) : $composer4.changedInstance(route)) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer4.changed(isInPanel) ? 32 : 16;
        }
        // Kept so the defaults step knows whether Modifier.Companion must replace the passed
        // modifier.
        int modifierDefault = $default & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer4.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer4.changedInstance(onBackClick) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer4.changedInstance(onDataChanged) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer4.changedInstance(onFinishFlow) ? 131072 : 65536;
        }
        SshKeyExporterScreenViewModel sshKeyExporterScreenViewModelViewModel;
        // Model slot at bit 19: 524288 is same and 1048576 is different; a defaulted model is
        // marked same, because its real value is resolved only later.
        if (($changed & 1572864) == 0) {
            if (($default & 64) == 0) {
                sshKeyExporterScreenViewModelViewModel = model;
                $dirty |= $composer4.changedInstance(model) ? 1048576 : 524288;
            } else {
                sshKeyExporterScreenViewModelViewModel = model;
                $dirty |= 524288;
            }
        } else {
            sshKeyExporterScreenViewModelViewModel = model;
        }
        // Skip test: 599186 is the sum of the same values of all seven slots
        // (2+16+128+1024+8192+65536+524288), and the mask adds bit 0. The body is skipped only
        // when no forced recomposition is requested and every parameter is reported unchanged.
        if (($dirty & 599187) == 599186 && $composer4.getSkipping()) {
            $composer4.skipToGroupEnd();
        } else {
            $composer4.startDefaults();
            // On a restart (bit 0 set) with defaults still valid, the defaults computed earlier
            // are kept and not recomputed.
            if (($changed & 1) != 0 && !$composer4.getDefaultsInvalid()) {
                $composer4.skipToGroupEnd();
                if (($default & 64) != 0) {
                    // -3670017 clears the three model bits (7 shifted left by 19 is 3670016),
                    // because a defaulted model has no caller value to compare.
                    $dirty &= -3670017;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (($default & 64) != 0) {
                    // No view model passed: obtain it from the current ViewModelStoreOwner.
                    ViewModelStoreOwner current = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent($composer4, 6);
                    // Without an owner no view model can be scoped, so composition fails here
                    // rather than later.
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that offer a default factory also supply creation extras; other
                    // owners get empty extras.
                    androidx.lifecycle.viewmodel.CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // The view model is looked up by its class, with no explicit key or factory,
                    // from the current owner.
                    sshKeyExporterScreenViewModelViewModel = (SshKeyExporterScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SshKeyExporterScreenViewModel.class), current, null, null, extras, $composer4, 0, 0);
                    $dirty &= -3670017;
                }
            }
            $composer4.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-252426543, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyExporterScreen (ComposeSshKeyExporterScreen.kt:50)");
            }
            // Runs on every pass that is not skipped, before the action flow is read.
            SshKeyExporterScreenViewModel.Companion.attach(sshKeyExporterScreenViewModelViewModel);
            kotlinx.coroutines.flow.SharedFlow fragmentActions = sshKeyExporterScreenViewModelViewModel.getFragmentActions();
            $composer4.startReplaceGroup(-1746271574);
            // The handler is rebuilt only when onBackClick, onDataChanged or onFinishFlow is
            // reported different (2048, 16384 and 131072 in their slots). Otherwise the remembered
            // instance is reused.
            boolean invalid$iv = (($dirty & 7168) == 2048) | (($dirty & 57344) == 16384) | (($dirty & 458752) == 131072);
            Object it$iv = $composer4.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = (Function1) action -> onExporterAction(onBackClick, onDataChanged, onFinishFlow, (SshKeyExporterScreenViewModel.Action) action);
                $composer4.updateRememberedValue(it$iv);
            }
            Function1 onAction = (Function1) it$iv;
            $composer4.endReplaceGroup();
            // Hands the view model's action flow and the remembered handler to collectAsEffect;
            // this is the path by which Back and Finish actions reach onExporterAction.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onAction, $composer4, 0, 1);
            // Top bar slot for the Scaffold; it reads onBackClick and isInPanel from the enclosing
            // call.
            androidx.compose.runtime.internal.ComposableLambda content$iv = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1076774549, true, new Function2() {
                public final void invoke(Composer $composer5, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1076774549, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyExporterScreen.<anonymous> (ComposeSshKeyExporterScreen.kt:71)");
                    }
                    ComposeSshKeyExporterScreenKt.HostExporterTopBar(onBackClick, isInPanel, $composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer4, 54);
            Modifier contentModifier = modifier2;
            // The Scaffold gets the resolved modifier and the top bar; the trailing lambda draws
            // the body inside the inner paddings the Scaffold supplies.
            bridges.Material3Bridges.Scaffold(modifier2, (kotlin.jvm.functions.Function2) content$iv, null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1101488224, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer $composer5, int $changed2) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if (($changed2 & 6) == 0) {
                        $changed2 |= $composer5.changed(innerPaddings) ? 4 : 2;
                    }
                    if (($changed2 & 19) == 18 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1101488224, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyExporterScreen.<anonymous> (ComposeSshKeyExporterScreen.kt:77)");
                    }
                    // Each time this body runs, it loads the SSH key by its local id from the
                    // database adapter and pairs it with the route's host id; both become the
                    // fragment's arguments.
                    ExportSshKeyScreenArgs args = new ExportSshKeyScreenArgs.Builder(RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(route.getId()), route.getHostId()).build();
                    Bundle bundle = args.toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    // The panel flag is added to the same bundle under the key isInPanel, next to
                    // the route arguments.
                    bundle.putBoolean("isInPanel", isInPanel);
                    // The caller's modifier is applied again here, after the Scaffold's inner
                    // padding, and the fragment fills the width.
                    Modifier modifier5 = bridges.FoundationLayoutBridges.fillMaxWidth$default(PaddingKt.padding(contentModifier, innerPaddings), 0.0F, 1, null);
                    $composer5.startReplaceableGroup(1765406104);
                    // Hosts the export fragment inside composition, with the bundle as its
                    // arguments; rememberFragmentState keeps its state across recompositions, and
                    // the update callback does nothing.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(ExportSshKeyScreen.class, modifier5, FragmentStateKt.rememberFragmentState($composer5, 0), bundle, NoOpFragmentCallback.INSTANCE, $composer5, 0, 0);
                    $composer5.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer4, 54), $composer4, $dirty >> 6 & 14 | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Captured for the restart lambda, so a rescheduled pass starts from the modifier this
        // pass used.
        Modifier restartModifier = modifier2;
        ScopeUpdateScope endRestartGroup = $composer4.endRestartGroup();
        if (endRestartGroup != null) {
            SshKeyExporterScreenViewModel sshKeyExporterScreenViewModel = sshKeyExporterScreenViewModelViewModel;
            // The original $changed and $default are passed back, so a restart resolves defaults
            // the same way; the captured model is the one resolved in this pass.
            endRestartGroup.updateScope((composer, changed) -> restartExporterScreen(route, isInPanel, restartModifier, onBackClick, onDataChanged, onFinishFlow, sshKeyExporterScreenViewModel, $changed, $default, composer, changed));
        }
    }

    /**
     * Maps a view model action to callbacks. Back runs onBackClick and then onDataChanged; Finish
     * runs onFinishFlow and then onDataChanged. In both cases the data-change callback fires after
     * navigation, and any other action value throws NoWhenBranchMatchedException.
     */
    private static final Unit onExporterAction(Function0 onBackClick, Function0 onDataChanged, Function0 onFinishFlow, SshKeyExporterScreenViewModel.Action it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, SshKeyExporterScreenViewModel.Action.Back.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else {
            if (!Intrinsics.areEqual(it, SshKeyExporterScreenViewModel.Action.Finish.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            onFinishFlow.invoke();
            onDataChanged.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by Compose when this scope is invalidated; the runtime supplies composer and changed,
     * while the captured arguments and flags are replayed.
     */
    private static final Unit restartExporterScreen(KeychainNavGraphRoute.KeyHostExporterRoute route, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function0 onFinishFlow, SshKeyExporterScreenViewModel model, int $changed, int $default, Composer composer, int changed) {
        // RecomposeScopeImplKt.updateChangedFlags($changed | 1) sets the recompose bit, so stored defaults are reused on restart.
        ComposeSshKeyExporterScreen(route, isInPanel, modifier, onBackClick, onDataChanged, onFinishFlow, model, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Top app bar for the exporter. It uses the same skip scheme as the screen but with two slots:
     * 18 means both parameters are unchanged, and the mask 19 adds the force bit.
     */
    private static final void SshKeyHostExporterTopAppBar(Function0 onBackClick, boolean isInPanel, Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(341279352);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onBackClick) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(isInPanel) ? 32 : 16;
        }
        if (($dirty & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(341279352, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostExporterTopAppBar (ComposeSshKeyExporterScreen.kt:103)");
            }
                        long titleColor;
            // Each branch has its own group key, so switching isInPanel swaps groups instead of
            // mixing their contents; panel mode uses the primary text colour and other modes the
            // secondary.
            if (isInPanel) {
                $composer2.startReplaceGroup(865846202);
                titleColor = AppTheme.INSTANCE.getColors($composer2, 6).getPrimaryText();
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(865931514);
                titleColor = AppTheme.INSTANCE.getColors($composer2, 6).getSecondaryText();
                $composer2.endReplaceGroup();
            }
            // Only the title colour is given; the remaining colours are passed as 0L.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(titleColor, 0L, 0L, 0L, 0L, 0L, $composer2, 0 << 18, 62);
            // The title and back icon come from SshKeyExporterSingletons; the lambda supplies the
            // navigation icon button.
            bridges.Material3Bridges.TopAppBar(SshKeyExporterSingletons.INSTANCE.getExportTitle(), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1694557454, true, new Function2() {
                private static final Unit onBackClicked(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1694557454, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyHostExporterTopAppBar.<anonymous> (ComposeSshKeyExporterScreen.kt:121)");
                    }
                    $composer3.startReplaceGroup(5004770);
                    // The click wrapper is rebuilt only when onBackClick changes; otherwise the
                    // remembered one is reused.
                    boolean invalid$iv = $composer3.changed(onBackClick);
                    Function0 onBackClick2 = onBackClick;
                    Object it$iv = $composer3.rememberedValue();
                    if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                        it$iv = (Function0) () -> onBackClicked(onBackClick2);
                        $composer3.updateRememberedValue(it$iv);
                    }
                    Function0 onClick = (Function0) it$iv;
                    $composer3.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, SshKeyExporterSingletons.INSTANCE.getExportBackIcon(), $composer3, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), null, 0.0F, null, colors, null, $composer2, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Replays the captured $changed through restartTopAppBar when the scope is
            // rescheduled.
            endRestartGroup.updateScope((composer, changed) -> restartTopAppBar(onBackClick, isInPanel, $changed, composer, changed));
        }
    }

    /**
     * Setting bit 0 makes the skip test (dirty & 19) == 18 fail, so the bar's body runs again
     * instead of being skipped.
     */
    private static final Unit restartTopAppBar(Function0 onBackClick, boolean isInPanel, int $changed, Composer composer, int changed) {
        SshKeyHostExporterTopAppBar(onBackClick, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry used by the screen's top bar slot; it passes its arguments straight through.
     */
    public static final void HostExporterTopBar(Function0 onBackClick, boolean isInPanel, Composer composer, int i) {
        SshKeyHostExporterTopAppBar(onBackClick, isInPanel, composer, i);
    }

    /**
     * Adds the exporter destination to the graph, keyed by the KeyHostExporterRoute class. Enter
     * and pop-enter share one enter transition, and exit and pop-exit share one exit transition,
     * so forward and back navigation animate alike.
     */
    public static final void registerKeyHostExporterRoute(NavGraphBuilder $this$registerKeyHostExporterRoute, NavHostController navController, String navigationSuiteType, Function0 onDataChanged, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter($this$registerKeyHostExporterRoute, "$this$registerKeyHostExporterRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Function1 enterTransition = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // Destination content. It passes navigationSuiteType both to the panel wrapper and to
        // RegisterRouteContent, so the two agree on the layout mode.
        androidx.compose.runtime.internal.ComposableLambda content$iv = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1827280683, true, new Function4() {
            public final void invoke(androidx.compose.animation.AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int $changed) {
                Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1827280683, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerKeyHostExporterRoute.<anonymous> (ComposeSshKeyExporterScreen.kt:143)");
                }
                // toRoute rebuilds the route object from the entry's arguments; the class must
                // match the one registered below.
                KeychainNavGraphRoute.KeyHostExporterRoute route = (KeychainNavGraphRoute.KeyHostExporterRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.KeyHostExporterRoute.class));
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1605480922, true, new RegisterRouteContent(navigationSuiteType, route, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        // No custom argument types and no deep links are registered.
        Map of = kotlin.collections.MapsKt.emptyMap();
        List knownInitialState = kotlin.collections.CollectionsKt.emptyList();
        NavGraphBuilderKt.composable($this$registerKeyHostExporterRoute, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.KeyHostExporterRoute.class), of, knownInitialState, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (kotlin.jvm.functions.Function4) content$iv);
    }

    /**
     * Used for forward navigation into this screen; popEnterTransition returns the same value.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    /**
     * Used when leaving forward; popExitTransition returns the same value.
     */
    private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
        Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
