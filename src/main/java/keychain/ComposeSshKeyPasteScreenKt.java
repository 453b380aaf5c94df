/*
 * Hosts the SSH private key paste screen in Compose. ComposeSshKeyPasteScreen builds a Scaffold
 * whose top bar comes from pasteSshKeyTopAppBar and whose body embeds the SshPrivateKeyPasteScreen
 * fragment, seeded through its argument Bundle with the key and the panel flag. Actions from the
 * view model's fragmentActions flow are routed to the caller's back or result callback.
 * registerPasteSshKeyRoute adds the screen to a navigation graph as the typed PasteSshKeyRoute
 * destination, wrapped by tabletPanelWrapper and using the shared screen transitions. Both
 * composables follow the Compose restart protocol: each registers a scope that re-invokes it
 * through an update helper with the force bit set.
 */
package keychain;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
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
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.NavHostController;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreen;
import com.server.auditor.ssh.client.keymanager.SshPrivateKeyPasteScreenArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyPasteScreenViewModel;

import ui.compose.components.TabletPanelWrapperKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.helpers.ComposeExtensionsKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holder for static composable and navigation functions; nothing here needs an instance.
 */
public abstract class ComposeSshKeyPasteScreenKt {

    /**
     * Requires a non-null privateKey, onBackClick and onResult. A null viewModel is only usable
     * when defaults bit 64 asks for the default one, which is then resolved from
     * LocalViewModelStoreOwner.
     */
    public static final void ComposeSshKeyPasteScreen(String privateKey, boolean isInPanel, boolean isFromPicker, Modifier modifier,
                                                        Function0 onBackClick, Function1 onResult, SshKeyPasteScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        // Each parameter owns a three-bit slot in dirty, starting at bit 1 for privateKey and
        // moving three bits per parameter. A slot the caller already filled is kept. Otherwise the
        // runtime compares the value and writes 4 (changed) or 2 (unchanged) shifted into place,
        // so isInPanel gets 32 or 16.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Composer restartComposer = composer.startRestartGroup(-663272842);
        if ((defaults & 1) != 0) {
            // When the default flag is set, 6 puts both bits in the slot, so the skip test below
            // treats the parameter as unchanged without comparing it; the other defaulted slots
            // work the same way.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(privateKey) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(isFromPicker) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onBackClick) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changedInstance(onResult) ? 131072 : 65536;
        }
        SshKeyPasteScreenViewModel viewModel2 = viewModel;
        // The view model slot is compared by instance identity. When the default is requested, the
        // slot is marked unchanged (524288) here and cleared again once the default has been
        // resolved.
        if ((changed & 1572864) == 0) {
            dirty |= (defaults & 64) == 0 ? restartComposer.changedInstance(viewModel) ? 1048576 : 524288 : 524288;
        }
        // 599186 is the sum of the unchanged bit of all seven slots
        // (2+16+128+1024+8192+65536+524288), and the mask 599187 adds bit 0, the force flag. So
        // the body is skipped only when every slot reads unchanged, no force is requested and the
        // composer allows skipping.
        if ((599187 & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // Defaults are computed on a fresh call (force bit 0 clear) or when the runtime marks
            // them invalid. On a restart, the values captured by the restart lambda are reused and
            // this group is skipped.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((defaults & 64) != 0) {
                    // -3670017 is the complement of 3670016 (7 shifted left by 19), so this clears
                    // all three bits of the view model slot; the resolved instance was never
                    // compared.
                    dirty &= -3670017;
                    // A missing owner is a hard failure, so the default view model works only
                    // inside a composition that provides LocalViewModelStoreOwner.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners with a default factory supply their own creation extras; any other
                    // owner gets the empty set.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Fetches the existing SshKeyPasteScreenViewModel from the owner's store or
                    // creates one, so recompositions under the same owner share one instance.
                    viewModel2 = (SshKeyPasteScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SshKeyPasteScreenViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
                }
            } else {
                // Defaults were resolved on an earlier pass, so their group is skipped and the
                // passed-in modifier and view model stand.
                restartComposer.skipToGroupEnd();
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-663272842, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen (ComposeSshKeyPasteScreen.kt:52)");
            }
            SshKeyPasteScreenViewModel.Companion.bind(viewModel2);
            kotlinx.coroutines.flow.SharedFlow fragmentActions = viewModel2.getFragmentActions();
            restartComposer.startReplaceGroup(-1633490746);
            // The handler is recreated only when one of the callbacks changed.
            boolean callbacksChanged = ((57344 & dirty) == 16384) | ((458752 & dirty) == 131072);
            Object onActionHolder = restartComposer.rememberedValue();
            // The handler is also built on the first composition, while the remembered slot still
            // holds the Empty sentinel.
            if (callbacksChanged || onActionHolder == Composer.Companion.getEmpty()) {
                // Back calls onBackClick and Result passes its data to onResult. Any other action
                // type throws NoWhenBranchMatchedException, so a new Action subtype must get a
                // branch here.
                onActionHolder = (Function1) action -> {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (Intrinsics.areEqual(action, SshKeyPasteScreenViewModel.Action.Back.INSTANCE)) {
                        onBackClick.invoke();
                    } else {
                        if (!(action instanceof SshKeyPasteScreenViewModel.Action.Result)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        onResult.invoke(((SshKeyPasteScreenViewModel.Action.Result) action).getData());
                    }
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(onActionHolder);
            }
            Function1 onAction = (Function1) onActionHolder;
            restartComposer.endReplaceGroup();
            // The flow and the remembered handler go to collectAsEffect together; because the
            // handler is remembered, the same instance is passed until a callback changes.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onAction, restartComposer, 0, 1);
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(422882866, true, new Function2() {
                public final void content(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(422882866, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen.<anonymous> (ComposeSshKeyPasteScreen.kt:72)");
                    }
                    // The top bar only forwards onBackClick and both flags, passing 0 so the app
                    // bar compares every argument itself.
                    ComposeSshKeyPasteScreenKt.showPasteSshKeyTopAppBar(onBackClick, isFromPicker, isInPanel, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    content((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // The body lambda keeps the modifier under its own name and applies it again to the
            // fragment, together with the scaffold's inner padding.
            Modifier scaffoldModifier = modifier2;
            // Only the modifier, top bar and content are supplied. dirty >> 9 & 14 moves the
            // modifier's slot (bits 10 to 12) down to bits 1 to 3, the position of Scaffold's
            // first parameter.
            bridges.Material3Bridges.Scaffold(modifier2, (kotlin.jvm.functions.Function2) topBar, null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1432308025, true, new Function3() {
                public final void content(PaddingValues innerPaddings, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // The padding is compared only when the caller left its slot empty.
                    if ((changed2 & 6) == 0) {
                        changed2 |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed2 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1432308025, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyPasteScreen.<anonymous> (ComposeSshKeyPasteScreen.kt:79)");
                    }
                    // The fragment arguments are rebuilt on each pass of this lambda. The key goes
                    // in through the args builder, and isInPanel is added by hand under its own
                    // key.
                    Bundle bundle = new SshPrivateKeyPasteScreenArgs.Builder(privateKey).build().toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    bundle.putBoolean("isInPanel", isInPanel);
                    // The fragment fills the width inside the scaffold's inner padding, so it sits
                    // below the top bar rather than under it.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(PaddingKt.padding(scaffoldModifier, innerPaddings), 0.0f, 1, null);
                    composer2.startReplaceableGroup(1765406104);
                    // rememberFragmentState keeps the fragment's state across recompositions.
                    // FragmentSink is the update callback and leaves the fragment untouched.
                    AndroidFragmentKt.AndroidFragment(SshPrivateKeyPasteScreen.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer2, 0), bundle, FragmentSink.INSTANCE, composer2, 0, 0);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object innerPaddings, Object composer2, Object changed2) {
                    content((PaddingValues) innerPaddings, (Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty >> 9 & 14 | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures the resolved modifier and view model, so a restarted call
        // reuses them instead of resolving defaults again.
        Modifier restartModifier = modifier2;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            SshKeyPasteScreenViewModel restartViewModel = viewModel2;
            // The original changed and defaults values are passed back, so the restart recomputes
            // the slots the same way.
            scope.updateScope((composer1, changed1) -> updateComposeSshKeyPasteScreen(privateKey, isInPanel, isFromPicker, restartModifier, onBackClick, onResult, restartViewModel, changed, defaults, composer1, changed1));
        }
    }

    /**
     * Draws the top app bar. Its container colour depends on isInPanel, and its navigation icon is
     * a button that calls onBackClick. It uses three slots (4/2, 32/16, 256/128) in the same
     * scheme as the screen.
     */
    private static final void pasteSshKeyTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-453837412);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onBackClick) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(isFromPicker) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 256 : 128;
        }
        // 146 is 2+16+128, the unchanged bit of the three slots, and 147 adds the force bit.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-453837412, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar (ComposeSshKeyPasteScreen.kt:104)");
            }
            long containerColor;
            // Each colour branch has its own replace group, so switching isInPanel replaces the
            // group instead of reusing the other branch's slots.
            if (isInPanel) {
                restartComposer.startReplaceGroup(286987158);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(287072470);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.endReplaceGroup();
            }
            // Only the container colour is given explicitly; the other colour arguments are passed
            // as 0L.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, 0 << 18, 62);
            // The title comes from a lambda held by ComposeSshKeyPasteScreenSingletons; the
            // navigation icon lambda is remembered here.
            bridges.Material3Bridges.TopAppBar(ComposeSshKeyPasteScreenSingletons.INSTANCE.getLambda$1498538584$navigation_release(), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-4559722, true, new Function2() {
                private static final Unit onBackClicked(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-4559722, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar.<anonymous> (ComposeSshKeyPasteScreen.kt:122)");
                    }
                    composer2.startReplaceGroup(5004770);
                    // The click wrapper is rebuilt when onBackClick differs from the stored one or
                    // nothing is stored yet, so the button never calls a stale callback.
                    boolean callbackChanged = composer2.changed(onBackClick);
                    Function0 callback = onBackClick;
                    Object onClickHolder = composer2.rememberedValue();
                    if (callbackChanged || onClickHolder == Composer.Companion.getEmpty()) {
                        onClickHolder = (Function0) () -> onBackClicked(callback);
                        composer2.updateRememberedValue(onClickHolder);
                    }
                    Function0 onClick = (Function0) onClickHolder;
                    composer2.endReplaceGroup();
                    // The icon content receives both flags so it can choose between the close and
                    // back icons.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-985266760, true, new PasteSshKeyTopAppBarBackIcon(isFromPicker, isInPanel), composer2, 54),
                            composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    content((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, 0.0f, null, colors, null, restartComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer1, changed1) -> updatePasteSshKeyTopAppBar(onBackClick, isFromPicker, isInPanel, changed, composer1, changed1));
        }
    }

    /**
     * Restart entry point; force is unused. Setting bit 0 of changed through updateChangedFlags
     * makes the body run again and skips the defaults group.
     */
    private static final Unit updateComposeSshKeyPasteScreen(String privateKey, boolean isInPanel, boolean isFromPicker, Modifier modifier, Function0 onBackClick, Function1 onResult, SshKeyPasteScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        ComposeSshKeyPasteScreen(privateKey, isInPanel, isFromPicker, modifier, onBackClick, onResult, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern for the app bar, with no defaults to carry.
     */
    private static final Unit updatePasteSshKeyTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, int changed, Composer composer, int force) {
        pasteSshKeyTopAppBar(onBackClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry used by the screen's top bar lambda; it forwards everything to the private
     * composable.
     */
    public static final void showPasteSshKeyTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        pasteSshKeyTopAppBar(onBackClick, isFromPicker, isInPanel, composer, changed);
    }

    /**
     * Registers the paste screen as a typed composable destination for PasteSshKeyRoute.
     * navController and dismissDetailPane are captured for the cancel and result handlers built in
     * the route content.
     */
    public static final void registerPasteSshKeyRoute(NavGraphBuilder builder, NavHostController navController, String navigationSuiteType, Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(builder, "$this$registerPasteSshKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The pop transitions reuse the forward enter and exit transitions from ScreenTransitions,
        // so going back animates like going forward.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda routeContent = ComposableLambdaKt.composableLambdaInstance(50336187, true, new Function4() {
            public final void content(androidx.compose.animation.AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(50336187, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshKeyRoute.<anonymous> (ComposeSshKeyPasteScreen.kt:147)");
                }
                // toRoute rebuilds the PasteSshKeyRoute, with its private key and picker flag,
                // from the entry's arguments on every composition of the destination.
                KeychainNavGraphRoute.PasteSshKeyRoute route = (KeychainNavGraphRoute.PasteSshKeyRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry,
                        Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshKeyRoute.class));
                String suiteType = navigationSuiteType;
                // The captured suite type is given to tabletPanelWrapper, which hosts the route
                // content lambda.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-1329419754, true, new RegisterPasteSshKeyRouteContent(route, suiteType, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composable, Object navBackStackEntry, Object composer, Object changed) {
                content((androidx.compose.animation.AnimatedContentScope) composable, (NavBackStackEntry) navBackStackEntry, (Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        });
        // No custom argument types or deep links are registered, and the size transform is left
        // null.
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(builder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshKeyRoute.class), map, list, enter, exit, popEnter, popExit, null, (kotlin.jvm.functions.Function4) routeContent);
    }

    /**
     * Each transition function checks its receiver and returns the shared transition, so all four
     * follow whatever ScreenTransitions.instance provides.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
